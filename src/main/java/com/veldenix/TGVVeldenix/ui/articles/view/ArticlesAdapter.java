/*
 * Feeds article rows to a RecyclerView. onCreateViewHolder inflates a single row layout, and
 * onBindViewHolder fills the title, category and image from the list. A row tap logs an analytics
 * event, then hands the ArticlesListener an "article" deep link built from the article's id.
 * update replaces the whole list reference and redraws every row.
 */
package com.veldenix.TGVVeldenix.ui.articles.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.DeeplinkUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adaptateur de la liste d'articles
 */
public class ArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Article> articles;
    private ArticlesListener listener;

    /**
     * Implemented by the hosting screen, which decides where a deep link leads.
     */
    public interface ArticlesListener {

        void onClickArticle(String deeplink);
    }


    public ArticlesAdapter(List<Article> articles, ArticlesListener listener) {
        this.articles = articles;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to its
        // parent.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_article, parent, false);
        return new ViewHolderArticle(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one row type is ever created, so this cast always meets a ViewHolderArticle.
        ViewHolderArticle viewHolder = (ViewHolderArticle) holder;
        final Article article = articles.get(position);

        viewHolder.tvTitle.setText(article.getTitle());
        viewHolder.tvCategory.setText(article.getCategoryName());

        // Images are loaded with the application context, so the request is not tied to any one
        // activity.
        Picasso.with(VeldenixApplication.getContext()).load(article.getImage().getUrl()).into(viewHolder.ivArticle);
        // The click listener is reset on each bind because a recycled holder shows a different
        // article each time; article is final, so the closure captures the one bound now.
        viewHolder.layoutArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VeldenixApplication.trackEvent("Article", "Article_" + article.getCategoryName(), null);
                listener.onClickArticle(DeeplinkUtil.create("article", article.getId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Mets à jour la liste d'articles
     *
     * @param articles la nouvelle liste d'articles
     */
    public void update(List<Article> articles) {
        // The list is stored by reference, not copied, and notifyDataSetChanged rebinds every
        // visible row.
        this.articles = articles;
        notifyDataSetChanged();

    }

    /**
     * ViewHolder
     */
    class ViewHolderArticle extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_article)
        LinearLayout layoutArticle;
        @BindView(R.id.text_title)
        TextView tvTitle;
        @BindView(R.id.text_category)
        TextView tvCategory;
        @BindView(R.id.image_article)
        ImageView ivArticle;

        public ViewHolderArticle(View view) {
            super(view);
            // Fills the four annotated fields from the row view through the matching view binder.
            ButterKnife.bind(this, view);
        }
    }
}
