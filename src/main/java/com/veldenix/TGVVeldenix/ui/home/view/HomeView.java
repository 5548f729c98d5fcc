/*
 * Operations the home screen offers to its callers: routing to another screen by provider name
 * with string parameters, and refreshing the articles and the upcoming travel segments.
 */
package com.veldenix.TGVVeldenix.ui.home.view;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends BaseView {

    void navigate(final String provider, final ArrayList<String> params);

    void updateArticles(final List<Article> articles);

    void updateNextTravels(final List<Segment> segments);
}
