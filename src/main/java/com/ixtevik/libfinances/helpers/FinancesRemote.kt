/*
 * Reads partner offer content and learning lists from Firebase Remote Config and turns them into
 * typed values for the library. Three list properties parse JSON arrays with Gson into banner and
 * service models, and give an empty list when the value is blank or cannot be parsed. The partner
 * link properties parse a JSON object into FinancesPartnerLink, and every other property returns a
 * raw string or boolean. Nothing is cached, so each property read queries the injected
 * FirebaseRemoteConfig again. The companion holds the keys and a defaults map whose keys must
 * match them, so that an unset key yields a known value.
 */
package com.ixtevik.libfinances.helpers

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixtevik.libfinances.data.models.FinancesBanner
import com.ixtevik.libfinances.data.models.FinancesPartnerLink
import com.ixtevik.libfinances.data.models.FinancesServiceItem

/**
 * The only state is the injected FirebaseRemoteConfig. A property therefore changes only after
 * that instance activates newer values, and reading a property never starts a fetch.
 */
class FinancesRemote(private val remoteConfig: FirebaseRemoteConfig) {
  /**
   * Reads the guides_finances key. A JSON array of two objects yields two FinancesBanner items,
   * and the "[]" default from getDefaults yields an empty list. A malformed array throws inside
   * runCatching, and getOrDefault turns that into an empty list, so the caller gets no parse
   * exception.
   */
  internal val financialGuideList: List<FinancesBanner>
    get() = remoteConfig.getString(LEARN_FINANCIAL_GUIDES_JSON).let { json ->
      runCatching {
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Without it,
        // erasure would leave Gson with a bare List, and the elements would not be built as
        // FinancesBanner.
        val tokenType = object : TypeToken<List<FinancesBanner>>() {}.type
        // Gson returns null for an empty or blank string, as in bannerList.
        Gson().fromJson<List<FinancesBanner>>(json, tokenType) ?: emptyList()
      }.getOrDefault(emptyList())
    }

  /**
   * Parses the same way as financialGuideList, but from news_banners. Both lists share the
   * FinancesBanner model, so a change to that model's JSON shape affects both keys.
   */
  internal val bannerList: List<FinancesBanner>
    get() {
      val key = LEARN_BANNERS_LIST_JSON
      // This log line runs on every read, because the getter recomputes its value each time.
      Log.d(TAG, "Retrieving for key: $key")
      return remoteConfig.getString(key).let { json ->
      runCatching {
        val tokenType = object : TypeToken<List<FinancesBanner>>() {}.type
        Gson().fromJson<List<FinancesBanner>>(json, tokenType) ?: emptyList()
      }.getOrDefault(emptyList())
      }
    }
  /**
   * Reads the services key into FinancesServiceItem objects. It has the same fallbacks as the
   * banner lists: blank input gives null, which becomes an empty list, and malformed JSON gives an
   * empty list through getOrDefault.
   */
  internal val servicesList: List<FinancesServiceItem>
    get() = remoteConfig.getString(SERVICES_JSON).let { json ->
      runCatching {
        val tokenType = object : TypeToken<List<FinancesServiceItem>>() {}.type
        Gson().fromJson<List<FinancesServiceItem>>(json, tokenType) ?: emptyList()
      }.getOrDefault(emptyList())
    }

