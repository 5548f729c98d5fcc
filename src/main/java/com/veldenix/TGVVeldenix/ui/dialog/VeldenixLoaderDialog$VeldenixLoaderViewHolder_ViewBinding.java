/*
 * Wires the loader container and its two images into a
 * VeldenixLoaderDialog.VeldenixLoaderViewHolder, and clears them on unbind. Each lookup checks
 * that the view exists and has the stated type, and fails with an exception naming the field
 * otherwise.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class VeldenixLoaderDialog$VeldenixLoaderViewHolder_ViewBinding<T extends VeldenixLoaderDialog.VeldenixLoaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VeldenixLoaderDialog$VeldenixLoaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container is the view the dialog later animates, so a missing container id fails here,
    // at construction, rather than at show.
    target.containerDialogLoader = Utils.findRequiredViewAsType(source, R.id.dialog_loader_container, "field 'containerDialogLoader'", RelativeLayout.class);
    target.imContentLoader = Utils.findRequiredViewAsType(source, R.id.veldenix_loader_image_content_loader, "field 'imContentLoader'", AppCompatImageView.class);
    target.imTGV = Utils.findRequiredViewAsType(source, R.id.veldenix_loader_image_tgv, "field 'imTGV'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; it nulls the three fields and the target, so later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerDialogLoader = null;
    target.imContentLoader = null;
    target.imTGV = null;

    this.target = null;
  }
}
