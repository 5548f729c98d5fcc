/*
 * Checks the connections board end to end: it starts the StandInBackend server, routes
 * "correspondances" with a station code and a train date three days ahead at 10:00 Paris time, and
 * builds ConnectionActivity from the intent the router queued. Once rows arrive, it lays the list
 * out and reads time, destination, train and track of the first two departures.
 */
package com.veldenix.TGVVeldenix.ui.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The departures board of a station from the train's time, opened from its route.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {

    @Test
    public void connectionsListTheStationDeparturesFromTheTrainTime() {
        StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // The calendar is built in the Europe/Paris zone, so setting HOUR_OF_DAY to 10 means 10:00
        // there. Seconds and milliseconds keep the clock's current values.
        Calendar trainTime = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
        trainTime.add(Calendar.DAY_OF_MONTH, 3);
        trainTime.set(Calendar.HOUR_OF_DAY, 10);
        trainTime.set(Calendar.MINUTE, 0);
        Bundle extras = new Bundle();
        extras.putString(ConnectionActivity.EXTRAS_STATION_CODE, "FRPLY");
        extras.putString(ConnectionActivity.EXTRAS_TRAIN_DATE, DateUtils.dateToString(trainTime.getTime(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "FRPLY"));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance(from).navigateToNewActivity(from, "correspondances", extras);
        // getNextStartedActivity removes the intent from the queue, so it is read once and reused
        // below to build the board.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), intent.getComponent().getClassName());
        ConnectionActivity board = Robolectric.buildActivity(ConnectionActivity.class, intent).setup().get();
        RecyclerView rows = board.findViewById(R.id.connections_recyclerv);
        StandInBackend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // getLatestDialog gives null if no dialog was ever shown, so this requires the board to
        // have shown one and closed it by the time rows exist.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Without an explicit measure and layout (1080 by 5000 pixels), the RecyclerView creates
        // no children. findViewHolderForAdapterPosition would then return null for every row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        String[][] expected = {{"10h14", "Genève Cornavin", "9765", "C"}, {"10h22", "Lausanne", "9263", "C"}};
        int[] columns = {R.id.connection_text_time, R.id.connection_text_detination, R.id.connection_text_train, R.id.connection_text_track};
        for (int row = 0; row < expected.length; row++) {
            for (int column = 0; column < columns.length; column++) {
                View item = rows.findViewHolderForAdapterPosition(row).itemView;
                assertEquals(expected[row][column], ((TextView) item.findViewById(columns[column])).getText().toString());
            }
        }
    }
}
