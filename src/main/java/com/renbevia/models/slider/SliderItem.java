/*
 * Mutable holder for the slider's widget list. The list stays null until it is set.
 */
package com.renbevia.models.slider;

import java.util.List;

public final class SliderItem {
    private List<Widget> widgets;

    public List<Widget> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<Widget> widgets) {
        this.widgets = widgets;
    }
}
