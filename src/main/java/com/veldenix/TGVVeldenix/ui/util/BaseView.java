package com.veldenix.TGVVeldenix.ui.util;

/**
 * Marker of the views that the presenters drive.
 */
public interface BaseView {
}
