/*
 * View contract for the single-article screen; it adds nothing to BaseView.
 */
package com.veldenix.TGVVeldenix.ui.articles.view;

import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface ArticleView extends BaseView {

}
