/*
 * Holds nine string identifier constants; each const val is inlined at compile time wherever it is
 * referenced, keeping raw literals in one place.
 */
package com.ixtevik.libfinances.helpers

object PartnersIds {
    const val ACORDO_CERTO = "acordocerto"
    const val BANCO_PAN = "bancopan"
    const val BOM_PRA_CREDITO = "bompracredito"
    const val CREDITAS = "creditas"
    const val IQ_TUDO_AZUL = "iqazul"
    const val IQ_CLICK = "iqclick"
    const val MELIUZ_CASHBACK = "meliuzcashback"
    const val MELIUZ_CARTAO = "meliuzcartao"
    const val TORO = "toro"
}
