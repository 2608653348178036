/*
 * Immutable pairing of a category with the block of games loaded for it. A games-by-category
 * request passes a list of these to its OnGamesByCategory listener.
 */
package com.renbevia.models;

import com.renbevia.models.games.BaseGameItem;
import com.renbevia.models.options.Category;

public final class CasinoItem {
    private final Category category;
    private final BaseGameItem baseGameItem;

    public CasinoItem(Category category, BaseGameItem baseGameItem) {
        this.category = category;
        this.baseGameItem = baseGameItem;
    }

    public Category getCategory() {
        return category;
    }

    public BaseGameItem getBaseGameItem() {
        return baseGameItem;
    }
}
