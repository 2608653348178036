/*
 * Immutable id and title pair for one settings row. SettingsAdapter chooses the row's behavior
 * from the id and displays the title.
 */
package com.renbevia.fragments.account.model;

public final class AccountMenuItem {
    private final String id;
    private final String title;

    public AccountMenuItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
