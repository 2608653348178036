/*
 * Requests casino games grouped by category and turns the response into CasinoItem entries, each
 * pairing a category with its games and total count. The request callback builds the list, stores
 * it in the shared DataController only when isFirstCall is true, then hands it to the caller's
 * listener. Error messages and throwables go to that listener unchanged. Category details come
 * from DataController's category list; any key with no match there gets an empty Category. The
 * class also pads short slider widget lists.
 */
package com.renbevia.fragments.casino.presenter;

import com.renbevia.controllers.data.DataController;
import com.renbevia.fragments.casino.listeners.OnGamesByCategory;
import com.renbevia.models.CasinoItem;
import com.renbevia.models.games.BaseGameItem;
import com.renbevia.models.games.GameItem;
import com.renbevia.models.options.Category;
import com.renbevia.models.slider.SliderItem;
import com.renbevia.models.slider.Widget;
import com.renbevia.utils.requests.RequestsManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CasinoInteractor implements ICasinoInteractor {

    @Override
    public void getGamesByCategory(final OnGamesByCategory onGamesByCategory, final boolean isFirstCall, String language, String siteId, String categoryId, String gameViewType) {
        try {
            RequestsManager.getGamesByCategory(new RequestsManager.OnGamesByCategoryResponseListener() {
                @Override
                public void onGamesByCategorySuccess(JsonObject response) {
                    List<CasinoItem> casinoItemList = returnCreatedCasinoItem(response);
                    if (isFirstCall) {
                        // Only the first call replaces the shared list; later calls pass their
                        // results to the listener only.
                        DataController.getInstance().setCasinoItemList(casinoItemList);
                    }
                    onGamesByCategory.onGamesByCategorySuccess(casinoItemList);
                }

                @Override
                public void onGamesByCategoryError(String errorMessage) {
                    onGamesByCategory.onGamesByCategoryError(errorMessage);
                }

                @Override
                public void onGamesByCategoryThrowable(Throwable throwable) {
                    onGamesByCategory.onGamesByCategoryThrowable(throwable);
                }
            }, language, siteId, categoryId, gameViewType, 0, 10);
        } catch (JSONException e) {
            // If building the request throws, the error is only logged and the listener is never
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Returns a new SliderItem for zero, one or two widgets. For three or more it returns the
     * given instance itself.
     */
    @Override
    public SliderItem getSliderItems(SliderItem sliderItems) {
        SliderItem item = new SliderItem();
        List<Widget> temp = new ArrayList<>();

        // One or two widgets are repeated so the slider gets seven entries
        switch (sliderItems.getWidgets().size()) {
            case 0:
                // With no widgets, the new item is returned without any widgets set on it.
                break;

            case 1:
                for (int i = 0; i < 7; i++) {
                    temp.add(sliderItems.getWidgets().get(0));
                }
                item.setWidgets(temp);
                break;


            case 2:
                for (int i = 0; i < 7; i++) {
                    // i % 2 alternates between the two widgets: A, B gives A, B, A, B, A, B, A, so
                    // the first widget appears four times.
                    temp.add(sliderItems.getWidgets().get(i % 2));
                }
                item.setWidgets(temp);
                break;

            default:
                item = sliderItems;
                break;
        }

        return item;
    }

    private List<CasinoItem> returnCreatedCasinoItem(JsonObject response) {
        try {
            JsonObject gamesObject = response.getAsJsonObject("games");
            // The Gson object is written out and parsed again with org.json so its keys can be
            // iterated. Each key is a category id.
            JSONObject object = new JSONObject(gamesObject.toString());
            Iterator<String> keys = object.keys();
            List<CasinoItem> temp = new ArrayList<>();

            // The shared category list is copied once per response and searched once for each key.
            List<Category> categories = new ArrayList<>(DataController.getInstance().getCategoryList());

            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObject = object.getJSONObject(key);
                // The count is kept as text for the Category and parsed with Integer.parseInt for
                // BaseGameItem. Text that is not a number throws NumberFormatException, which this
                // catch does not handle.
                String count = jsonObject.getString("count");

                temp.add(new CasinoItem(
                        getCategoryById(categories, key, count),
                        new BaseGameItem(parseJsonArrayToList(jsonObject.getJSONArray("games")),
                                Integer.parseInt(count)
                        )
                ));
            }
            return temp;

        } catch (JSONException e) {
            // One malformed entry discards the whole response, and the listener then gets a
            // success call with an empty list.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


    private Category getCategoryById(List<Category> categories, String key, String count) {
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            // Ids are matched ignoring case. The result is a new Category carrying this response's
            // count, so the shared list is left unchanged.
            if (category.getId().equalsIgnoreCase(key)) {
                return new Category(category.getId(), category.getName(), category.getTitle(), category.getStatus(), count);
            }
        }
        return new Category();
    }

    private List<GameItem> parseJsonArrayToList(JSONArray gamesArray) {
        // The TypeToken keeps the generic type, so Gson builds a List of GameItem rather than raw
        // maps.
        return new Gson().fromJson(String.valueOf(gamesArray), new TypeToken<List<GameItem>>() {
        }.getType());
    }
}
