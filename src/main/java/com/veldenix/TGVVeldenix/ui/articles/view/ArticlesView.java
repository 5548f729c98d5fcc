package com.veldenix.TGVVeldenix.ui.articles.view;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.List;

/**
 * Vue des articles "à la une"
 */
public interface ArticlesView extends BaseView {

    /**
     * Null means the fetch failed. Implementations treat it as nothing to show.
     */
    void load(List<Article> articles);
}
