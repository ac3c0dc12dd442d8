/*
 * Lists three floor levels, from high down to none, with no values.
 */
package com.garbetec.irinterstitial.enums

enum class FloorEnum {
    HIGH_FLOOR, MID_FLOOR, NO_FLOOR
}
