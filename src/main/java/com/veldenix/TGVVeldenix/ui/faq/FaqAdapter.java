/*
 * Lays out the FAQ list: position 0 is always the chatbot header, and every other position is a
 * question row that can be expanded. update swaps in the whole item list. Each FaqItem carries its
 * own expanded flag, so the state survives view recycling. Clicking a question flips the flag,
 * asks for that position to be rebound and, on expansion, reports the position to
 * OnQuestionExpandedListener. Header clicks go to OnChatBotItemListener.
 */
package com.veldenix.TGVVeldenix.ui.faq;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import java.util.ArrayList;
import java.util.List;

class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so nothing is shown before the first update.
     */
    private List<FaqItem> items = new ArrayList<>();
    /**
     * Set by the one-argument constructor or by setOnChatBotItemListener. The header click calls
     * it without a null check.
     */
    private OnChatBotItemListener listener;
    private static final int TYPE_CHATBOT = 0;
    private static final int TYPE_QUESTION = 1;
    private FaqAdapter.OnQuestionExpandedListener onQuestionExpandedListener;

    interface OnQuestionExpandedListener {
        /**
         * position is the holder's adapter position at the time of the click.
         */
        void onExpanded(Question question, int position);
    }

    FaqAdapter() {
    }

    FaqAdapter(OnChatBotItemListener listener) {
        this.listener = listener;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            // default is placed ahead of TYPE_QUESTION, so an unknown view type falls through to
            // the question layout.
            default:
            case TYPE_QUESTION:
                View viewQuestion = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_faq_item,
                        parent,
                        false
                );
                holder = new QuestionViewHolder(viewQuestion);
                break;
            case TYPE_CHATBOT:
                View viewHeader = inflater.inflate(R.layout.item_header_chatbot, parent, false);
                holder = new FaqAdapter.HeaderViewHolder(viewHeader);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FaqItem item = items.get(position);

        if (holder.getItemViewType() == TYPE_CHATBOT) {
            // A null entry skips binding, and the recycled holder keeps whatever it last showed.
            if (item != null) {
                ((HeaderViewHolder) holder).load();
            }
        } else {
            if (item != null) {
                ((QuestionViewHolder) holder).load(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnChatBotItemListener(OnChatBotItemListener listener) {
        this.listener = listener;
    }

    void update(List<FaqItem> items) {
        // Stores the caller's list itself rather than a copy. The full rebind drops the expanded
        // state that lived in the old list.
        this.items = items;
        notifyDataSetChanged();
    }

    void setOnQuestionExpandedListener(OnQuestionExpandedListener onQuestionExpandedListener) {
        this.onQuestionExpandedListener = onQuestionExpandedListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, which is why FaqActivity.load puts a placeholder
        // question at index 0.
        if (position == 0) {
            return TYPE_CHATBOT;
        }
        return TYPE_QUESTION;
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {

        private static final float INITIAL_POSITION = 0.0f;
        /**
         * Resting angle of the arrow while the answer is shown.
         */
        private static final float ROTATED_POSITION = 180f;
        TextView txtvQuestion;
        TextView txtvAnswer;
        ImageView imgvArrow;
        ViewGroup containerQuestion;
        ViewGroup containerAnswer;

        QuestionViewHolder(View itemView) {
            super(itemView);

            containerQuestion = itemView.findViewById(R.id.faq_container_question);
            txtvQuestion = itemView.findViewById(R.id.faq_text_question);
            containerAnswer = itemView.findViewById(R.id.faq_container_answer);
            txtvAnswer = itemView.findViewById(R.id.faq_text_answer);
            imgvArrow = itemView.findViewById(R.id.faq_image_arrow);
        }

        @SuppressWarnings("deprecation")
        void load(@NonNull final FaqItem item) {
            txtvQuestion.setText(item.question.getTitle());
            // The answer is HTML. The single-argument fromHtml is deprecated, hence the
            // suppression.
            txtvAnswer.setText(Html.fromHtml(item.question.getAnswer()));

            // The listener is replaced on every bind, so it always refers to the item now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VeldenixApplication.trackEvent("Aide", "Aide_Question_" + item.question.getTitle(), null);
                    item.expanded = !item.expanded;
                    // The rebind runs load and then setExpanded, which is what shows or hides the
                    // answer. Example: clicking collapsed row 3 sets expanded to true, rebinds row
                    // 3 with the answer visible and reports position 3.
                    notifyItemChanged(getAdapterPosition());
                    if (item.expanded && onQuestionExpandedListener != null) {
                        onQuestionExpandedListener.onExpanded(item.question, getAdapterPosition());
                    }
                }
            });

            animate(item);
        }

        void animate(FaqItem item) {
            setExpanded(item.expanded);
        }

        /**
         * Sets the final angle and visibility directly, then plays a transition on top of them.
         */
        void setExpanded(boolean isExpanded) {
            if (isExpanded) {
                imgvArrow.setRotation(ROTATED_POSITION);
                containerAnswer.setVisibility(View.VISIBLE);
            } else {
                imgvArrow.setRotation(INITIAL_POSITION);
                containerAnswer.setVisibility(View.GONE);
            }
            onExpansionToggled(isExpanded);
        }

        void onExpansionToggled(boolean expanded) {
            RotateAnimation rotateAnimation;
            if (expanded) { // rotate counterclockwise
                // The animation adds to the view's own rotation. On expand the rotation is 180, so
                // the arrow moves from 360 (the collapsed look) to 180. On collapse the rotation
                // is 0, so it moves from -180 (the expanded look) to 0. The 0.5 relative pivots
                // turn it about its centre.
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else { // rotate clockwise
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }

            rotateAnimation.setDuration(200);
            // Both animations end at an offset of 0, so keeping that end state leaves the angle
            // set by setRotation.
            rotateAnimation.setFillAfter(true);
            imgvArrow.startAnimation(rotateAnimation);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewGroup containerHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);

            containerHeader = itemView.findViewById(R.id.faq_container_chatbot);
        }

        void load() {
            // Re-attached on each bind and only forwards the click to the adapter's listener.
            containerHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChatBotItemClick();
                }
            });
        }
    }

    interface OnChatBotItemListener {
        void onChatBotItemClick();
    }

    /**
     * Holding the expanded flag here rather than in the holder keeps it with the question across
     * recycling.
     */
    static class FaqItem {
        Question question;
        boolean expanded;

        FaqItem(Question question, boolean expanded) {
            this.question = question;
            this.expanded = expanded;
        }
    }
}
