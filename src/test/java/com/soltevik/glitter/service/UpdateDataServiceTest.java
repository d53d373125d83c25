/*
 * Checks that the update service started by home fetches the album pages again and flags with
 * isFromNotif only photos not stored before. One stored photo is forgotten first, so the refetch
 * stores it anew and marks it true.
 */
package com.soltevik.glitter.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTestCase;
import testsupport.Screens;

public class UpdateDataServiceTest extends AppTestCase {
    @Test
    public void serviceFetchesTheAlbumPagesAgainAndMarksTheNewPhotosFromNotif() {
        HomeActivity home = Screens.startHome();
        // Home's first fetch stores the three nature photos, none flagged.
        waitFor(() -> fromNotif("nature").size() == 3);
        assertEquals(List.of(false, false, false), fromNotif("nature"));
        Screens.forget("nature1-03");

        Intent start = shadowOf(home).getNextStartedService();
        assertEquals(UpdateDataService.class.getName(), start.getComponent().getClassName());
        // The service intent that home started is replayed into a fresh service through create and
        // startCommand.
        Robolectric.buildService(UpdateDataService.class, start).create().startCommand(0, 1);
        waitFor(() -> fromNotif("nature").equals(List.of(false, false, true)));
    }

    /**
     * Maps the album's stored photos, in stored order, to their isFromNotif flags.
     */
    private static List<Boolean> fromNotif(String album) {
        return Screens.storedPhotos(album).stream().map(Photo::isFromNotif).toList();
    }
}
