/*
 * Drives a collapsible group header row: a title plus an arrow whose angle shows whether the group
 * is open. bind snaps the arrow straight to the StatusItem's stored state. setExpanded sets the
 * final angle and then plays a short rotate animation toward it.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.StatusItem;

public class StatusViewHolder extends ViewHolder {

    /**
     * Arrow angles in degrees: 0 when collapsed, 180 when expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    @BindView(R.id.travel_status_text)
    TextView txtTitle;

    @BindView(R.id.travel_status_image_arrow)
    ImageView imgvArrow;

    public StatusViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            imgvArrow.setRotation(ROTATED_POSITION);
        } else {
            imgvArrow.setRotation(INITIAL_POSITION);
        }
        // The end angle is set first. The animation started next is drawn as an offset on top of
        // that angle and ends at offset 0, so the arrow comes to rest at the new angle.
        onExpansionToggled(expanded);
    }


    private void onExpansionToggled(boolean expanded) {
        RotateAnimation rotateAnimation;
        // When expanding, the rotation is 180 and the offset runs 180 to 0, so the arrow appears
        // to turn from 360 to 180. When collapsing, the offset runs -180 to 0 on a rotation of 0.
        // Both pivot on the image centre (0.5, 0.5).
        if (expanded) { // rotate counterclockwise
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else { // rotate clockwise
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }

        // The animation lasts 200 ms, and fill-after keeps its final offset of 0 applied once it
        // is done.
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        imgvArrow.startAnimation(rotateAnimation);
    }

    /**
     * A recycled holder may come from another group, so the arrow drops its held animation and
     * takes this group's angle.
     */
    public void bind(StatusItem statusItem) {
        txtTitle.setText(statusItem.name);
        imgvArrow.clearAnimation();
        imgvArrow.setRotation(statusItem.expanded ? ROTATED_POSITION : INITIAL_POSITION);
    }
}
