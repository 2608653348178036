/*
 * Robolectric tests of CasinoInteractor against a local GamesServer started before each test on
 * the port of config.json's games_server_url. Requests take the real network path, and the helper
 * waits for the callback by idling the main looper, where RequestsManager posts its results. The
 * tests check how responses become CasinoItems, the caching in DataController, how errors and
 * failures are routed, and how slider widgets are padded.
 */
package com.renbevia.fragments.casino.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renbevia.config.ConfigManager;
import com.renbevia.controllers.data.DataController;
import com.renbevia.fragments.casino.listeners.OnGamesByCategory;
import com.renbevia.models.CasinoItem;
import com.renbevia.models.options.Category;
import com.renbevia.models.slider.SliderItem;
import com.renbevia.models.slider.Widget;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.GamesServer;

@RunWith(RobolectricTestRunner.class)
public class CasinoInteractorTest implements OnGamesByCategory {
    private HttpServer server;
    private Object result;

    @Before
    public void startServer() throws Exception {
        // The port comes from the configured URL so the interactor reaches this server. The URL
        // must name its port explicitly.
        server = GamesServer.start(new URL(ConfigManager.getConfig().getString("games_server_url")).getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void gamesByCategoryBecomeCasinoItems() throws Exception {
        // Only SLOTS has category metadata here. The second item, from another served category, is
        // expected to carry a Category whose id is null.
        DataController.getInstance().setCategoryList(Collections.singletonList(new Category("SLOTS", "slots", "Slot games", "on", "0")));
        // First call, for site 1 with no category filter.
        List<CasinoItem> items = (List<CasinoItem>) request(true, "1", null);
        assertEquals("Slot games", items.get(0).getCategory().getTitle());
        // The count of 3 and the third game's name come from the games the server serves.
        assertEquals(3, items.get(0).getBaseGameItem().getCount());
        assertEquals("Lucky Sevens", items.get(0).getBaseGameItem().getGames().get(2).getName());
        assertNull(items.get(1).getCategory().getId());
        // The first call's result is expected to become DataController's casino list as the same
        // object.
        assertSame(items, DataController.getInstance().getCasinoItemList());
        // A follow-up call (isFirstCall false) filtered to category "table" is expected to return
        // one item and leave the cached list unchanged.
        assertEquals(1, ((List<?>) request(false, "1", "table")).size());
        assertSame(items, DataController.getInstance().getCasinoItemList());
    }

    @Test
    public void serverErrorsAndFailuresReachTheListener() throws Exception {
        // Without site_id the server answers 400, so its body is expected as the error message.
        assertEquals("site_id is required", request(true, null, null));
        // With the server stopped the connection fails, and a Throwable is expected instead.
        server.stop(0);
        assertTrue(request(true, "1", null) instanceof Throwable);
    }

    @Test
    public void sliderItemsArePadded() {
        Widget a = new Widget();
        Widget b = new Widget();
        // An empty widget list is expected to come back as null widgets.
        assertNull(slider().getWidgets());
        // Widget uses identity equality, so these checks compare instances. One widget is expected
        // to repeat to 7 entries, and two are expected to alternate to 7.
        assertEquals(Collections.nCopies(7, a), slider(a).getWidgets());
        assertEquals(Arrays.asList(a, b, a, b, a, b, a), slider(a, b).getWidgets());
        // A list of three is expected back unchanged.
        assertEquals(Arrays.asList(a, b, a), slider(a, b, a).getWidgets());
    }

    private static SliderItem slider(Widget... widgets) {
        SliderItem sliderItem = new SliderItem();
        sliderItem.setWidgets(Arrays.asList(widgets));
        return new CasinoInteractor().getSliderItems(sliderItem);
    }

    /**
     * Clears result, starts the request, then idles the main looper every 10 ms for up to 500
     * rounds (about 5 seconds) until a callback fires. It returns null on timeout.
     */
    private Object request(boolean isFirstCall, String siteId, String categoryId) throws InterruptedException {
        result = null;
        new CasinoInteractor().getGamesByCategory(this, isFirstCall, "en", siteId, categoryId, null);
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            // Robolectric's main looper holds posted callbacks until it is idled, so without this
            // the listener would never run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    /**
     * Each callback stores its argument, so the type of result shows which path ran.
     */
    public void onGamesByCategorySuccess(List<CasinoItem> casinoItemList) {
        result = casinoItemList;
    }

    public void onGamesByCategoryError(String errorMessage) {
        result = errorMessage;
    }

    public void onGamesByCategoryThrowable(Throwable throwable) {
        result = throwable;
    }
}
