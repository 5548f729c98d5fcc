/*
 * Runs the help screen: a list whose first row opens the chatbot and whose other rows are
 * expandable questions, plus a contact button. onCreate sets up the adapter and list first, then
 * creates the presenter and calls its initialize, whose questions come back through load. load
 * prepends an empty Question so that index 0 matches the adapter's header row. When the chatbot
 * screen returns a result, its "result.url" extra goes through router.getSlug, and navigate picks
 * the next screen from the slug.
 */
package com.veldenix.TGVVeldenix.ui.faq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.Constants;
import com.veldenix.TGVVeldenix.util.DeeplinkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FaqActivity extends ReturnToolbarActivity implements FaqContract.View {

    @BindView(R.id.faq_recycler)
    RecyclerView recyclerView;
    private FaqAdapter adapter;
    private FaqContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("Aide");
        setToolbarTitle(getString(R.string.faq_tui_nav));
        // Must run before the presenter is created, because load writes into the adapter built
        // here.
        initialize();

        presenter = new FaqPresenter(this);
        presenter.initialize();
    }

    private void initialize() {
        adapter = new FaqAdapter(new FaqAdapter.OnChatBotItemListener() {
            @Override
            public void onChatBotItemClick() {
                // The request code is what lets onActivityResult recognise this screen's result.
                router.navigateToNewActivity(FaqActivity.this, "chatbot", new Bundle(), Constants.REQUEST_CODE_CHATBOT);
            }
        });
        // When a question expands, its row is scrolled to the top of the list with no offset. The
        // cast relies on the LinearLayoutManager set below, which is in place before any row can
        // be clicked.
        adapter.setOnQuestionExpandedListener(new FaqAdapter.OnQuestionExpandedListener() {
            @Override
            public void onExpanded(Question question, int position) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws right here if the divider drawable cannot be resolved.
        dividerDecorator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider)));
        recyclerView.addItemDecoration(dividerDecorator);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Rows change height when questions expand and the item count changes on update, so the
        // size is not declared fixed.
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public void load(List<Question> questions) {
        // Example: 3 questions give 4 items, with the header placeholder at index 0 and the
        // questions at 1 to 3, all collapsed.
        List<FaqAdapter.FaqItem> items = new ArrayList<>(questions.size());
        items.add(new FaqAdapter.FaqItem(new Question(), false));
        for (Question question: questions) {
            items.add(new FaqAdapter.FaqItem(question, false));
        }
        adapter.update(items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> params = new ArrayList<>();
        // Only chatbot results that carry an Intent are handled, and resultCode is not checked.
        // params is passed to getSlug and then to navigate.
        if (requestCode == Constants.REQUEST_CODE_CHATBOT && data != null) {
            String slug = router.getSlug(data.getStringExtra("result.url"), params);
            navigate(slug, params);
        }

        // The base class sees every result, after the chatbot handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.faq_button_contact)
    public void onClickContact(){
        VeldenixApplication.trackEvent("Aide", "Aide_Contact", null);
        // Started without a request code, so no result comes back here for it.
        router.navigateToNewActivity(this, "contact", null);
    }

    public void navigate(String slug, ArrayList<String> params) {
        // "accueil", "articles" and any slug not listed lead nowhere. "travel" builds a deeplink
        // from the first param, and "horaires" opens that screen directly.
        if (!slug.equals("accueil") && !slug.equals("articles")) {
            if (slug.equals("travel")) {
                router.navigateToNewActivity(this, DeeplinkUtil.create("travel", params.get(0)), null);
            } else if (slug.equals("horaires")) {
                router.navigateToNewActivity(this, "horaires", null);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_faq;
    }
}
