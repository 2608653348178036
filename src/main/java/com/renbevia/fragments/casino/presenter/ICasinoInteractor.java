/*
 * Contract for loading games per category through an OnGamesByCategory callback, and for
 * processing slider items.
 */
package com.renbevia.fragments.casino.presenter;

import com.renbevia.fragments.casino.listeners.OnGamesByCategory;
import com.renbevia.models.slider.SliderItem;

public interface ICasinoInteractor {
    void getGamesByCategory(OnGamesByCategory onGamesByCategory, boolean isFirstCall, String language, String siteId, String categoryId, String gameViewType);

    SliderItem getSliderItems(SliderItem sliderItems);
}
