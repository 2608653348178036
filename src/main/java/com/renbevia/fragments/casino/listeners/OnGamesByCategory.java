/*
 * Receives the outcome of a games-by-category request: the built items, a server error message, or
 * a thrown failure.
 */
package com.renbevia.fragments.casino.listeners;

import com.renbevia.models.CasinoItem;

import java.util.List;

public interface OnGamesByCategory {
    void onGamesByCategorySuccess(List<CasinoItem> casinoItemList);

    void onGamesByCategoryError(String errorMessage);

    void onGamesByCategoryThrowable(Throwable throwable);
}
