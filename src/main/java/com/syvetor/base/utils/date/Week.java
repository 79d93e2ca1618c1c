/*
 * Days of the week; ordinals run Sunday 0 to Saturday 6.
 */
package com.syvetor.base.utils.date;

public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
