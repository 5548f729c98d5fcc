/*
 * Builds the date header shown above a list of found travels: each header holds one day and draws
 * a previous-day button, a centre button that opens a date picker, and a next-day button.
 * bindViewHolder fills the buttons from date, enables or disables the outer ones against minDate
 * and maxDate, and attaches click handlers. Every handler ends in the private onClick, which
 * stores the chosen day in date, clears the adapter's selection and reports the day and direction
 * to the listener. The row position decides the title and whether the row counts as the outward
 * leg.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.exchange.ExchangeResultActivity;
import com.veldenix.TGVVeldenix.ui.timetable.SearchResultActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.util.DateUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Header extends AbstractHeaderItem<Header.MyViewHolder> {

    /**
     * Day this header stands for, shown on the centre button; onClick replaces it whenever the
     * user picks another day.
     */
    private Date date;
    private TravelsFlexibleAdapter.OnClickDateListener listener;
    private Context context;
    /**
     * Set by the constructor, but bindViewHolder passes a flag worked out from the row position to
     * the listener instead of this field.
     */
    public boolean isGoing = true;
    /**
     * Optional lower and upper bounds for selectable days; a null minDate falls back to
     * today-based checks, and a null maxDate means no upper limit.
     */
    private Date minDate;
    private Date maxDate;

    public Header(Date date, TravelsFlexibleAdapter.OnClickDateListener listener, Activity context, boolean isGoing, Date minDate, Date maxDate) {
        this.date = date;
        this.listener = listener;
        this.context = context;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.isGoing = isGoing;
    }

    /**
     * Leaves both bounds null, so the today-based rules apply.
     */
    public Header(Date date, TravelsFlexibleAdapter.OnClickDateListener listener, Activity context, boolean isGoing) {
        this(date, listener, context, isGoing, null, null);
    }

    @Override
    public boolean equals(Object inObject) {
        // Two headers are equal when their dates are equal, whatever their listener, bounds or
        // direction; date must be non-null here and in hashCode.
        if (inObject instanceof Header) {
            Header inItem = (Header) inObject;
            return this.date.equals(inItem.date);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes date alone, matching equals.
        return date.hashCode();
    }

    @Override
    public MyViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent, since the RecyclerView attaches the row itself.
        return new MyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, MyViewHolder holder, int position, List payloads) {

        // The first row gets the outward title and no separator; any later row gets the other
        // title and a visible separator.
        if (position == 0) {
            holder.tvDirection.setText(R.string.timetableresults_tui_way);
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.tvDirection.setText(R.string.timetableresults_tui_result);
            holder.separator.setVisibility(View.VISIBLE);
        }

        // Direction reported to the listener: true only for the row at position 0.
        final boolean isGoing = (position == 0);

        //bouton jour -1
        holder.btnLeft.setText(DateUtils.dateToString(DateUtils.addDay(date, -1), "dd MMM"));
        holder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof ExchangeResultActivity) {
                    VeldenixApplication.trackEvent("MesVoyages", "Billet_Dates", null);
                } else if (context instanceof SearchResultActivity) {
                    VeldenixApplication.trackEvent("Horaires", "Horaires_Dates", null);
                }

                // The previous day is computed at click time, so it follows any earlier change to
                // date.
                Header.this.onClick(DateUtils.addDay(date, -1), isGoing, position, adapter);
            }
        });

        // Set when the previous-day button has to be disabled.
        boolean beforeIntervalMinMax = false;

        //intervalle MIN
        if (minDate == null) {
            // Without minDate the button is disabled when the previous day is before today, unless
            // DateUtils.isSameDayMonth matches it with the current date.
            if (DateUtils.isBeforeToday(DateUtils.addDay(date, -1))) {
                if (!DateUtils.isSameDayMonth(DateUtils.addDay(date, -1), new Date())) {
                    beforeIntervalMinMax = true;
                }
            }
        } else {
            // addDate is a copy of date moved to midnight before it is compared with minDate.
            Date addDate = new Date(date.getTime());
            addDate.setHours(0);
            addDate.setMinutes(0);
            addDate.setSeconds(0);
            // Example: with minDate 10 March 00:00 and date 9 March 08:00, addDate becomes 9 March
            // 00:00, which is before minDate, so the button is disabled.
            if (addDate.before(minDate)) {
                beforeIntervalMinMax = true;
            }
        }


        // Both branches set the enabled state and colour explicitly because a recycled holder may
        // still carry another row's state.
        if (beforeIntervalMinMax) {
            holder.btnLeft.setEnabled(false);
            holder.btnLeft.setTextColor(VeldenixApplication.getContext().getResources().getColor(R.color.greyLighter));
        } else {
            holder.btnLeft.setEnabled(true);
            holder.btnLeft.setTextColor(VeldenixApplication.getContext().getResources().getColor(R.color.greyWarm));
        }


        holder.btnCenter.setText(DateUtils.dateToString(date, "dd MMM"));
        holder.btnCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof ExchangeResultActivity) {
                    VeldenixApplication.trackEvent("MesVoyages", "Billet_DatesCalendrier", null);
                } else if (context instanceof SearchResultActivity) {
                    VeldenixApplication.trackEvent("Horaires", "Horaires_DatesCalendrier", null);
                }

                // The picker opens on the header's current day.
                final Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picked year, month and day are set on a calendar for the current
                        // moment, so the new date keeps the present time of day, not the old
                        // date's.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.YEAR, year);
                        date = calendar.getTime();
                        Header.this.onClick(date, isGoing, position, adapter);
                    }
                };

                DatePickerDialog dp = new DatePickerDialog(context, R.style.datepicker, d,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                // Without minDate the picker cannot go before now; otherwise minDate is the floor,
                // and maxDate caps the range only when set.
                if (minDate == null) {
                    dp.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime());
                } else {
                    dp.getDatePicker().setMinDate(minDate.getTime());
                }

                if (maxDate != null) {
                    dp.getDatePicker().setMaxDate(maxDate.getTime());
                }

                dp.show();
            }
        });
        holder.btnRight.setText(DateUtils.dateToString(DateUtils.addDay(date, 1), "dd MMM"));
        holder.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof ExchangeResultActivity) {
                    VeldenixApplication.trackEvent("MesVoyages", "Billet_Dates", null);
                } else if (context instanceof SearchResultActivity) {
                    VeldenixApplication.trackEvent("Horaires", "Horaires_Dates", null);
                }

                // The next day is computed at click time from the current date.
                Header.this.onClick(DateUtils.addDay(date, 1), isGoing, position, adapter);
            }
        });

        // The next-day button is disabled once the day after date is past maxDate. Unlike the left
        // button, its text colour is not changed.
        if (maxDate != null && DateUtils.addDay(date, 1).after(maxDate)) {
            holder.btnRight.setEnabled(false);
        } else {
            holder.btnRight.setEnabled(true);
        }

        // On the exchange screen the direction title is hidden; nothing in this method makes it
        // visible again for that context.
        if (context instanceof ExchangeResultActivity) {
            holder.tvDirection.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new day before anything else, so date already holds it while the listener runs.
     * Then it clears the selection of a TravelsFlexibleAdapter and calls the listener's onClick,
     * then onUpdate with this row's position.
     */
    private void onClick(Date inDate, boolean isGoing, int position, FlexibleAdapter adap) {
        this.date = inDate;
        // Adapters of other types skip the selection reset.
        if (adap instanceof TravelsFlexibleAdapter) {
            ((TravelsFlexibleAdapter) adap).resetSelection();
        }
        listener.onClick(date, isGoing);
        listener.onUpdate(position);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_header_found_travels;
    }

    /**
     * Holder for one header row; ButterKnife fills its fields from the inflated layout in the
     * constructor.
     */
    class MyViewHolder extends FlexibleViewHolder {

        @BindView(R.id.tv_direction)
        TextView tvDirection;
        @BindView(R.id.button_date_left)
        CustomButton btnLeft;
        @BindView(R.id.button_date)
        CustomButton btnCenter;
        @BindView(R.id.button_date_right)
        CustomButton btnRight;
        @BindView(R.id.separator)
        View separator;

        MyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            ButterKnife.bind(this, view);
        }
    }
}
