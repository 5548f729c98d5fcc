/*
 * Shows one passenger's ticket: the passenger's name, plus either a QR image requested through a
 * presenter or a receipt layout. newInstance packs the name, order id, TCN, QR flag and active
 * flag into the arguments. onCreate unpacks them and creates the presenter. onViewCreated chooses
 * which parts are visible and, for an active QR ticket, asks the presenter for a BARCODE_2D image.
 * That image comes back through one of the updateQR methods, either as a URL or as a bitmap.
 */
package com.veldenix.TGVVeldenix.ui.myticket.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Passenger;
import com.veldenix.TGVVeldenix.backend.model.Ticket;
import com.veldenix.TGVVeldenix.backend.store.PassengerStore;
import com.veldenix.TGVVeldenix.ui.myticket.presenter.PassengerTicketContract;
import com.veldenix.TGVVeldenix.ui.myticket.presenter.PassengerTicketPresenter;
import com.squareup.picasso.Picasso;

public class PassengerTicketFragment extends Fragment implements PassengerTicketContract.View
{
    /**
     * Created in onCreate with this fragment as its view, before onViewCreated uses it.
     */
    PassengerTicketContract.Presenter presenter;

    @BindView(R.id.text_name)
    TextView tvName;
    @BindView(R.id.image_qr)
    ImageView ivQR;
    @BindView(R.id.layout_receipt)
    LinearLayout layoutReceipt;

    private String passengerName;
    private boolean ticketQr;
    private boolean isActive;

    public static final String EXTRA_PASSENGER_NAME = "extras.passenger.name";
    public static final String EXTRA_ORDER_ID = "extras.order.id";
    public static final String EXTRA_PASSENGER_TCN = "extras.passenger.tcn";
    public static final String EXTRA_PASSENGER_QR = "extras.passenger.qr";
    public static final String EXTRA_ORDER_ACTIVE = "extras.order.active";

    public static final String PDF_VALUE = "PDF";
    public static final String BARCODE_VALUE = "BARCODE_2D";

    public String orderId;
    public String tcn;


    @Override
    public void onCreate (@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        presenter = new PassengerTicketPresenter(this);
        Bundle bundle = getArguments();
        // The name defaults to empty because newInstance omits the key when the passenger is not
        // found.
        passengerName = bundle.getString(EXTRA_PASSENGER_NAME, "");
        orderId = bundle.getString(EXTRA_ORDER_ID);
        tcn = bundle.getString(EXTRA_PASSENGER_TCN);
        // The QR flag defaults to false because newInstance writes it only when it is true.
        ticketQr = bundle.getBoolean(EXTRA_PASSENGER_QR, false);
        isActive = bundle.getBoolean(EXTRA_ORDER_ACTIVE, true);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_passenger_ticket, container, false);
        // Fills the @BindView fields from the inflated layout; onViewCreated needs them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        tvName.setText(passengerName);

        // Four cases: QR and active shows the QR and fetches it; QR and inactive hides both; no QR
        // and active shows the receipt; no QR and inactive hides both.
        if (ticketQr)
        {
            layoutReceipt.setVisibility(View.GONE);
            ivQR.setVisibility(View.VISIBLE);
            if (isActive)
            {
                presenter.getQR(orderId, tcn, BARCODE_VALUE, passengerName, false);
            }
        } else
        {
            layoutReceipt.setVisibility(View.VISIBLE);
            ivQR.setVisibility(View.GONE);
        }

        // This runs after the branch above and overrides it, so an inactive order shows only the
        // name.
        if (!isActive)
        {
            ivQR.setVisibility(View.GONE);
            layoutReceipt.setVisibility(View.GONE);
        }
    }

    public static PassengerTicketFragment newInstance (Ticket ticket, String orderId, boolean isActive)
    {
        // A new PassengerStore resolves the ticket's passenger id; when the result is null, the
        // name key stays unset.
        Passenger p = new PassengerStore().findById(ticket.getPassengerId());
        PassengerTicketFragment passengerNumberFragment = new PassengerTicketFragment();
        Bundle bundle = new Bundle();
        if (p != null)
        {
            // The name is stored last name first, separated by a single space.
            bundle.putString(EXTRA_PASSENGER_NAME, p.getLastName() + " " + p.getFirstName());
        }
        bundle.putString(EXTRA_ORDER_ID, orderId);
        bundle.putString(EXTRA_PASSENGER_TCN, ticket.getTcn());
        // The QR is used only when the eligibility list exists and contains BARCODE_2D; a null
        // list means a receipt.
        if (ticket.getSupportKindEligibilities() != null && ticket.getSupportKindEligibilities().contains(PassengerTicketFragment.BARCODE_VALUE))
        {
            bundle.putBoolean(EXTRA_PASSENGER_QR, true);
        }
        bundle.putBoolean(EXTRA_ORDER_ACTIVE, isActive);

        passengerNumberFragment.setArguments(bundle);
        return passengerNumberFragment;
    }

    @Override
    public void updateQR (String URL)
    {
        // getContext is null once the fragment is detached, and in that case the URL is dropped.
        if (getContext()!=null)
        {
            // Picasso loads the URL and puts the resulting image into ivQR.
            Picasso.with(getContext()).load(URL).into(ivQR);

        }

    }

    /**
     * Unlike the URL variant, this one has no context check and writes to ivQR directly.
     */
    @Override
    public void updateQR (Bitmap bmp)
    {
        ivQR.setImageBitmap(bmp);
    }


}
