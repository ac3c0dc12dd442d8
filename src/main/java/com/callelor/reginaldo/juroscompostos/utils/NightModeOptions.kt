/*
 * Maps night-mode choices to integer indices, with -1 marking an invalid choice.
 */
package com.callelor.reginaldo.juroscompostos.utils

enum class NightModeOptions(val index:Int) {
    MODE_NIGHT_YES_INDEX(0),
    MODE_NIGHT_NO_INDEX(1),
    MODE_NIGHT_FOLLOW_SYSTEM_INDEX(2),
    MODE_NIGHT_AUTO_BATTERY_INDEX(2),
    MODE_NIGHT_INVALID_INDEX(-1);
}
