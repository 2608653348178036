/*
 * Process-wide singleton holding the current casino items and categories in memory. Code that sets
 * and reads the lists shares them through getInstance.
 */
package com.renbevia.controllers.data;

import com.renbevia.models.CasinoItem;
import com.renbevia.models.options.Category;

import java.util.ArrayList;
import java.util.List;

public final class DataController {
    /**
     * Created eagerly when the class loads, so every caller of getInstance gets this same object.
     */
    private static final DataController instance = new DataController();
    private List<CasinoItem> casinoItemList = new ArrayList<>();
    private List<Category> categoryList = new ArrayList<>();

    public static DataController getInstance() {
        return instance;
    }

    public List<CasinoItem> getCasinoItemList() {
        return casinoItemList;
    }

    public void setCasinoItemList(List<CasinoItem> casinoItemList) {
        // Stores the given list itself, not a copy, so getCasinoItemList later returns that same
        // object. Null is accepted.
        this.casinoItemList = casinoItemList;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }
}
