/*
 * Robolectric tests of TournamentManager. They cover keeping result items by id, per-item
 * indicator state, reset, and filtering the stored favorites against the kept items.
 */
package com.renbevia.controllers.data.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.renbevia.models.requests.tournament.ResultItem;
import com.renbevia.utils.views.circular_indicator_button.BetCoCircularIndicatorButton;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TournamentManagerTest {
    private final TournamentManager manager = new TournamentManager();

    @Test
    public void keepsResultItemsAndFavorites() {
        // Two items share id 2, so adding the fourth checks replacement by id.
        ResultItem[] items = new Gson().fromJson("[{'id': 1}, {'id': 2}, {'id': 3}, {'id': 2}]", ResultItem[].class);
        // Adds the first three items, with ids 1, 2 and 3.
        manager.addAll(Arrays.asList(items).subList(0, 3));
        manager.add(items[3]);
        // The later id-2 item is expected to replace the earlier one, so the count stays 3.
        assertSame(items[3], manager.getResultItem(2));
        assertEquals(3, manager.getValues().size());
        assertTrue(manager.isResultItemExists(3));
        assertFalse(manager.isResultItemExists(9));
        // Null is expected to be a storable state, unlike an unknown id, which throws.
        manager.setState(1, null);
        assertNull(manager.getState(1));
        items[0].setParticipated(true);
        // Reset is expected to restore DEFAULT states and clear participated flags.
        manager.reset();
        assertEquals(BetCoCircularIndicatorButton.State.DEFAULT, manager.getState(1));
        assertFalse(items[0].isParticipated());
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the favorites are stored before getFavoriteValues reads
        // them.
        context.getSharedPreferences("favorites", Context.MODE_PRIVATE).edit().putString("tournaments", "[{'id': 3}, {'id': 9}, {'id': 1}]").commit();
        // Stored ids are 3, 9 and 1. Id 9 is not kept and is expected to drop out, leaving the
        // manager's own instances in stored order: items[2], then items[0].
        assertEquals(Arrays.asList(items[2], items[0]), manager.getFavoriteValues(context));
    }

    @Test
    public void unknownIdsThrow() {
        // Both state calls are expected to throw NullPointerException for an id never added.
        assertThrows(NullPointerException.class, () -> manager.setState(9, null));
        assertThrows(NullPointerException.class, () -> manager.getState(9));
    }
}
