/*
 * Tournament result entry. The id and participated flag come from JSON, and a separate UI state
 * belongs to the indicator button.
 */
package com.renbevia.models.requests.tournament;

import com.renbevia.utils.views.circular_indicator_button.BetCoCircularIndicatorButton;

public final class ResultItem {
    private int id;
    private boolean participated;
    /**
     * transient keeps Gson from reading or writing this field. Gson builds instances through the
     * implicit no-argument constructor, so parsed items still start at DEFAULT.
     */
    private transient BetCoCircularIndicatorButton.State state = BetCoCircularIndicatorButton.State.DEFAULT;

    public int getId() {
        return id;
    }

    public boolean isParticipated() {
        return participated;
    }

    public void setParticipated(boolean participated) {
        this.participated = participated;
    }

    public BetCoCircularIndicatorButton.State getState() {
        return state;
    }

    public void setState(BetCoCircularIndicatorButton.State state) {
        this.state = state;
    }
}