  @Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Prefixed keys are no longer used. Use the key directly.",
    replaceWith = ReplaceWith("key")
  )
  private fun requireActualKey(key: String): String {
    require(appPrefix.isNotEmpty()) { "appPrefix must not be empty. Set it in your Application class." }
    return "${appPrefix}_$key"
  }
  @Deprecated("Use requireActualKey() instead.", ReplaceWith("requireActualKey(key)"), DeprecationLevel.ERROR)
  private fun getActualKey(key: String) = "${appPrefix}_$key"

  /**
   * Parses one partner's link object. Every URL default in getDefaults is an empty string, for
   * which Gson returns null, so an unconfigured partner yields FinancesPartnerLink("", false).
   * Unlike the list getters this has no runCatching, so malformed JSON throws out of the calling
   * property. A new GsonBuilder instance is created on every call.
   */
  private fun getPartnerLink(json: String): FinancesPartnerLink {
    return GsonBuilder().create().fromJson<FinancesPartnerLink>(
      json,
      TypeToken.get(FinancesPartnerLink::class.java).type
    ) ?: FinancesPartnerLink("", false)
  }

  /**
   * There are ten CTA getters, one per partner, and each returns the stored string without
   * parsing. The button text defaults come from getDefaults, and a key with neither a server value
   * nor a default yields Remote Config's empty string.
   */
  internal val bancoPanCta get() = remoteConfig.getString(CTA_BANCO_PAN)
  internal val cartaoMeliuzCta get() = remoteConfig.getString(CTA_MELIUZ_CARTAO)
  internal val cartaoIqClickCta get() = remoteConfig.getString(CTA_IQ_CLICK)
  internal val cartaoIqAzulCta get() = remoteConfig.getString(CTA_IQ_AZUL)
  internal val mobillsCta get() = remoteConfig.getString(CTA_MOBILLS)
  internal val acordoCertoCta get() = remoteConfig.getString(CTA_ACORDO_CERTO)
  internal val cashBackMeliuzCta get() = remoteConfig.getString(CTA_MELIUZ_CASHBACK)
  internal val bomPraCreditoCta get() = remoteConfig.getString(CTA_BOM_PRA_CREDITO)
  internal val creditasCta get() = remoteConfig.getString(CTA_CREDITAS)
  internal val toroCta get() = remoteConfig.getString(CTA_TORO)

  /**
   * Colors are returned as raw strings with no validation. A malformed value therefore reaches the
   * caller unchanged, and all ten default to the same hex string.
   */
  internal val bancoPanColor get() = remoteConfig.getString(COLOR_BANCO_PAN)
  internal val cartaoMeliuzColor get() = remoteConfig.getString(COLOR_MELIUZ_CARTAO)
  internal val cartaoIqClickColor get() = remoteConfig.getString(COLOR_IQ_CLICK)
  internal val cartaoIqAzulColor get() = remoteConfig.getString(COLOR_IQ_AZUL)
  internal val mobillsColor get() = remoteConfig.getString(COLOR_MOBILLS)
  internal val acordoCertoColor get() = remoteConfig.getString(COLOR_ACORDO_CERTO)
  internal val cashBackMeliuzColor get() = remoteConfig.getString(COLOR_MELIUZ_CASHBACK)
  internal val bomPraCreditoColor get() = remoteConfig.getString(COLOR_BOM_PRA_CREDITO)
  internal val creditasColor get() = remoteConfig.getString(COLOR_CREDITAS)
  internal val toroColor get() = remoteConfig.getString(COLOR_TORO)

  /**
   * Each link getter reads its URL key and passes the text through getPartnerLink. Each read
   * parses again and returns a new FinancesPartnerLink.
   */
  internal val bancoPanLink get() = getPartnerLink(remoteConfig.getString(URL_BANCO_PAN))
  internal val cartaoMeliuzLink get() = getPartnerLink(remoteConfig.getString(URL_MELIUZ_CARTAO))
  internal val cartaoIqClickLink get() = getPartnerLink(remoteConfig.getString(URL_IQ_CLICK))
  internal val cartaoIqAzulLink get() = getPartnerLink(remoteConfig.getString(URL_IQ_AZUL))
  internal val mobillsLink get() = getPartnerLink(remoteConfig.getString(URL_MOBILLS))
  internal val acordoCertoLink get() = getPartnerLink(remoteConfig.getString(URL_ACORDO_CERTO))
  internal val cashBackMeliuzLink get() = getPartnerLink(remoteConfig.getString(URL_MELIUZ_CASHBACK))
  internal val bomPraCreditoLink get() = getPartnerLink(remoteConfig.getString(URL_BOM_PRA_CREDITO))
  internal val creditasLink get() = getPartnerLink(remoteConfig.getString(URL_CREDITAS))
  internal val toroLink get() = getPartnerLink(remoteConfig.getString(URL_TORO))

  /**
   * These flags use getBoolean, and every one of them defaults to false in getDefaults. A stored
   * value that Remote Config cannot read as a boolean also gives false.
   */
  internal val bancoPanRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_BANCO_PAN)
  internal val cartaoMeliuzRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_MELIUZ_CARTAO)
  internal val mobillsRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_MOBILLS)
  internal val acordoCertoRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_ACORDO_CERTO)
  internal val cashBackMeliuzRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_MELIUZ_CASHBACK)
  internal val cartaoIqClickRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_IQ_CLICK)
  internal val cartaoIqAzulRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_IQ_AZUL)
  internal val bomPraCreditoRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_BOM_PRA_CREDITO)
  internal val creditasRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_CREDITAS)
  internal val toroRedirectInApp get() = remoteConfig.getBoolean(REDIRECT_TORO)

  /**
   * Logo URLs are returned as stored. Every default is an empty string, so the caller must handle
   * an empty URL.
   */
  internal val bancoPanLogoUrl get() = remoteConfig.getString(LOGO_URL_BANCO_PAN)
  internal val cartaoMeliuzLogoUrl get() = remoteConfig.getString(LOGO_URL_MELIUZ_CARTAO)
  internal val cartaoIqClickLogoUrl get() = remoteConfig.getString(LOGO_URL_IQ_CLICK)
  internal val cartaoIqAzulLogoUrl get() = remoteConfig.getString(LOGO_URL_IQ_AZUL)
  internal val mobillsLogoUrl get() = remoteConfig.getString(LOGO_URL_MOBILLS)
  internal val acordoCertoLogoUrl get() = remoteConfig.getString(LOGO_URL_ACORDO_CERTO)
  internal val cashBackMeliuzLogoUrl get() = remoteConfig.getString(LOGO_URL_MELIUZ_CASHBACK)
  internal val bomPraCreditoLogoUrl get() = remoteConfig.getString(LOGO_URL_BOM_PRA_CREDITO)
  internal val creditasLogoUrl get() = remoteConfig.getString(LOGO_URL_CREDITAS)
  internal val toroLogoUrl get() = remoteConfig.getString(LOGO_URL_TORO)

  /**
   * Extra HTML is passed through as raw text from Remote Config. It defaults to empty for all ten
   * partners.
   */
  internal val bancoPanExtraHTML get() = remoteConfig.getString(EXTRA_HTML_BANCO_PAN)
  internal val cartaoMeliuzExtraHTML get() = remoteConfig.getString(EXTRA_HTML_MELIUZ_CARTAO)
  internal val cartaoIqClickExtraHTML get() = remoteConfig.getString(EXTRA_HTML_IQ_CLICK)
  internal val cartaoIqAzulExtraHTML get() = remoteConfig.getString(EXTRA_HTML_IQ_AZUL)
  internal val mobillsExtraHTML get() = remoteConfig.getString(EXTRA_HTML_MOBILLS)
  internal val acordoCertoExtraHTML get() = remoteConfig.getString(EXTRA_HTML_ACORDO_CERTO)
  internal val cashBackMeliuzExtraHTML get() = remoteConfig.getString(EXTRA_HTML_MELIUZ_CASHBACK)
  internal val bomPraCreditoExtraHTML get() = remoteConfig.getString(EXTRA_HTML_BOM_PRA_CREDITO)
  internal val creditasExtraHTML get() = remoteConfig.getString(EXTRA_HTML_CREDITAS)
  internal val toroExtraHTML get() = remoteConfig.getString(EXTRA_HTML_TORO)

  /**
   * Headlines are raw strings, and each one defaults to empty.
   */
  internal val bancoPanHeadline get() = remoteConfig.getString(HEADLINE_BANCO_PAN)
  internal val cartaoMeliuzHeadline get() = remoteConfig.getString(HEADLINE_MELIUZ_CARTAO)
  internal val cartaoIqClickHeadline get() = remoteConfig.getString(HEADLINE_IQ_CLICK)
  internal val cartaoIqAzulHeadline get() = remoteConfig.getString(HEADLINE_IQ_AZUL)
  internal val mobillsHeadline get() = remoteConfig.getString(HEADLINE_MOBILLS)
  internal val acordoCertoHeadline get() = remoteConfig.getString(HEADLINE_ACORDO_CERTO)
  internal val cashBackMeliuzHeadline get() = remoteConfig.getString(HEADLINE_MELIUZ_CASHBACK)
  internal val bomPraCreditoHeadline get() = remoteConfig.getString(HEADLINE_BOM_PRA_CREDITO)
  internal val creditasHeadline get() = remoteConfig.getString(HEADLINE_CREDITAS)
  internal val toroHeadline get() = remoteConfig.getString(HEADLINE_TORO)

  /**
   * Descriptions are raw strings, and they default to empty, like the headlines.
   */
  internal val bancoPanDescription get() = remoteConfig.getString(DESCRIPTION_BANCO_PAN)
  internal val cartaoMeliuzDescription get() = remoteConfig.getString(DESCRIPTION_MELIUZ_CARTAO)
  internal val cartaoIqClickDescription get() = remoteConfig.getString(DESCRIPTION_IQ_CLICK)
  internal val cartaoIqAzulDescription get() = remoteConfig.getString(DESCRIPTION_IQ_AZUL)
  internal val mobillsDescription get() = remoteConfig.getString(DESCRIPTION_MOBILLS)
  internal val acordoCertoDescription get() = remoteConfig.getString(DESCRIPTION_ACORDO_CERTO)
  internal val cashBackMeliuzDescription get() = remoteConfig.getString(DESCRIPTION_MELIUZ_CASHBACK)
  internal val bomPraCreditoDescription get() = remoteConfig.getString(DESCRIPTION_BOM_PRA_CREDITO)
  internal val creditasDescription get() = remoteConfig.getString(DESCRIPTION_CREDITAS)
  internal val toroDescription get() = remoteConfig.getString(DESCRIPTION_TORO)

  /**
   * Holds every key this class reads, along with the defaults for those keys. Any key string
   * renamed here must also be renamed in getDefaults, or its getter falls back to Remote Config's
   * static empty or false value.
   */
  companion object {
    // These two keys are public, unlike the rest. No getter in this class reads them, and only
    // getDefaults uses them.
    const val ARTICLES_FETCH_INTERVAL_MS = "articles_fetch_interval_ms"
    const val ARTICLES_FETCH_ENABLED = "articles_fetch_enabled"
    // Used only as the log tag in bannerList.
    private const val TAG = "LibFinancesRemote"
    // Keys for the three JSON list properties. Their defaults are "[]", which parses to an empty
    // list.
    private const val LEARN_BANNERS_LIST_JSON = "news_banners"
    private const val LEARN_FINANCIAL_GUIDES_JSON = "guides_finances"
    private const val SERVICES_JSON = "services"

  // Each of the ten partners has one key in every group below. Each key is built from a partner
  // stem and a suffix naming the field, such as _cta, _color or _url.
  private const val CTA_BANCO_PAN = "conta_digital_banco_pan_cta"
  private const val CTA_MELIUZ_CARTAO = "cartao_credito_meliuz_cta"
  // This key begins with cpf_ while the same partner's other keys do not, and getDefaults repeats
  // that exact string, so both places must stay in step.
  private const val CTA_MELIUZ_CASHBACK = "cpf_cashback_meliuz_cta"
  private const val CTA_IQ_CLICK = "cartao_iq_click_cta"
  private const val CTA_IQ_AZUL = "cartao_iq_azul_cta"
  private const val CTA_MOBILLS = "gerenciador_financeiro_mobills_cta"
  private const val CTA_ACORDO_CERTO = "negociar_dividas_acordo_certo_cta"
  private const val CTA_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_cta"
  private const val CTA_CREDITAS = "emprestimo_creditas_cta"
  private const val CTA_TORO = "investimentos_toro_cta"

  // The ten color keys each default to the same hex string in getDefaults.
  private const val COLOR_BANCO_PAN = "conta_digital_banco_pan_color"
  private const val COLOR_MELIUZ_CARTAO = "cartao_credito_meliuz_color"
  private const val COLOR_MELIUZ_CASHBACK = "cashback_meliuz_color"
  private const val COLOR_IQ_CLICK = "cartao_iq_click_color"
  private const val COLOR_IQ_AZUL = "cartao_iq_azul_color"
  private const val COLOR_MOBILLS = "gerenciador_financeiro_mobills_color"
  private const val COLOR_ACORDO_CERTO = "negociar_dividas_acordo_certo_color"
  private const val COLOR_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_color"
  private const val COLOR_CREDITAS = "emprestimo_creditas_color"
  private const val COLOR_TORO = "investimentos_toro_color"

  // URL keys hold JSON text for getPartnerLink. Their empty default yields FinancesPartnerLink("",
  // false).
  private const val URL_BANCO_PAN = "conta_digital_banco_pan_url"
  private const val URL_MELIUZ_CARTAO = "cartao_credito_meliuz_url"
  private const val URL_MELIUZ_CASHBACK = "cashback_meliuz_url"
  private const val URL_IQ_CLICK = "cartao_iq_click_url"
  private const val URL_IQ_AZUL = "cartao_iq_azul_url"
  private const val URL_MOBILLS = "gerenciador_financeiro_mobills_url"
  private const val URL_ACORDO_CERTO = "negociar_dividas_acordo_certo_url"
  private const val URL_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_url"
  private const val URL_CREDITAS = "emprestimo_creditas_url"
  private const val URL_TORO = "investimentos_toro_url"

  // Boolean keys, read with getBoolean. getDefaults stores real Boolean values for them, not
  // strings.
  private const val REDIRECT_BANCO_PAN = "conta_digital_banco_pan_redirect_in_app"
  private const val REDIRECT_MELIUZ_CARTAO = "cartao_credito_meliuz_redirect_in_app"
  private const val REDIRECT_MELIUZ_CASHBACK = "cashback_meliuz_redirect_in_app"
  private const val REDIRECT_IQ_CLICK = "cartao_iq_click_redirect_in_app"
  private const val REDIRECT_IQ_AZUL = "cartao_iq_azul_redirect_in_app"
  private const val REDIRECT_MOBILLS = "gerenciador_financeiro_mobills_redirect_in_app"
  private const val REDIRECT_ACORDO_CERTO = "negociar_dividas_acordo_certo_redirect_in_app"
  private const val REDIRECT_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_redirect_in_app"
  private const val REDIRECT_CREDITAS = "emprestimo_creditas_redirect_in_app"
  private const val REDIRECT_TORO = "investimentos_toro_redirect_in_app"

  // Logo URL keys, each returned as stored. Their defaults are empty strings.
  private const val LOGO_URL_BANCO_PAN = "conta_digital_banco_pan_logo_url"
  private const val LOGO_URL_MELIUZ_CARTAO = "cartao_credito_meliuz_logo_url"
  private const val LOGO_URL_MELIUZ_CASHBACK = "cashback_meliuz_logo_url"
  private const val LOGO_URL_IQ_CLICK = "cartao_iq_click_logo_url"
  private const val LOGO_URL_IQ_AZUL = "cartao_iq_azul_logo_url"
  private const val LOGO_URL_MOBILLS = "gerenciador_financeiro_mobills_logo_url"
  private const val LOGO_URL_ACORDO_CERTO = "negociar_dividas_acordo_certo_logo_url"
  private const val LOGO_URL_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_logo_url"
  private const val LOGO_URL_CREDITAS = "emprestimo_creditas_logo_url"
  private const val LOGO_URL_TORO = "investimentos_toro_logo_url"

  // Extra HTML keys, with empty-string defaults.
  private const val EXTRA_HTML_BANCO_PAN = "conta_digital_banco_pan_extra_html"
  private const val EXTRA_HTML_MELIUZ_CARTAO = "cartao_credito_meliuz_extra_html"
  private const val EXTRA_HTML_MELIUZ_CASHBACK = "cashback_meliuz_extra_html"
  private const val EXTRA_HTML_IQ_CLICK = "cartao_iq_click_extra_html"
  private const val EXTRA_HTML_IQ_AZUL = "cartao_iq_azul_extra_html"
  private const val EXTRA_HTML_MOBILLS = "gerenciador_financeiro_mobills_extra_html"
  private const val EXTRA_HTML_ACORDO_CERTO = "negociar_dividas_acordo_certo_extra_html"
  private const val EXTRA_HTML_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_extra_html"
  private const val EXTRA_HTML_CREDITAS = "emprestimo_creditas_extra_html"
  private const val EXTRA_HTML_TORO = "investimentos_toro_extra_html"

  // Headline keys, with empty-string defaults.
  private const val HEADLINE_BANCO_PAN = "conta_digital_banco_pan_headline"
  private const val HEADLINE_MELIUZ_CARTAO = "cartao_credito_meliuz_headline"
  private const val HEADLINE_MELIUZ_CASHBACK = "cashback_meliuz_headline"
  private const val HEADLINE_IQ_CLICK = "cartao_iq_click_headline"
  private const val HEADLINE_IQ_AZUL = "cartao_iq_azul_headline"
  private const val HEADLINE_MOBILLS = "gerenciador_financeiro_mobills_headline"
  private const val HEADLINE_ACORDO_CERTO = "negociar_dividas_acordo_certo_headline"
  private const val HEADLINE_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_headline"
  private const val HEADLINE_CREDITAS = "emprestimo_creditas_headline"
  private const val HEADLINE_TORO = "investimentos_toro_headline"

  // Description keys, with empty-string defaults. This is the last group that getDefaults lists
  // before the two public keys.
  private const val DESCRIPTION_BANCO_PAN = "conta_digital_banco_pan_description"
  private const val DESCRIPTION_MELIUZ_CARTAO = "cartao_credito_meliuz_description"
  private const val DESCRIPTION_MELIUZ_CASHBACK = "cashback_meliuz_description"
  private const val DESCRIPTION_IQ_CLICK = "cartao_iq_click_description"
  private const val DESCRIPTION_IQ_AZUL = "cartao_iq_azul_description"
  private const val DESCRIPTION_MOBILLS = "gerenciador_financeiro_mobills_description"
  private const val DESCRIPTION_ACORDO_CERTO = "negociar_dividas_acordo_certo_description"
  private const val DESCRIPTION_BOM_PRA_CREDITO = "emprestimo_bom_pra_credito_description"
  private const val DESCRIPTION_CREDITAS = "emprestimo_creditas_description"
  private const val DESCRIPTION_TORO = "investimentos_toro_description"

    @Deprecated(
      level = DeprecationLevel.WARNING,
      message = """
                This is no longer used. Keys should not contain any prefix that's being used to 
                identify an app, instead, condition values should be used in remote config console.
            """
    )
    var appPrefix: String = ""

    // Builds a new map on each call, pairing every key above with its fallback value. The value
    // types follow the getters: String for text and JSON, Boolean for the redirect flags and
    // ARTICLES_FETCH_ENABLED, and Int for the interval. Most keys are written as literals rather
    // than through the constants, so a literal that drifts from its constant silently loses its
    // default. For the interval, 48 * 60 * 60 * 1000 = 172,800,000 ms, which is 48 hours and stays
    // below Int's maximum of 2,147,483,647.
    fun getDefaults(): Map<String, Any> {
      return mapOf(
        "news_banners" to "[]",
        "guides_finances" to "[]",
        "services" to "[]",
        "conta_digital_banco_pan_cta" to "ABRA SUA CONTA NO APP",
        "cartao_credito_meliuz_cta" to "SOLICITE SEU CARTÃO",
        "cpf_cashback_meliuz_cta" to "CADASTRE-SE GRÁTIS",
        "cartao_iq_click_cta" to "SOLICITAR CARTÃO",
        "cartao_iq_azul_cta" to "SOLICITAR CARTÃO",
        "gerenciador_financeiro_mobills_cta" to "BAIXE O APP",
        "negociar_dividas_acordo_certo_cta" to "VER MINHAS DÍVIDAS",
        "emprestimo_bom_pra_credito_cta" to "VER MELHOR OFERTA",
        "emprestimo_creditas_cta" to "VER MELHOR OFERTA",
        "investimentos_toro_cta" to "VER MELHOR OFERTA",
        "conta_digital_banco_pan_color" to "#2196F3",
        "cartao_credito_meliuz_color" to "#2196F3",
        "cashback_meliuz_color" to "#2196F3",
        "cartao_iq_click_color" to "#2196F3",
        "cartao_iq_azul_color" to "#2196F3",
        "gerenciador_financeiro_mobills_color" to "#2196F3",
        "negociar_dividas_acordo_certo_color" to "#2196F3",
        "emprestimo_bom_pra_credito_color" to "#2196F3",
        "emprestimo_creditas_color" to "#2196F3",
        "investimentos_toro_color" to "#2196F3",
        "conta_digital_banco_pan_url" to "",
        "cartao_credito_meliuz_url" to "",
        "cashback_meliuz_url" to "",
        "cartao_iq_click_url" to "",
        "cartao_iq_azul_url" to "",
        "gerenciador_financeiro_mobills_url" to "",
        "negociar_dividas_acordo_certo_url" to "",
        "emprestimo_bom_pra_credito_url" to "",
        "emprestimo_creditas_url" to "",
        "investimentos_toro_url" to "",
        "conta_digital_banco_pan_redirect_in_app" to false,
        "cartao_credito_meliuz_redirect_in_app" to false,
        "cashback_meliuz_redirect_in_app" to false,
        "cartao_iq_click_redirect_in_app" to false,
        "cartao_iq_azul_redirect_in_app" to false,
        "gerenciador_financeiro_mobills_redirect_in_app" to false,
        "negociar_dividas_acordo_certo_redirect_in_app" to false,
        "emprestimo_bom_pra_credito_redirect_in_app" to false,
        "emprestimo_creditas_redirect_in_app" to false,
        "investimentos_toro_redirect_in_app" to false,
        "conta_digital_banco_pan_logo_url" to "",
        "cartao_credito_meliuz_logo_url" to "",
        "cashback_meliuz_logo_url" to "",
        "cartao_iq_click_logo_url" to "",
        "cartao_iq_azul_logo_url" to "",
        "gerenciador_financeiro_mobills_logo_url" to "",
        "negociar_dividas_acordo_certo_logo_url" to "",
        "emprestimo_bom_pra_credito_logo_url" to "",
        "emprestimo_creditas_logo_url" to "",
        "investimentos_toro_logo_url" to "",
        "conta_digital_banco_pan_extra_html" to "",
        "cartao_credito_meliuz_extra_html" to "",
        "cashback_meliuz_extra_html" to "",
        "cartao_iq_click_extra_html" to "",
        "cartao_iq_azul_extra_html" to "",
        "gerenciador_financeiro_mobills_extra_html" to "",
        "negociar_dividas_acordo_certo_extra_html" to "",
        "emprestimo_bom_pra_credito_extra_html" to "",
        "emprestimo_creditas_extra_html" to "",
        "investimentos_toro_extra_html" to "",
        "conta_digital_banco_pan_headline" to "",
        "cartao_credito_meliuz_headline" to "",
        "cashback_meliuz_headline" to "",
        "cartao_iq_click_headline" to "",
        "cartao_iq_azul_headline" to "",
        "gerenciador_financeiro_mobills_headline" to "",
        "negociar_dividas_acordo_certo_headline" to "",
        "emprestimo_bom_pra_credito_headline" to "",
        "emprestimo_creditas_headline" to "",
        "investimentos_toro_headline" to "",
        "conta_digital_banco_pan_description" to "",
        "cartao_credito_meliuz_description" to "",
        "cashback_meliuz_description" to "",
        "cartao_iq_click_description" to "",
        "cartao_iq_azul_description" to "",
        "gerenciador_financeiro_mobills_description" to "",
        "negociar_dividas_acordo_certo_description" to "",
        "emprestimo_bom_pra_credito_description" to "",
        "emprestimo_creditas_description" to "",
        "investimentos_toro_description" to "",
        ARTICLES_FETCH_INTERVAL_MS to 48 * 60 * 60 * 1000,
        ARTICLES_FETCH_ENABLED to true,
      )
    }
  }
}
