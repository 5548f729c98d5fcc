/*
 * Holds found journeys as TravelItem rows under up to two Headers, one for the going list and one
 * for the return list, and tracks the chosen journey on each side. update replaces the rows of one
 * header with a new journey list. notifyCheck, called by a row tap, toggles that side's selection,
 * rebinds the affected rows, tells the listener once a full choice exists and scrolls toward the
 * other list. The headers and the journeyGoing/journeyReturning selections are shared state that
 * TravelItem reads when it binds.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.ui.timetable.FoundTravelActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * - Travels Flexible Adapter
 */

public class TravelsFlexibleAdapter extends FlexibleAdapter<IFlexible> {

    /**
     * Set from the first item or from the first update with journeys, then kept.
     */
    Header headerGoing;
    /**
     * Null means there is no return list, which changes when notifyCheck reports a choice.
     */
    Header headerComing;
    public boolean isExchange = false;
    public OnClickTravelListener listener;
    FoundTravelActivity activity;
    /**
     * Chosen going journey with the adapter position it was picked at; null when none is chosen.
     */
    public TravelsFlexibleAdapter.JourneyUI journeyGoing;
    public TravelsFlexibleAdapter.JourneyUI journeyReturning;

    public TravelsFlexibleAdapter(@Nullable List<IFlexible> items, OnClickTravelListener listener, FoundTravelActivity foundTravelActivity) {
        super(items);
        activity = foundTravelActivity;
        // This constructor never turns on exchange mode.
        init(items, listener, false);
    }

    public TravelsFlexibleAdapter(@Nullable List<IFlexible> items, OnClickTravelListener listener, boolean isExchange) {
        super(items);
        init(items, listener, isExchange);
    }

    private void init(List<IFlexible> items, OnClickTravelListener listener, boolean isExchange) {
        initHeader(items);
        this.isExchange = isExchange;
        this.listener = listener;
    }

