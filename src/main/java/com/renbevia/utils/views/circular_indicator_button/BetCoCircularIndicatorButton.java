/*
 * Holds the indicator button's State enum, whose only constant is DEFAULT.
 */
package com.renbevia.utils.views.circular_indicator_button;

public final class BetCoCircularIndicatorButton {
    public enum State {
        DEFAULT
    }
}
