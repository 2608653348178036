/*
 * Immutable list of games with a count. The count is stored separately and is not derived from the
 * list's size.
 */
package com.renbevia.models.games;

import java.util.List;

public final class BaseGameItem {
    private final List<GameItem> games;
    private final int count;

    public BaseGameItem(List<GameItem> games, int count) {
        this.games = games;
        this.count = count;
    }

    public List<GameItem> getGames() {
        return games;
    }

    public int getCount() {
        return count;
    }
}
