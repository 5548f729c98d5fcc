/*
 * Shows the trains departing from one station around a given time. The station code and timestamp
 * come from intent extras and are passed to a presenter, and a loader dialog stays up while the
 * request runs. The activity is the presenter's view: the presenter calls back into
 * updateConnection with the trains or errorConnection with a message. Either callback closes the
 * loader.
 */
package com.veldenix.TGVVeldenix.ui.connection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Train;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConnectionActivity extends ReturnToolbarActivity implements ConnectionContract.View {
    /**
     * Intent extra keys that a starting activity must supply; the date is read as a string in the
     * pattern parsed in initActivity.
     */
    public static final String EXTRAS_STATION_CODE = "extras.station.code";
    public static final String EXTRAS_TRAIN_DATE = "extras.train.date";

    @BindView(R.id.connections_recyclerv)
    RecyclerView recyclerConnection;
    private ConnectionContract.Presenter presenter;

    private ConnectionsAdapter connectionsAdapter;
    private VeldenixLoaderDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("TrainConnexion");
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.connection_tui_nav));

        // The presenter keeps this activity as its view and reports results back through the
        // ConnectionContract.View methods.
        presenter = new ConnectionPresenter(this);

        initActivity();
    }


    private void initActivity() {
        //RecyclerView
        connectionsAdapter = new ConnectionsAdapter(new ArrayList<Train>());


        recyclerConnection.setLayoutManager(new LinearLayoutManager(this));
        recyclerConnection.setAdapter(connectionsAdapter);
        //Presenter API request
        Bundle extras = getIntent().getExtras();
        String stationCode = extras.getString(EXTRAS_STATION_CODE);
        // The timestamp string must match this pattern: date, a literal T, time to the second,
        // then a zone offset.
        Date date = DateUtils.stringToDate(extras.getString(EXTRAS_TRAIN_DATE), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        presenter.getConnections(stationCode, date);
        // Whichever comes first closes the dialog: a callback or onDestroy.
        dialog = new VeldenixLoaderDialog(this);
        dialog.show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_connection;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initActivity created the dialog; a dialog left
        // showing on a destroyed activity leaks its window.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void updateConnection(List<Train> trains) {
        // Replaces the whole list rather than merging it with the rows already shown.
        connectionsAdapter.update(trains);
        if (dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void errorConnection(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (dialog.isShowing()) dialog.dismiss();
    }
}
