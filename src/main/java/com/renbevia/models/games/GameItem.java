/*
 * Game record whose private fields are filled by Gson. Only the name is exposed.
 */
package com.renbevia.models.games;

public final class GameItem {
    private String id;
    private String name;
    private String category;

    public String getName() {
        return name;
    }
}