    private void initHeader(List<IFlexible> items)
    {
        // Every item is cast to TravelItem. The first header becomes going, and the first header
        // that differs from it becomes coming; later ones are ignored. For example, headers A, A,
        // B, C give going A and coming B.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {

                if (this.headerGoing == null)
                {
                    this.headerGoing = ((TravelItem)items.get(i)).getHeader();
                }
                else if (this.headerComing == null && !((TravelItem)items.get(i)).getHeader().equals(this.headerGoing))
                {
                    this.headerComing = ((TravelItem)items.get(i)).getHeader();
                }
            }
        }
    }

    private void initHeader(Date date, boolean isGoing, OnClickDateListener listener, FoundTravelActivity activity)
    {
        // A header is built only once per side; later calls with another date keep the first
        // header.
        if ((isGoing && this.headerGoing == null ) || (!isGoing && this.headerComing == null ))
        {
            Header header = new Header(date, listener, activity, isGoing);
            
            if (isGoing)
            {
               this.headerGoing = header;
            }
            else
            {
                this.headerComing = header;
            }
        }
    }

    /**
     * Wraps each journey in a TravelItem under header, keeping the list order.
     */
    public List<IFlexible> getSecondList(Header header, List<RJourney> journeys)
    {
        List<IFlexible> newItems = new ArrayList<>();

        for (int i = 0; i < journeys.size(); i++) {
            newItems.add(new TravelItem(header, journeys.get(i)));
        }

        return newItems;
    }

    public void update(List<RJourney> journeys, boolean isGoing)
    {
        update(journeys, isGoing, null, null);
    }

    public void update(List<RJourney> journeys, boolean isGoing, OnClickDateListener listener, FoundTravelActivity activity)
    {
        // Read before initHeader runs: true when no going header existed yet, so going rows go to
        // index 0 instead of after that header.
        final boolean isSwipe = this.headerGoing == null;
        if (journeys != null && journeys.size() > 0)
        {
            Date date;
            // When the first journey has no departure date, the header date falls back to its
            // first segment's departure.
            if (journeys.get(0).departureDate == null) {
                date = journeys.get(0).segments.get(0).departureDate;
            } else {
                date = journeys.get(0).departureDate;
            }
            this.initHeader(date, isGoing, listener, activity);
        }

        Header headerSelectionned;
        if (isGoing)
        {
            headerSelectionned = this.headerGoing;
        }
        else
        {
            headerSelectionned = this.headerComing;
        }

        List<Integer> indices = new ArrayList<>();
        // Collects the positions of rows under the chosen header so they can be replaced.
        for (int i = 0; i < getItemCount(); i++)
        {
            if (getItem(i) instanceof TravelItem)
            {
                if (((TravelItem)getItem(i)).getHeader().equals(headerSelectionned))
                {
                    indices.add(i);
                }
            }
            else
            {
                getItem(i).equals(headerSelectionned);
            }
        }

        // A null or empty list leaves the existing rows in place. Otherwise return rows are
        // appended at the end, and going rows go to index 0 on first load or index 1 afterwards.
        if (journeys != null && journeys.size() > 0)
        {
            this.removeItems(indices);
            if (!isGoing) {
                addItems(getItemCount(), this.getSecondList(headerSelectionned, journeys));
            } else {
                // Insert after the going header when it already existed
                addItems(isSwipe ? 0 : 1, this.getSecondList(headerSelectionned, journeys));
            }
        }

        notifyDataSetChanged();
    }

    public void notifyCheck(RJourney journey, final int position, final boolean isGoing)
    {
        if (journey != null && journey.segments != null && journey.segments.size() > 0) {
            if (isGoing) {
                this.journeyGoing = setJourney(this.journeyGoing, journey, position);
            } else {
                this.journeyReturning = setJourney(this.journeyReturning, journey, position);
            }
        }

        // The tapped row is rebound whether or not the selection changed, so its border follows
        // the new state.
        notifyItemChanged(position);

        // With no return header the going choice alone completes the trip; otherwise both choices
        // are needed before the listener is called.
        if (this.headerComing == null && this.journeyGoing != null)
        {
            listener.onClickTravel(journeyGoing.journey);
        }
        else if (this.journeyGoing != null && this.journeyReturning != null)
        {
            listener.onClickTravels(this.journeyGoing.journey, this.journeyReturning.journey);
        }

        if (this.headerComing != null) {
            // Posting defers the scroll to a later turn of the main thread. Picking a return with
            // no going yet scrolls to the top, and picking a going with no return yet scrolls to
            // the return header.
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    if (!isGoing && journeyGoing == null && journeyReturning != null) {
                        getRecyclerView().smoothScrollToPosition(0);
                    } else if (isGoing && journeyGoing != null && journeyReturning == null){
                        RecyclerView recyclerView = getRecyclerView();
                        recyclerView.smoothScrollToPosition(getGlobalPositionOf(headerComing));
                    }
                }
            });
        }
    }

    /**
     * Toggles one side's selection. An existing choice gets position -1 and its old row is rebound
     * to drop the border. A different journey yields a new JourneyUI at position, while the same
     * journey yields null. So tapping row 3 twice first selects it and then clears it.
     */
    private JourneyUI setJourney(JourneyUI current, RJourney newJourney, int position)
    {
        if (current != null && current.journey != null)
        {
            int lastPosition = current.position;
            current.position = -1;
            notifyItemChanged(lastPosition);
        }

        if (current == null || current.journey == null || !current.journey.equals(newJourney))
        {
            current = new TravelsFlexibleAdapter.JourneyUI();
            current.journey = newJourney;
            current.position = position;
        }
        else
        {
            current = null;
        }

        return current;
    }

    /**
     * Clears both selections and rebinds the rows they marked, without notifying the listener.
     */
    public void resetSelection()
    {
        if (journeyGoing != null && journeyGoing.journey != null)
        {
            int lastPosition = this.journeyGoing.position;
            this.journeyGoing = null;
            notifyItemChanged(lastPosition);
        }

        if (journeyReturning != null && journeyReturning.journey != null)
        {
            int lastPosition = this.journeyReturning.position;
            this.journeyReturning = null;
            notifyItemChanged(lastPosition);
        }
    }

    public interface OnClickDateListener
    {
        void onClick(Date date, boolean isSortieList);
        void onUpdate(int typeList);
    }

    public interface OnClickTravelListener {
        void onClickTravel(RJourney travel);
        void onClickTravels(RJourney travelGoing, RJourney travelReturning);
        void onClickInformation(RJourney travel);
    }

    /**
     * position is the adapter index at the time of picking, or -1 once replaced by setJourney.
     */
    public class JourneyUI
    {
        int position;
        RJourney journey;
    }
}
