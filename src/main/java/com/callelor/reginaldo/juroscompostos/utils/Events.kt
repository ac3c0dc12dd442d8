/*
 * Holds event name strings and parameter key strings as compile-time constants, grouped under
 * comment headings for common actions, the main screen, learn items and more-options items. The
 * event constants here and in the groups below keep the string equal to the identifier, so a
 * renamed constant must keep its old string or it logs under a new name.
 */
package com.callelor.reginaldo.juroscompostos.utils

object Events {
    /**
     *
     *   COMMON
     *
     */
    const val SHARE = "SHARE"
    /**
     * Like SHARE, this value is exactly its identifier.
     */
    const val RATE = "RATE"

    /**
     *
     *   MAIN SCREEN
     *
     */
    const val CHOOSE_PREMIUM_CLICKED = "CHOOSE_PREMIUM_CLICKED"
    /**
     * Main screen click names; each string is its identifier.
     */
    const val OPTIONS_CLICKED = "OPTIONS_CLICKED"
    const val LEARN_CLICKED = "LEARN_CLICKED"
    const val CHOOSE_SCREEN_CLICKED = "CHOOSE_SCREEN_CLICKED"

    /**
     *
     *   LEARN CLICKED
     *
     */
    const val LOAN = "LOAN"
    /**
     * Learn group values follow the same rule: the string is the identifier.
     */
    const val CASHBACK = "CASHBACK"
    const val DEBTS = "DEBTS"
    const val CREDIT_C = "CREDIT_C"

    /**
     *
     *   MORE OPTIONS CLICKED
     *
     */
    const val MORE_OPTIONS = "MORE_OPTIONS"
    /**
     * The more-options group mixes screen names and item names in one flat list.
     */
    const val MOBILLS = "MOBILLS"
    const val MOBILLSEDU_HOW_WORKS = "MOBILLSEDU_HOW_WORKS"
    const val SIGN_IN = "SIGN_IN"
    const val SIGN_UP = "SIGN_UP"
    const val FOLLOW_MOBILLS = "FOLLOW_MOBILLS"
    const val INSTALL_MOBILLS = "INSTALL_MOBILLS"
    const val MOBILLS_DIALOG = "MOBILLS_DIALOG"
    const val MOBILLS_HOW_WORKS = "MOBILLS_HOW_WORKS"
    const val PREMIUM = "PREMIUM"
    const val HOW_WORKS = "HOW_WORKS"
    /**
     * The numbered series NEW, GUIDE and ARTICLE carry their number inside the string, so each
     * item is a separate event name.
     */
    const val NEW_1 = "NEW_1"
    const val NEW_2 = "NEW_2"
    const val NEW_3 = "NEW_3"
    const val GUIDE_1 = "GUIDE_1"
    const val GUIDE_2 = "GUIDE_2"
    const val GUIDE_3 = "GUIDE_3"
    const val GUIDE_4 = "GUIDE_4"
    const val GUIDE_5 = "GUIDE_5"
    const val ARTICLE_1 = "ARTICLE_1"
    const val ARTICLE_2 = "ARTICLE_2"
    const val ARTICLE_3 = "ARTICLE_3"
    const val ARTICLE_4 = "ARTICLE_4"
    const val ARTICLE_5 = "ARTICLE_5"
    const val HOME = "HOME"
    const val LEARN = "LEARN"
    const val D_ACCOUNT = "D_ACCOUNT"
    const val PAN_ACCOUNT = "PAN_ACCOUNT"
    const val CREDITAS_LOAN = "CREDITAS_LOAN"
    const val BPC_LOAN = "BPC_LOAN"
    const val AC_DEBTS = "AC_DEBTS"
    const val INVESTIMENT = "INVESTIMENT"
    const val TORO_INVES = "TORO_INVES"
    const val MELIUZ_CASH = "MELIUZ_CASH"
    const val MELIUZ_CARD = "MELIUZ_CARD"
    const val IQ_CARD_ONE = "IQ_CARD_ONE"
    const val IQ_CARD_TWO = "IQ_CARD_TWO"
    /**
     * PURCHASE and PURCHASE_SUCCESSFUL are distinct strings, so a purchase start and a completed
     * purchase stay apart.
     */
    const val PURCHASE = "PURCHASE"
    const val PURCHASE_SUCCESSFUL = "PURCHASE_SUCCESSFUL"

    /**
     * Parameter keys drop the PARAM_KEY_ prefix from their value, unlike the event constants.
     */
    const val PARAM_KEY_GUIDE = "GUIDE"
    const val PARAM_KEY_ARTICLE = "ARTICLE"
    const val PARAM_KEY_MOBILLSEDU = "MOBILLSEDU"
    const val PARAM_KEY_SCREEN_PREMIUM = "SCREEN_PREMIUM"
    const val PARAM_KEY_SCREEN_MORE_OPTIONS = "SCREEN_MORE_OPTIONS"
    /**
     * This key has the same string as the like-named event constant in the more-options group, so
     * the two cannot be told apart by value.
     */
    const val PARAM_KEY_MOBILLS = "MOBILLS"
    const val PARAM_KEY_PARTNERS = "PARTNERS"
    const val PARAM_KEY_PARTNERS_CTA = "PARTNERS_CTA"
    const val PARAM_KEY_SERVICES = "SERVICES"
    const val PARAM_KEY_NEWS = "NEWS"
    const val PARAM_KEY_MENU_TOP = "MENU_TOP"
    const val PARAM_KEY_MENU_BOTTOM = "MENU_BOTTOM"

    /**
     * The viewed and clicked names share a prefix and differ only in the last word.
     */
    const val SERVICES_DETAIL_VIEWED = "SERVICES_DETAIL_VIEWED"
    const val SERVICES_DETAIL_CLICKED = "SERVICES_DETAIL_CLICKED"

    /**
     * This value is again identical to its identifier.
     */
    const val SUGGESTION_INSTALL_CLICKED = "SUGGESTION_INSTALL_CLICKED"
}
