package com.veldenix.TGVVeldenix.ui.util;

/**
 * Base of the presenters; V is the view the presenter drives.
 */
public interface BasePresenter<V extends BaseView> {
}
