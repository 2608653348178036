/*
 * Slider widget with no fields. It does not override equals, so instances compare by identity.
 */
package com.renbevia.models.slider;

public final class Widget {
}
