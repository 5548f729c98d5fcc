/*
 * Shows one train segment of a booked order: its tickets, fare, on-board meal, toolbar actions and
 * the cancel, exchange and justification buttons. onCreate binds views and calls initData, which
 * reads the segment id from the router parameters and loads the Segment asynchronously from
 * SegmentStore. Its callback records the screen view and hands the segment to the presenter's
 * getOrder. When updateOrder receives the Order, it fills the fare views, builds the ticket pager
 * and only then calls initUi, so initUi and the click handlers read the segment and order fields
 * that those two steps set.
 */
package com.veldenix.TGVVeldenix.ui.myticket.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Fare;
import com.veldenix.TGVVeldenix.backend.model.OnBoardService;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.model.Ticket;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.store.StationStore;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixPositiveDialog;
import com.veldenix.TGVVeldenix.ui.myticket.presenter.MyOrderPresenter;
import com.veldenix.TGVVeldenix.ui.myticket.presenter.MyOrderPresenterImpl;
import com.veldenix.TGVVeldenix.ui.travel.TravelFragment;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.DateUtils;
import com.veldenix.TGVVeldenix.util.IntentUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyTravelActivity extends ReturnToolbarActivity implements MyTravelView {

    /**
     * Bundle keys for the cancel and exchange screens; both carry the string ids of the current
     * order and segment.
     */
    public static final String EXTRA_ORDER_ID = "extra.mytravel.order.id";
    public static final String EXTRA_SEGMENT_ID = "extra.mytravel.segment.id";
    /**
     * ONBOARDSERVICES_RAP is matched against an on-board service code in initUi; the four
     * constants after it are matched against that service's type to pick the meal icon and text.
     */
    public static final String ONBOARDSERVICES_RAP = "RAP";
    public static final String ONBOARDSERVICES_RAP_BRE = "BRE";
    public static final String ONBOARDSERVICES_RAP_LUN = "LUN";
    public static final String ONBOARDSERVICES_RAP_SNA = "BRU";
    public static final String ONBOARDSERVICES_RAP_DIN = "DIN";
    @BindView(R.id.button_cancel)
    Button btnCancel;
    @BindView(R.id.button_justification)
    Button btnJustification;
    @BindView(R.id.button_exchange)
    Button btnExchange;
    @BindView(R.id.layout_button_active)
    LinearLayout layoutActive;
    @BindView(R.id.text_file)
    TextView tvFile;
    @BindView(R.id.text_flexibility)
    TextView tvFlexibility;
    @BindView(R.id.text_price)
    TextView tvPrice;
    @BindView(R.id.iv_more)
    ImageButton ivMore;
    @BindView(R.id.action_menu_right)
    ActionMenuView menuRight;
    @BindView(R.id.pager_ticket)
    ViewPager pagerTicket;
    @BindView(R.id.pager_indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.image_ticket_back)
    ImageView ivBack;
    @BindView(R.id.image_ticket_next)
    ImageView ivNext;
    @BindView(R.id.image_restaurant)
    ImageView ivRestaurant;
    @BindView(R.id.layout_restaurant)
    LinearLayout layoutRestaurant;
    @BindView(R.id.text_restaurant)
    TextView tvRestaurant;

    /**
     * Holds this activity, so the anonymous menu listener can pass it to
     * router.navigateToNewActivity with a cast.
     */
    Context context;
    /**
     * Null until updateOrder runs; changePage tests for that, and onClickJustification casts it to
     * TicketPagerAdapter.
     */
    PagerAdapter pagerTicketAdapter;
    Segment segment;
    Order order;
    /**
     * Loader shown while a justification is requested; openMail dismisses it, and onDestroy
     * dismisses it too so it does not outlive the window.
     */
    VeldenixLoaderDialog dialog;
    Menu menu;

    TravelFragment fragment;
    /**
     * Built at field initialisation with this activity as its view, so it exists before onCreate
     * runs.
     */
    MyOrderPresenter presenter = new MyOrderPresenterImpl(this);

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and @OnClick handlers; it must come before initData,
        // whose callbacks reach those views.
        ButterKnife.bind(this);

        context = this;
        dialog = new VeldenixLoaderDialog(this);

        initData();
    }

    private void initUi() {
        // The segment field is read directly here, so initUi must not run before the SegmentStore
        // callback has set it.
        fragment = (TravelFragment) getSupportFragmentManager().findFragmentById(R.id.viewer);
        fragment.setTravel(segment);
        fragment.setClassVisibility(View.GONE);

        OnBoardService service = null;
        // Takes the first on-board service whose code is RAP; any later RAP entries are ignored.
        for (int i = 0; i < segment.getOnBoardServices().size(); i++) {
            if (segment.getOnBoardServices().get(i).getCode().equals(ONBOARDSERVICES_RAP)) {
                service = segment.getOnBoardServices().get(i);
                break;
            }
        }

        if (service != null) {
            // A RAP service whose type matches none of the four cases leaves the restaurant row
            // visible with its layout defaults.
            switch (service.getType()) {
                case ONBOARDSERVICES_RAP_BRE:
                    ivRestaurant.setImageResource(R.drawable.ic_petit_dejeuner_rvb);
                    tvRestaurant.setText(R.string.meal_tui_breakfast);
                    break;
                case ONBOARDSERVICES_RAP_LUN:
                    ivRestaurant.setImageResource(R.drawable.ic_dejeuner_diner_rvb);
                    tvRestaurant.setText(R.string.meal_tui_lunch);
                    break;
                case ONBOARDSERVICES_RAP_SNA:
                    ivRestaurant.setImageResource(R.drawable.ic_collation_rvb);
                    tvRestaurant.setText(R.string.meal_tui_snack);
                    break;
                case ONBOARDSERVICES_RAP_DIN:
                    ivRestaurant.setImageResource(R.drawable.ic_dejeuner_diner_rvb);
                    tvRestaurant.setText(R.string.meal_tui_dinner);
                    break;
            }
        } else {
            layoutRestaurant.setVisibility(View.GONE);
        }

        // The branch order decides the result: isPastDelayedHours is tested first, so when it and
        // isPast are both true, exchange and justification show rather than justification alone.
        if (presenter.isPastDelayedHours(segment, 1)) {
            btnCancel.setVisibility(View.GONE);
            btnExchange.setVisibility(View.VISIBLE);
            btnJustification.setVisibility(View.VISIBLE);
        } else if (presenter.isPast(segment)) {
            btnCancel.setVisibility(View.GONE);
            btnExchange.setVisibility(View.GONE);
            btnJustification.setVisibility(View.VISIBLE);
        } else if (presenter.isCancelled(segment)) {
            // ticket annule
            btnCancel.setVisibility(View.GONE);
            btnExchange.setVisibility(View.GONE);
            btnJustification.setVisibility(View.GONE);
        } else {
            // For an upcoming segment both buttons stay visible; a presenter refusal only disables
            // them, so they show but cannot be tapped.
            if (!presenter.isExchangeable(order, segment)) {
                btnExchange.setEnabled(false);
            }

            if (!presenter.isCancellable(order, segment)) {
                btnCancel.setEnabled(false);
            }

            // ticket à venir
            btnCancel.setVisibility(View.VISIBLE);
            btnExchange.setVisibility(View.VISIBLE);
            btnJustification.setVisibility(View.GONE);
        }

        // Counts the order's tickets whose segment ids contain the segment's old id, the same test
        // TicketPagerAdapter uses to choose its pages.
        int ticketPerSegment = 0;
        for (int i = 0; i < order.getTickets().size(); i++) {
            if (order.getTickets().get(i).getSegmentIds().contains(segment.getOldId())) {
                ticketPerSegment++;
            }
        }

        // With one matching ticket, or none, the indicator and arrows are hidden. The count
        // ignores the placeholder pages the adapter adds when nothing matches, so three passengers
        // without tickets give three pages and no arrows.
        if (ticketPerSegment < 2) {
            indicator.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.INVISIBLE);
            ivNext.setVisibility(View.INVISIBLE);
        }

        // Makes the framework call onPrepareOptionsMenu again; segment is now set, so initMenu can
        // add the station-dependent right-hand items.
        invalidateOptionsMenu();
    }

    private void initData() {
        String segmentId = getSegmentId();

        new SegmentStore().findById(segmentId, new ObjectStore.Callback<Segment>() {
            @Override
            public void onReceive(Segment result, From from) {
                segment = result;

                if (segment.isCancel()) {
                    VeldenixApplication.trackScreenView("Billet_Annule");
                } else if (segment.isFuture()) {
                    VeldenixApplication.trackScreenView("Billet");
                } else {
                    VeldenixApplication.trackScreenView("Billet_Passe");
                }

                // Hands off to the presenter; the screen is filled only when updateOrder later
                // receives the order.
                getOrder(segment);
            }

            @Override
            public void onError(String msg) {
                showError(msg);
            }
        });
    }

    private void getOrder(Segment segment) {
        presenter.getOrder(segment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(initMenu(menu));
    }

    /**
     * Rebuilds the menus each time the options menu is prepared
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every prepare passes through initMenu, so items are rebuilt from the current segment
        // instead of piling up.
        return super.onPrepareOptionsMenu(initMenu(menu));
    }

    /**
     * Clears all three menus, resets both listeners, then inflates the back button into menuLeft
     * and, when known, the ticket actions into menuRight. The menu it returns is the cleared one,
     * so the visible actions live only in the two ActionMenuViews.
     */
    private Menu initMenu(Menu menu) {
        menuRight.getMenu().clear();
        menuLeft.getMenu().clear();
        menu.clear();

        menuRight.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_taxi:
                        // Opens a deep link only when IntentUtil.checkDeepLink accepts the intent;
                        // otherwise the tap is consumed and nothing happens.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cou:" + "//...."));
                        if (IntentUtil.checkDeepLink(intent)) {
                            startActivity(intent);
                        }
                        return true;
                    case R.id.action_correspondance:
                        VeldenixApplication.trackEvent("MesVoyages",
                                "Billet_TrainConnexion", null);

                        Bundle extras = new Bundle();
                        // Sends the arrival station and the departure time, formatted with the
                        // departure station id, to the route named correspondances.
                        extras.putString("extras.station.code", segment.getArrivalStationId());
                        extras.putString("extras.train.date", DateUtils.dateToString(
                                segment.getDepartureDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", segment.getDepartureStationId()));

                        router.navigateToNewActivity((MyTravelActivity) context, "correspondances", extras);
                        return true;
                    case R.id.action_add_calendar:
                        VeldenixApplication.trackEvent("MesVoyages", "Billet_Calendrier", null);

                        addToCalendar();
                        return true;
                }

                return false;
            }
        });

        menuLeft.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_back) {
                    actionBack();
                    return true;
                }

                return false;
            }
        });

        getMenuInflater().inflate(R.menu.menu_simple_back_button, menuLeft.getMenu());

        // With no segment yet, or no station for the arrival id, menuRight stays empty. An arrival
        // country of CH inflates menu_my_ticket; any other country inflates menu_my_ticket_fr.
        if (segment != null) {
            final Station station = new StationStore().findById(segment.getArrivalStationId());
            if (station != null) {
                if (!station.getCountry().equals("CH")) {
                    getMenuInflater().inflate(R.menu.menu_my_ticket_fr, menuRight.getMenu());
                } else {
                    getMenuInflater().inflate(R.menu.menu_my_ticket, menuRight.getMenu());
                }
            }
        }

        return menu;
    }

    /**
     * Builds a calendar insert from the departure and arrival times in epoch milliseconds, not
     * all-day, with the arrival station as location and in the title.
     */
    private void addToCalendar() {
        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(segment.getDepartureDate());
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(segment.getArrivalDate());

        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("beginTime", beginTime.getTimeInMillis());
        intent.putExtra("allDay", false);
        intent.putExtra("endTime", endTime.getTimeInMillis());
        intent.putExtra("eventLocation", segment.getArrivalStation());
        intent.putExtra("title", String.format(getString(R.string.ticket_tui_calendartitle), segment.getArrivalStation()));
        startActivity(intent);
    }

    @Override
    public void updateOrder(Order order, final Segment segment) {
        this.order = order;

        tvFile.setText(order.getPnrReference());
        // With no fares, the price and flexibility views keep their previous text and ivMore gets
        // no listener here.
        if (segment.getFares().size() > 0) {
            tvPrice.setText(segment.getFares().get(0).getFareName());

            String flexLabel = "";

            // Maps flexibility levels 0, 1 and 2 to labels; any other level leaves flexLabel
            // empty, so the flexibility text is blanked.
            switch (segment.getFares().get(0).flexibilityLevel) {
                case 0: {
                    flexLabel = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_noflex);
                    break;
                }
                case 1: {
                    flexLabel = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_semiflex);
                    break;
                }
                case 2: {
                    flexLabel = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_flex);
                    break;
                }
            }

            tvFlexibility.setText(flexLabel);
            // Copied into a final local so the anonymous listener can capture it.
            final String finalFlex = flexLabel;
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fare fare = segment.getFares().get(0);

                    String label = "";
                    // Joins the first fare's micro-condition labels with a blank line between
                    // them: labels A and B give "A\n\nB", and no conditions give an empty string.
                    for (int i = 0; i < fare.getMicroConditions().size(); i++) {
                        if (i > 0) {
                            label += "\n\n";
                        }
                        label += fare.getMicroConditions().get(i).getLabel();
                    }

                    VeldenixPositiveDialog dialog = new VeldenixPositiveDialog(MyTravelActivity.this, finalFlex, label);
                    dialog.show();
                }
            });
        }

        // A segment that is neither past nor cancelled counts as active; each ticket fragment
        // receives this flag.
        boolean isActive = !(presenter.isPast(segment) || presenter.isCancelled(segment));

        // Each call replaces the adapter and adds one more page listener to the same pager, which
        // only tracks a passenger switch.
        pagerTicketAdapter = new TicketPagerAdapter(getSupportFragmentManager(), order, segment, isActive);
        pagerTicket.setAdapter(pagerTicketAdapter);
        pagerTicket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                VeldenixApplication.trackEvent("MesVoyages", "Billet_SwitchPassager", null);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        indicator.setViewPager(pagerTicket);

        // Runs last because initUi needs the order set at the top of this method and the adapter
        // built just above.
        initUi();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.image_ticket_back)
    public void onClickBack() {
        changePage(-1);
    }

    @OnClick(R.id.image_ticket_next)
    public void onClickNext() {
        changePage(1);
    }

    /**
     * Does nothing until updateOrder has set the adapter. A target outside 0..count-1 is ignored,
     * so -1 on page 0 does nothing. The move is posted 100 ms later.
     */
    public void changePage(int offset) {
        if (pagerTicketAdapter == null) {
            return;
        }
        final int count = pagerTicketAdapter.getCount();

        // On page 2 of 3, an offset of +1 gives 3, which equals the count and is ignored.
        final int page = pagerTicket.getCurrentItem() + offset;
        if (page < 0 || page >= count) {
            return;
        }

        pagerTicket.postDelayed(new Runnable() {
            @Override
            public void run() {
                pagerTicket.setCurrentItem(page);
            }
        }, 100);
    }

    private String getSegmentId() {
        String message = null;

        // Uses the first router parameter as the segment id; a missing or empty list, a null entry
        // or the literal text "null" all give null.
        ArrayList<String> extraParameters = getIntent().getStringArrayListExtra("extras.router.parameters");
        if (extraParameters != null) {
            if (extraParameters.size() > 0 && extraParameters.get(0) != null && !extraParameters.get(0).equals("null")) {
                message = extraParameters.get(0);
            }
        }

        return message;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_travel;
    }

    /**
     * Reads order and segment without null checks, unlike onClickExchangeResume, so it relies on
     * both loads having finished.
     */
    @OnClick(R.id.button_cancel)
    public void onClickCancel() {
        VeldenixApplication.trackEvent("MesVoyages",
                "Billet_Annule", null);

        Bundle extras = new Bundle();
        extras.putString(EXTRA_ORDER_ID, order.getId());
        extras.putString(EXTRA_SEGMENT_ID, segment.getId());
        router.navigateToNewActivity(this, "cancel", extras);
    }

    @OnClick(R.id.button_exchange)
    public void onClickExchangeResume() {
        VeldenixApplication.trackEvent(
                "MesVoyages",
                "Billet_Echange", null);

        // A missing order or segment is sent as the id "-1" so the exchange route always gets both
        // keys.
        Bundle bundle = new Bundle();
        if (order != null) {
            bundle.putString(EXTRA_ORDER_ID, order.getId());
        } else {
            bundle.putString(EXTRA_ORDER_ID, "-1");
        }
        if (segment != null) {
            bundle.putString(EXTRA_SEGMENT_ID, segment.getId());
        } else {
            bundle.putString(EXTRA_SEGMENT_ID, "-1");
        }

        router.navigateToNewActivity(this, "exchangeresult", bundle);
    }

    public void onClickStationInformation(boolean isDeparture) {
        Bundle extras = new Bundle();
        if (isDeparture) {
            extras.putString("station_information.extras.station_id", segment.getDepartureStationId());
        } else {
            extras.putString("station_information.extras.station_id", segment.getArrivalStationId());
        }

        router.navigateToNewActivity(this, "stationinformation", extras);
    }

    @OnClick(R.id.button_justification)
    public void onClickJustification() {
        VeldenixApplication.trackEvent("MesVoyages", "Billet_Justificatif", null);

        // The ticket on the current pager page, which may be a placeholder whose only field set is
        // the passenger id.
        Ticket currentTicket = ((TicketPagerAdapter) pagerTicketAdapter).tickets.get(pagerTicket.getCurrentItem());

        // the last passenger matching the ticket wins
        String passengerName = null;
        for (int i = 0; i < order.getPassengers().size(); i++) {
            if (currentTicket.getPassengerId().equals(order.getPassengers().get(i).getId())) {
                passengerName = order.getPassengers().get(i).getLastName() + " " + order.getPassengers().get(i).getFirstName();
            }
        }

        // Requests the justification for the current ticket's tcn in PDF form. The loader is shown
        // after the request starts and stays up until openMail dismisses it.
        presenter.getJustification(currentTicket.getTcn(), order.getId(), passengerName, "PDF", true);
        dialog.show();
    }

    @Override
    public void openMail(String content) {
        // A mailto intent with no address and an empty subject; the justification content goes in
        // as the body.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        // Dismissed before leaving so the loader is gone when the user returns.
        dialog.dismiss();
        startActivity(sendIntent);
    }

    @OnClick(R.id.text_price)
    void onClickPrice() {
        // Only records the tap; the price view has no other action.
        VeldenixApplication.trackEvent("MesVoyages", "Billet_Offre", null);
    }

    /**
     * Pages the order's tickets for one segment, one PassengerTicketFragment per ticket.
     */
    private static class TicketPagerAdapter extends FragmentPagerAdapter {
        public List<Ticket> tickets;
        Order order;
        boolean isActive;

        /**
         * Keeps tickets whose segment ids contain the segment's old id. When none match, it adds
         * one blank Ticket per passenger, so an order with two passengers still gets two pages.
         */
        TicketPagerAdapter(FragmentManager fm, Order order, Segment segment, boolean active) {
            super(fm);

            this.order = order;

            tickets = new ArrayList<>();
            for (int i = 0; i < order.getTickets().size(); i++) {
                if (order.getTickets().get(i).getSegmentIds().contains(segment.getOldId())) {
                    tickets.add(order.getTickets().get(i));
                }
            }

            // no ticket for this segment: one empty ticket per passenger
            if (tickets.size() == 0) {
                for (int i = 0; i < order.getPassengers().size(); i++) {
                    Ticket ticket = new Ticket();
                    ticket.setPassengerId(order.getPassengers().get(i).getId());

                    tickets.add(ticket);
                }
            }

            isActive = active;
        }

        @Override
        public int getCount() {
            return tickets.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its ticket, the order id and the shared isActive flag.
            return PassengerTicketFragment.newInstance(tickets.get(position), order.getId(), isActive);
        }
    }
}
