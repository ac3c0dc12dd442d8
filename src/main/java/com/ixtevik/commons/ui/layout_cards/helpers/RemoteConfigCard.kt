/*
 * Holds one Firebase Remote Config instance and reads the promoted card's settings from it.
 * initRemoteConfig sets a minimum fetch interval of 43200 seconds (60 * 60 * 12), registers
 * defaults from an XML resource, then fetches and activates the fetched values on success. The
 * getters read whatever values are active at call time, and each string getter substitutes a
 * built-in text when the stored value is empty.
 */
package com.ixtevik.commons.ui.layout_cards.helpers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixtevik.commons.ui.R

object RemoteConfigCard {

    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetch at most every 12 hours
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60L * 60 * 12)
            .build()

        // The settings and defaults calls are asynchronous and are not awaited before the fetch
        // starts.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_card_defaults)
        // Values are activated only when the fetch succeeds; on failure, the getters keep
        // returning previously active values or the registered defaults.
        remoteConfig.fetch().addOnSuccessListener {
            remoteConfig.activate()
        }
    }

    /**
     * Remote Config returns false for a key found in neither the active values nor the defaults,
     * so the card is then reported as disabled.
     */
    fun isCardEnabled(): Boolean {
        return remoteConfig.getBoolean("card_enabled")
    }

    fun getCardTitle(): String {
        // Every string getter below repeats this check, so a key that exists but holds an empty
        // string also gets the built-in text.
        return remoteConfig.getString("card_title").let {
            if (it.isEmpty()) {
                "Contaria - Gerenciador Financeiro"
            } else it
        }
    }

    fun getCardDescription(): String {
        return remoteConfig.getString("card_description").let {
            if (it.isEmpty()) {
                "O Contaria é um aplicativo de controle de gastos e finanças pessoais que irá lhe ajudar a alcançar o sucesso financeiro que você sempre sonhou."
            } else it
        }
    }

    fun getCardIcon(): String {
        return remoteConfig.getString("card_icon").let {
            if (it.isEmpty()) {
                "https://assets.example/ic_app.png"
            } else it
        }
    }

    fun getCardColor(): String {
        return remoteConfig.getString("card_bt_text_color").let {
            if (it.isEmpty()) {
                "#2196F3"
            } else it
        }
    }

    fun getCardBtTitle(): String {
        return remoteConfig.getString("card_bt_text").let {
            if (it.isEmpty()) {
                "Baixar Agora"
            } else it
        }
    }

    fun getCardActionUrl(): String {
        return remoteConfig.getString("card_action_url").let {
            if (it.isEmpty()) {
                "https://play.google.com/store/apps/details?id=com.example.app"
            } else it
        }
    }
}
