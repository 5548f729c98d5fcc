package com.veldenix.TGVVeldenix.ui.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.store.ArticleStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticleActivity;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticlesActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Articles (route "articles") and Article (route "article/<id>"), with the editorial
 * articles of the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesJobsTest {

    @Before
    public void setUp() {
        // Each test starts from the server's data files, so the stored article counts are the same
        // every time.
        StandInBackend.start();
    }

    private static <T extends Activity> T open(Class<T> type, String route) {
        // The Router starts the screen from a plain host activity; its started intent is replayed
        // so the screen gets the destination the Router put in it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance(from).navigateToNewActivity(from, route, null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static List<String> ids(List<Article> articles) {
        List<String> ids = new ArrayList<>();
        for (Article article : articles) {
            ids.add(article.getId());
        }
        return ids;
    }

    /** Picasso hands its loaded images on in batches, 200 ms apart. */
    private static void waitForImage(final ImageView image) {
        // Each poll advances the main looper's clock by 200 ms, so Picasso's batched deliveries
        // run; sleeping alone would not move that clock.
        StandInBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return image.getDrawable() instanceof BitmapDrawable;
        });
    }

    /** The server's articles of every category, stored through the app's store. */
    private static void storeAllArticles() {
        final AtomicBoolean stored = new AtomicBoolean();
        new ArticleStore().retrieveArticles("all", new ObjectStore.Callback<List<Article>>() {
            // A stored answer may come first; only the NETWORK answer shows that the server's
            // articles have been stored. Errors are ignored, so a failure ends in the wait's
            // timeout.
            @Override public void onReceive(List<Article> result, From from) { stored.set(from == From.NETWORK); }
            @Override public void onError(String message) { }
        });
        StandInBackend.waitFor(stored::get);
    }

    @Test
    public void articlesListsTheLanguageCategoryAndATapOpensTheArticle() {
        storeAllArticles();
        // All eight of the server's articles are stored before the list screen runs its own
        // refresh.
        assertEquals(8, new ArticleStore().findAll().size());

        ArticlesActivity list = open(ArticlesActivity.class, "articles");
        final RecyclerView recycler = list.findViewById(R.id.recycler_articles);
        // The list settles at six rows once the language refresh has replaced the eight stored
        // articles.
        StandInBackend.waitFor(() -> recycler.getAdapter().getItemCount() == 6);

        // the app's language is fr: the server's articles for all and fr, newest first, replace the stored ones
        assertEquals(Arrays.asList("101", "102", "104", "105", "106", "108"), ids(new ArticleStore().findAll()));
        // Child 1 is the second row, article 102, as long as the list has not scrolled.
        final View row = recycler.getChildAt(1);
        assertEquals("Destinations", ((TextView) row.findViewById(R.id.text_category)).getText().toString());
        assertEquals("Week-end à Lausanne", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        final ImageView image = row.findViewById(R.id.image_article);
        waitForImage(image);
        assertEquals(750, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth()); // the server's lausanne.png

        // The tap goes to the row's layout, which carries the click listener that opens the
        // article.
        row.findViewById(R.id.layout_article).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // The article screen is reached through the route article/<id> in the destination extra.
        assertEquals("article/102", next.getStringExtra("destination"));
    }

    @Test
    public void articleShowsTheStoredArticle() {
        storeAllArticles();

        // Article 103 is not in the language list, but no list refresh ran here, so it is still
        // stored and the detail screen shows it.
        ArticleActivity article = open(ArticleActivity.class, "article/103");

        assertEquals("Destinations", ((TextView) article.findViewById(R.id.text_category)).getText().toString());
        assertEquals("Paris en famille", ((TextView) article.findViewById(R.id.text_title)).getText().toString());
        WebView body = article.findViewById(R.id.wv_content);
        // The body is loaded as HTML data with a base URL, not fetched from a web address.
        assertEquals("<p>Musées, jardins et croisières : Paris se découvre en famille.</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
        assertFalse(body.getSettings().getJavaScriptEnabled());
        // For this article the more-information text is hidden.
        assertEquals(View.GONE, article.findViewById(R.id.text_more_informations).getVisibility());
        final ImageView image = article.findViewById(R.id.image_article);
        assertEquals(View.VISIBLE, image.getVisibility());
        waitForImage(image);
        // The height matches the article's own image on the server, not a placeholder.
        assertEquals(420, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight()); // the server's paris-famille.png
    }
}
