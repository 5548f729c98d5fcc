package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.SearchHistory;

import java.util.List;

/**
 * Saves and loads recent searches; results arrive through the listeners, not return values.
 */
public interface SearchHistoryInteractor {

    /**
     * Listener to notify the presenter when saving is complete
     */

    interface OnSavedSearchHistoryListener {
        void onSaveSuccess(SearchHistory history);

        void onSaveError(final String message);
    }

    interface OnLoadSearchHistoryListener {
        /**
         * Histories arrive newest first, with undated entries last.
         */
        void onLoadingSuccess(List<SearchHistory> histories);

        void onLoadingError(final String message);
    }

    /**
     * Save value to database then notify the presenter
     *
     * @param value    : SearchHistory
     * @param listener : OnSavedSearchHistoryListener
     */
    void saveSearchHistory(final SearchHistory value,
                           OnSavedSearchHistoryListener listener);

    /**
     * Load SearchHistory list
     *
     * @param listener : OnLoadSearchHistoryListener
     */
    void loadSearchHistory(OnLoadSearchHistoryListener listener);

}
