/*
 * Builds the fixed list of icon-and-text rows for the security screen, in the order the add calls
 * run.
 */
package com.ixtevik.commons.ui.security.model

import com.ixtevik.commons.ui.R

object Security {
    /**
     * Every call builds a new list holding the same four items. The return type is read-only, but
     * the object behind it is the mutable list built here.
     */
    fun list(): List<SecurityItem> {
        val mutableList = mutableListOf<SecurityItem>()
        mutableList.add(
            SecurityItem(
                R.drawable.ic_account_lock,
                "Todos os dados são criptografados e somente você tem acesso a eles"
            )
        )
        mutableList.add(
            SecurityItem(
                R.drawable.ic_server_security,
                "Não armazenamos NENHUM dado. Tudo ficará disponível apenas no seu dispositivo"
            )
        )
        mutableList.add(
            SecurityItem(
                R.drawable.ic_security_network,
                "Nosso intuito com este app é trazer até você informação segura e de qualidade"
            )
        )
        mutableList.add(
            SecurityItem(
                R.drawable.ic_shield_lock,
                "Todas informações do Aplicativo vêm de fontes e serviços confiáveis. Informação válida é nosso compromisso."
            )
        )
        return mutableList
    }
}
