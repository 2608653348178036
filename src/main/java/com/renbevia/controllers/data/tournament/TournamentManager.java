/*
 * Keeps the loaded tournament result items in a map keyed by item id, so callers can add items,
 * read or change an item's indicator state, and list all items or only the favorite ones. The map
 * holds the same objects callers pass in, so setState and reset change items that other code may
 * already hold.
 */
package com.renbevia.controllers.data.tournament;

import android.content.Context;

import com.renbevia.models.requests.tournament.ResultItem;
import com.renbevia.room.FavoriteManager;
import com.renbevia.utils.views.circular_indicator_button.BetCoCircularIndicatorButton;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TournamentManager {
    private Map<Integer, ResultItem> resultItems;

    public TournamentManager() {
        resultItems = new Hashtable<>();
    }

    public void add(ResultItem resultItem) {
        // A later item with the same id replaces the earlier one.
        resultItems.put(resultItem.getId(), resultItem);
    }

    public void addAll(List<ResultItem> resultItemList) {
        for (ResultItem resultItem : resultItemList) {
            add(resultItem);
        }
    }

    public void setState(int resultItemId, BetCoCircularIndicatorButton.State state) {
        // Hashtable.get returns null for an unknown id, so calling this with an id that was never
        // added throws a NullPointerException.
        getResultItem(resultItemId).setState(state);
    }

    public BetCoCircularIndicatorButton.State getState(int tourNumericId) {
        // requireNonNull makes an unknown id fail here, before getState is reached.
        return Objects.requireNonNull(resultItems.get(tourNumericId)).getState();
    }

    public ResultItem getResultItem(int resultItemId) {
        return resultItems.get(resultItemId);
    }

    public List<ResultItem> getValues() {
        // Returns a new list, so callers can't change the map through it. The order follows
        // Hashtable iteration, not insertion.
        return new ArrayList<>(resultItems.values());
    }

    public boolean isResultItemExists(int id) {
        return resultItems.containsKey(id);
    }

    public List<ResultItem> getFavoriteValues(Context context) {
        List<ResultItem> temp = new ArrayList<>();
        List<ResultItem> favoriteResultItems = FavoriteManager.getTournaments(context);
        for (ResultItem item : favoriteResultItems) {
            // Keeps the favorites' order but returns the managed instances with their current
            // state. Favorites not loaded here are skipped.
            if (resultItems.containsKey(item.getId())) {
                temp.add(resultItems.get(item.getId()));
            }
        }
        return temp;
    }

    public void reset() {
        // Every item stays in the map, but each is marked as not participated and set back to
        // DEFAULT.
        for (int resultItemKey : resultItems.keySet()) {
            Objects.requireNonNull(resultItems.get(resultItemKey)).setParticipated(false);
            Objects.requireNonNull(resultItems.get(resultItemKey)).setState(BetCoCircularIndicatorButton.State.DEFAULT);
        }
    }
}
