/*
 * Shows a journey's train segments in a RecyclerView, one row per Segment, all built from the same
 * layout and view holder. onBindViewHolder passes the holder its segment, position, list size,
 * arrow listener, current displayArrowRight flag and context. bind then fills in times, stations,
 * duration, train label, date, meal and separators. When the context is a SearchResultActivity,
 * bind asks it for station info for both ends, shows each info icon only when its callback calls
 * show, and sends taps on those icons back to it. Arrow buttons can appear only on the first row,
 * and their taps go to the OnClickArrow given at construction.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.OnBoardService;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.timetable.SearchResultActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Chooses which arrow the first row shows. It is read on each bind, so a change takes effect
     * only when rows are bound again.
     */
    public boolean        displayArrowRight = true;
    /**
     * When this is null bind hides both arrows, so no row offers an arrow.
     */
    private OnClickArrow  listener          = null;
    private Context       mContext;
    protected Router      router;
    /**
     * The list passed in is stored as given and is the only source for the item count and for
     * binding by position.
     */
    private List<Segment> mSegments;


    /**
     * ViewHolder : Top travel Item
     */
    class TopTravelDetailsViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * These fields are filled by the generated binding when the constructor calls
         * ButterKnife.bind. They are null after unbind.
         */
        @BindView(R.id.travel_text_date)
        CustomTextView tvDate;
        @BindView(R.id.details_travel_text_departure_time)
        CustomTextView tvDepartureTime;
        @BindView(R.id.details_travel_text_destination_time)
        CustomTextView tvDestinationTime;
        @BindView(R.id.details_travel_text_departure_station)
        CustomTextView tvDepartureStation;
        @BindView(R.id.details_travel_text_destination_station)
        CustomTextView tvDestinationStation;
        @BindView(R.id.details_travel_text_duration)
        CustomTextView tvDuration;
        @BindView(R.id.details_travel_image_station_info_left)
        AppCompatImageView imStationInfoLeft;
        @BindView(R.id.details_travel_image_station_info_right)
        AppCompatImageView imStationInfoRight;
        @BindView(R.id.details_travel_text_train_number)
        CustomTextView tvTrainNumber;
        @BindView(R.id.travel_details_image_restaurant)
        AppCompatImageView imImageRestaurant;
        @BindView(R.id.travel_details_text_restaurant)
        CustomTextView tvRestaurant;
        @BindView(R.id.layout_restaurant)
        LinearLayout layoutRestaurant;
        @BindView(R.id.separator_grey)
        View          separatorGrey;
        @BindView(R.id.separator_green)
        LinearLayout  separatorGreen;
        @BindView(R.id.iv_left)
        ImageView     ivLeft;
        @BindView(R.id.iv_right)
        ImageView     ivRight;

        /**
         * TopTravelDetailsViewHolder
         *
         * @param itemView will allow binding
         */
        TopTravelDetailsViewHolder(View itemView)
        {
            super(itemView);
            // Fills every annotated field from itemView. A missing id throws here rather than on
            // first use in bind.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Bind
         *
         * @param segment to bind
         * @param position to know which item in list or others ...service
         */
        public void bind(final Segment segment, int position, int size, OnClickArrow listener, boolean displayArrowRight, final Context context)
        {
            // Stays null unless a service with code RAP is found below, and a null value hides the
            // meal layout.
            OnBoardService restaurantService = null;


            //Set text views
            tvDepartureTime.setText(DateUtils.dateToString(segment.getDepartureDate(), "HH'h'mm", segment.getDepartureStationId()));
            // Both times use the HH'h'mm pattern, for example 14h05. Each end's station id is
            // passed to DateUtils along with the date.
            tvDestinationTime.setText(DateUtils.dateToString(segment.getArrivalDate(), "HH'h'mm",segment.getArrivalStationId()));
            tvDepartureStation.setText(segment.getDepartureStation());
            tvDestinationStation.setText(segment.getArrivalStation());
            // The duration is split into hours and zero-padded minutes. For example, 125 gives 125
            // / 60 = 2 and 125 % 60 = 5, which makes "2h05", and 600 gives "10h00".
            int durationInMin = segment.getDuration() % 60;
            String durationTime = String.valueOf(segment.getDuration() / 60) + "h" + (durationInMin < 10 ? "0" : "") + String.valueOf(durationInMin);

            tvDuration.setText(String.format(VeldenixApplication.getContext().getString(R.string.timetable_tui_duration), durationTime));

            // The train type is upper-cased before the comparison, so "tgl" and "TGL" both pick
            // the first label.
            if(segment.getTrainType().toUpperCase().equals("TGL"))
            {
                tvTrainNumber.setText(String.format(VeldenixApplication.getContext().getString(R.string.timetableresults_tui_tgvlyria), segment.getTrainNumber()));
            }
            else
            {
                tvTrainNumber.setText(String.format(VeldenixApplication.getContext().getString(R.string.train), segment.getTrainNumber()));
            }

            //Set Date
            if (position == 0)
            {
                // Only the first row shows the departure date as day and month name.
                tvDate.setText(DateUtils.dateToString(segment.getDepartureDate(), "dd MMMM", segment.getDepartureStationId()));
            }
            else
            {
                // Every row after the first shows a fixed string in place of a date.
                tvDate.setText(VeldenixApplication.getContext().getString(R.string.timetabledetail_tui_secondtrain));
            }

            // Information for restaurant: first "RAP" service
            if (segment.getOnBoardServices() != null)
                for (int i = 0; i < segment.getOnBoardServices().size(); i++)
                {
                    // Only the first service with code RAP counts, and the break skips any later
                    // ones.
                    if (segment.getOnBoardServices().get(i).getCode().equals("RAP"))
                    {
                        restaurantService = segment.getOnBoardServices().get(i);
                        break;
                    }

                }

            //Set green line

            if (position+1 < size){
                // Every row except the last shows the green separator, and the last row shows the
                // grey one. With size 3, positions 0 and 1 are green and position 2 is grey.
                separatorGrey.setVisibility(View.GONE);
                separatorGreen.setVisibility(View.VISIBLE);
            }else{
                separatorGrey.setVisibility(View.VISIBLE);
                separatorGreen.setVisibility(View.GONE);
            }

            //Set del Restaurant
            if (restaurantService != null)
            {
                // Display icon restaurant and text view
                layoutRestaurant.setVisibility(View.VISIBLE);
                // The meal type code is first mapped to an index, and the index then picks the
                // icon and label. Breakfast, lunch, snack and dinner map to 0 to 3.
                int id = -1;
                switch (restaurantService.getType())
                {
                    case "BRE":
                        id = 0;
                        break;
                    case "LUN":
                        id = 1;
                        break;
                    case "BRU":
                        id = 2;
                        break;
                    case "DIN":
                        id = 3;
                        break;
                }
                switch (id)
                {
                    case 0:
                        imImageRestaurant.setImageResource(R.drawable.ic_petit_dejeuner_rvb);
                        tvRestaurant.setText(R.string.meal_tui_breakfast);
                        break;
                    case 1:
                        imImageRestaurant.setImageResource(R.drawable.ic_dejeuner_diner_rvb);
                        tvRestaurant.setText(R.string.meal_tui_lunch);
                        break;
                    case 2:
                        imImageRestaurant.setImageResource(R.drawable.ic_collation_rvb);
                        tvRestaurant.setText(R.string.meal_tui_snack);
                        break;
                    case 3:
                        // Dinner reuses the lunch icon with its own label.
                        imImageRestaurant.setImageResource(R.drawable.ic_dejeuner_diner_rvb);
                        tvRestaurant.setText(R.string.meal_tui_dinner);
                        break;
                }
            }
            else
            {
                // hide icon restaurant and text
                layoutRestaurant.setVisibility(View.GONE);
            }



            // Both icons are hidden on every bind because holders are reused. An icon reappears
            // only if show is called on the callback created for this segment.
            imStationInfoLeft.setVisibility(View.GONE);
            imStationInfoRight.setVisibility(View.GONE);

            // fetch Station Info Left
            final StationInfoListener stationInfoListenerLeft = new StationInfoListener()
            {
                @Override
                public void show()
                {
                    // Reveals only the departure-side icon, the one tied to the departure station
                    // id requested just below.
                    imStationInfoLeft.setVisibility(View.VISIBLE);
                }
            };
            // Outside a SearchResultActivity no lookup is made and both icons stay hidden.
            if (context instanceof SearchResultActivity)
            {
                ((SearchResultActivity) context).getStationInfo((segment.getDepartureStationId()), stationInfoListenerLeft);
            }

            // fetch Station Info Right
            final StationInfoListener stationInfoListenerRight = new StationInfoListener()
            {
                @Override
                public void show()
                {
                    imStationInfoRight.setVisibility(View.VISIBLE);
                }
            };
            if (context instanceof SearchResultActivity)
            {
                ((SearchResultActivity) context).getStationInfo((segment.getArrivalStationId()), stationInfoListenerRight);
            }


            // Station Info Left onClick
            imStationInfoLeft.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The segment used here is the one captured during this bind, so a reused
                    // holder reports the station of its most recent segment.
                    if (context instanceof SearchResultActivity)
                    {
                        ((SearchResultActivity) context).onClickStationInformation(segment.getDepartureStationId());
                    }
                }
            });
            // Station Info Right onClick
            imStationInfoRight.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Same as the left icon, but passes the arrival station id.
                    if (context instanceof SearchResultActivity)
                    {
                        ((SearchResultActivity) context).onClickStationInformation(segment.getArrivalStationId());
                    }
                }
            });

            // Change arrow info

            if (listener != null && position == 0)
            {
                // Arrows are considered only on row 0 when a listener is present, and there
                // displayArrowRight shows exactly one of the two.
                if (displayArrowRight)
                {
                    ivRight.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.GONE);
                }
                else
                {
                    ivRight.setVisibility(View.GONE);
                    ivLeft.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                // All other rows, and row 0 without a listener, show neither arrow.
                ivRight.setVisibility(View.GONE);
                ivLeft.setVisibility(View.GONE);
            }

            // OnClick Left
            ivLeft.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The click handlers are set on every row, but only a visible arrow can
                    // receive taps.
                    if (listener != null) listener.onClickLeft();
                }
            });
            // OnClick Right
            ivRight.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null) listener.onClickRight();
                }
            });
        }
    }

    SearchResultAdapter(Context context)
    {
        // Starts with an empty list and a null listener, so getItemCount returns 0 and no arrows
        // appear.
        this(context, new ArrayList<Segment>(), null);
    }

    public SearchResultAdapter(Context context, List<Segment> segments, OnClickArrow listener)
    {
        mContext = context;
        mSegments = segments;
        this.listener = listener;
    }

    /**
     * onCreateViewHolder
     *
     * @param parent   group
     * @param viewType view Type not used
     * @return specific view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored and every row inflates the same layout. attachToRoot is false
        // because RecyclerView adds the view itself.
        return new TopTravelDetailsViewHolder(inflater.inflate(R.layout.content_top_detail_travel, parent, false));
    }


    /**
     * OnBinViewHolder
     *
     * @param holder   to be binded
     * @param position to know which item in list or others ...service
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((TopTravelDetailsViewHolder) holder).bind(mSegments.get(position), position, mSegments.size(), listener,displayArrowRight,mContext);
    }


    /**
     * getItemCount
     *
     * @return number of travel departure
     */
    @Override
    public int getItemCount()
    {
        // The row count equals the segment count, and onBindViewHolder indexes the same list by
        // position.
        return mSegments.size();
    }

    /**
     * Implemented by the adapter's owner to handle taps on the first row's left and right arrows.
     */
    public interface OnClickArrow
    {
        void onClickLeft();

        void onClickRight();
    }

    /**
     * Passed to SearchResultActivity.getStationInfo. The implementations in bind make the
     * departure or arrival info icon visible when show is called.
     */
    public interface StationInfoListener
    {
        void show();
    }

}
