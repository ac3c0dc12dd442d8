/*
 * Builds the list of home-screen cards for an activity, one per CardItemEnum constant, kept in
 * declaration order. The ADS card is dropped when IRAds reports the user as premium, and the
 * REMOTE card is dropped when RemoteConfigCard reports it disabled. Each remaining constant is
 * then mapped to a CardItem with its icon, color and text. Local cards use bundled drawables and
 * colors, while the REMOTE card takes its text, icon URL, color and action URL from
 * RemoteConfigCard at call time.
 */
package com.ixtevik.commons.ui.layout_cards

import android.app.Activity
import com.garbetec.irinterstitial.init.IRAds
import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.layout_cards.helpers.RemoteConfigCard
import com.ixtevik.commons.ui.layout_cards.model.CardItem

object Cards {
    fun list(activity: Activity): List<CardItem> {
        // values() returns constants in declaration order, so the enum below sets the display
        // order. For example, a premium user with the remote card disabled gets seven of the nine
        // cards.
        var mutableList = CardItemEnum.values().toMutableList()

        // Each filter builds a new list rather than removing in place, which is why the variable
        // is reassigned.
        if (IRAds.isPremium(activity)) {
            mutableList =
                mutableList.filter { cardItem -> cardItem != CardItemEnum.ADS }.toMutableList()
        }

        if (!RemoteConfigCard.isCardEnabled()) {
            mutableList =
                mutableList.filter { cardItem -> cardItem != CardItemEnum.REMOTE }.toMutableList()
        }

        // The when has no else branch and covers every constant, so a new enum constant needs a
        // matching branch here before this compiles.
        return mutableList.map { cardItemType ->
            when (cardItemType) {
                CardItemEnum.CPF -> CardItem(
                    cardItemType,
                    R.drawable.ic_star,
                    R.color.blue500,
                    title = "Situação cadastral CPF",
                    description = "Clique aqui para verificar a situação cadastral do seu CPF",
                    buttonTitle = "Verificar"
                )
                CardItemEnum.SCORE -> CardItem(
                    cardItemType,
                    R.drawable.ic_share_variant,
                    R.color.green700,
                    title = "Consultar score de crédito",
                    description = "Clique aqui e veja agora mesmo seu score de crédito.",
                    buttonTitle = "CONSULTAR"
                )
                // Only the type is given, so the other fields take CardItem's default values.
                CardItemEnum.ADS -> CardItem(
                    cardItemType
                )
                // These getters run on each call to list, so a later call reflects whatever
                // RemoteConfigCard returns at that moment.
                CardItemEnum.REMOTE -> CardItem(
                    cardItemType,
                    title = RemoteConfigCard.getCardTitle(),
                    description = RemoteConfigCard.getCardDescription(),
                    buttonTitle = RemoteConfigCard.getCardBtTitle(),
                    remoteIconUrl = RemoteConfigCard.getCardIcon(),
                    remoteColor = RemoteConfigCard.getCardColor(),
                    remoteActionUrl = RemoteConfigCard.getCardActionUrl()
                )
                CardItemEnum.SECURITY_PRIVACY -> CardItem(
                    cardItemType,
                    R.drawable.ic_shield_lock,
                    R.color.color_primary,
                    title = "Segurança e Privacidade",
                    description = "Acesse facilmente nossas Diretrizes de segurança e confira nossas Políticas de privacidade e Termos de uso",
                    buttonTitle = "Ver Agora!"
                )
                CardItemEnum.LIMPAR_NOME -> CardItem(
                    cardItemType,
                    R.drawable.ic_star,
                    R.color.red500,
                    title = "Limpar nome",
                    description = "Clique aqui para limpar o seu nome.",
                    buttonTitle = "Limpar nome"
                )
                CardItemEnum.DUVIDAS_FREQUENTES -> CardItem(
                    cardItemType,
                    R.drawable.ic_star,
                    R.color.orange500,
                    title = "Dúvidas Frequentes",
                    description = "Está com dúvida? Clique Aqui",
                    buttonTitle = "Dúvidas Frequentes"
                )
                CardItemEnum.AVALIAR_APP -> CardItem(
                    cardItemType,
                    R.drawable.ic_star,
                    R.color.orange500,
                    title = "Avaliar App!",
                    description = "Gostou do App? Que tal avaliar nos avaliar com 5 estrelas na loja?",
                    buttonTitle = "Avaliar"
                )
                CardItemEnum.COMPARTILHAR_APP -> CardItem(
                    cardItemType,
                    R.drawable.ic_share_variant,
                    R.color.blue500,
                    title = "Compartilhar o Aplicativo",
                    description = "Compartilhe com seus amigos e familiares o aplicativo",
                    buttonTitle = "Compartilhar"
                )
            }
        }

    }

    /**
     * The order of these constants is the order in which the cards appear.
     */
    enum class CardItemEnum {
        CPF,
        SCORE,
        ADS,
        REMOTE,
        SECURITY_PRIVACY,
        LIMPAR_NOME,
        DUVIDAS_FREQUENTES,
        AVALIAR_APP,
        COMPARTILHAR_APP
    }

}
