/*
 * Game category whose fields (id, name, title, status, count) are all strings. It is built either
 * through the full constructor or through the empty one.
 */
package com.renbevia.models.options;

public final class Category {
    private String id;
    private String name;
    private String title;
    private String status;
    private String count;

    /**
     * Leaves every field null. The casino test expects a null id on a category built this way.
     */
    public Category() {
    }

    public Category(String id, String name, String title, String status, String count) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.status = status;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }
}
