/*
 * Declares the view and presenter roles for the search result screen: the presenter loads a
 * station's information for a given listener, and the view is told to update that listener.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult.SearchResultAdapter;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface SearchResultContract {

  interface View extends BaseView{

    void updateStationInfo(SearchResultAdapter.StationInfoListener infoListener);

  }

  interface Presenter extends BasePresenter<View>{

    void getInformations(String stationId,
                         SearchResultAdapter.StationInfoListener infoListener);


  }

}
