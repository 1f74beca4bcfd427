package com.zennenor.empoweredtls.profab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.ProFABFeaturesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Product catalogue against the stand-in's catalogue service: groups, a group's sub-groups, a sub-group's products, a product's features; all products, one product and two compared; back. */
@RunWith(RobolectricTestRunner.class)
public class ActivityProfabTest extends StandInTest {
    @Before
    public void setUp() throws Exception {
        System.setProperty(ProfabValues.PROFAB_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    static List<TextView> textViews(View view) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static boolean shows(View root, String text) {
        return textViews(root).stream().anyMatch(t -> text.contentEquals(t.getText()));
    }

    /** Taps the list row (the text's frame) that shows the text. */
    static void tap(View root, String text) {
        ((View) textViews(root).stream().filter(t -> text.contentEquals(t.getText())).findFirst().get().getParent()).performClick();
    }

    @Test
    public void groupsThenSubGroupsThenProductsThenDetails() throws Exception {
        ActivityProfab activity = Robolectric.buildActivity(ActivityProfab.class).setup().get();
        View frame = activity.findViewById(R.id.content_profab_frame);
        StandIn.idleUntil(() -> shows(frame, "Savings Accounts"));
        assertTrue(shows(frame, "Loans"));

        tap(frame, "Loans");
        StandIn.idleUntil(() -> shows(frame, "Secured Loans"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("api/home/getproductsubgroup")
                && r.bodyText().contains("\"ProductsGroupID\":\"2\"")));
        tap(frame, "Secured Loans");
        StandIn.idleUntil(() -> shows(frame, "Gold Loan"));
        assertTrue(shows(frame, "Home Loan"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("api/home/getproducts")
                && r.bodyText().contains("\"ProductsSubGroupID\":\"3\"")));

        TextView gold = textViews(frame).stream().filter(t -> "Gold Loan".contentEquals(t.getText())).findFirst().get();
        ((View) gold.getParent().getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityProfabProductDetails.class.getName(), next.getComponent().getClassName());

        ActivityProfabProductDetails details = Robolectric.buildActivity(ActivityProfabProductDetails.class, next).setup().get();
        View pager = details.findViewById(R.id.viewpager);
        StandIn.idleUntil(() -> shows(pager, "Disbursal within a day"));
        assertTrue(shows(pager, "Disbursal within a day"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("api/home/getproductfeature")
                && r.bodyText().contains("11")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: the product page's three lists share what the pager leaves
    public void allProductsOpenOneProductThenTwoCompared() throws Exception {
        ActivityProfab activity = Robolectric.buildActivity(ActivityProfab.class).setup().get();
        View frame = activity.findViewById(R.id.content_profab_frame);
        StandIn.idleUntil(() -> shows(frame, "Loans"));
        frame.findViewById(R.id.profabAllProducts).performClick();
        StandIn.idleUntil(() -> shows(frame, "Home Loan"));
        RecyclerView list = frame.findViewById(R.id.productRecycleView);
        list.getChildAt(1).findViewById(R.id.cardProductDetails).performClick();
        StandIn.idleUntil(() -> shows(frame, "Same-day payout") && shows(frame, "Quick cash") && shows(frame, "Gold kept safe"));
        assertTrue(shows(frame, "Gold Loan") && shows(frame, "Gold kept safe") && shows(frame, "Quick cash"));
        ListView features = frame.findViewById(R.id.list_features);
        features.performItemClick(features.getChildAt(0), 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProFABFeaturesDialog);

        activity.onBackPressed();
        StandIn.idleUntil(() -> shows(frame, "Loans"));
        frame.findViewById(R.id.profabAllProducts).performClick();
        StandIn.idleUntil(() -> shows(frame, "Home Loan"));
        RecyclerView cards = frame.findViewById(R.id.productRecycleView);
        cards.getChildAt(0).findViewById(R.id.radio_compare_products).performClick();
        cards.getChildAt(2).findViewById(R.id.radio_compare_products).performClick();
        StandIn.idleUntil(() -> shows(frame, "Monthly interest") && shows(frame, "Long tenure"));
        assertTrue(shows(frame, "Long tenure") && shows(frame, "Smart Savings Account") && shows(frame, "Home Loan") && !shows(frame, "Gold Loan"));
        StandIn.idleUntil(() -> frame.findViewById(R.id.imagesViewPagerOne) != null
                && ((ViewPager) frame.findViewById(R.id.imagesViewPagerOne)).getAdapter() != null);
        ViewPager images = frame.findViewById(R.id.imagesViewPagerOne); // the arrows step one image, and wrap at the end
        frame.findViewById(R.id.rightPagerImageOne).performClick();
        assertEquals(1, images.getCurrentItem());
        frame.findViewById(R.id.leftPagerImageOne).performClick();
        assertEquals(0, images.getCurrentItem());
        images.setCurrentItem(images.getAdapter().getCount() - 1);
        frame.findViewById(R.id.rightPagerImageOne).performClick();
        assertEquals(0, images.getCurrentItem());
    }

    @Test
    public void backStepsFromProductsToSubGroupsToGroupsThenCloses() throws Exception {
        ActivityProfab activity = Robolectric.buildActivity(ActivityProfab.class).setup().get();
        View frame = activity.findViewById(R.id.content_profab_frame);
        StandIn.idleUntil(() -> shows(frame, "Loans"));
        tap(frame, "Loans");
        StandIn.idleUntil(() -> shows(frame, "Secured Loans"));
        tap(frame, "Secured Loans");
        StandIn.idleUntil(() -> shows(frame, "Gold Loan"));

        activity.findViewById(R.id.imgProfabBack).performClick();
        StandIn.idleUntil(() -> shows(frame, "Secured Loans"));
        assertTrue(shows(frame, "Secured Loans"));
        activity.onBackPressed();
        StandIn.idleUntil(() -> shows(frame, "Savings Accounts"));
        assertTrue(shows(frame, "Savings Accounts") && !activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheProductsBeforeTheyArriveKeepsTheSubGroups() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/home/getproducts.json"), "{\"Table\":[]}");
        ActivityProfab activity = Robolectric.buildActivity(ActivityProfab.class).setup().get();
        View frame = activity.findViewById(R.id.content_profab_frame);
        StandIn.idleUntil(() -> shows(frame, "Loans"));
        tap(frame, "Loans");
        StandIn.idleUntil(() -> shows(frame, "Secured Loans"));
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add); // the replies wait until the user has left
        tap(frame, "Secured Loans");
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        held.forEach(Runnable::run);
        StandIn.idleUntil(() -> shows(frame, "Secured Loans"));
        assertTrue(shows(frame, "Secured Loans") && !activity.isFinishing());
    }

    @Test
    public void leavingAProductBeforeItsTabsArriveKeepsTheAppRunning() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/home/getproductfeature.json"), "{\"Table\":[]}");
        Files.writeString(StandIn.data.resolve("api/POST/api/home/getproductcontentwithfilepath.json"), "{\"Table\":[]}");
        ProfabValues.PROFAB_URL = System.getProperty(ProfabValues.PROFAB_PROPERTY); // as ActivityProfab would
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add); // the replies wait until the user has left
        Bundle product = new Bundle();
        product.putInt("productID", 11);
        ActivityController<ActivityProfabProductDetails> details = Robolectric.buildActivity(ActivityProfabProductDetails.class,
                new Intent().putExtra("productBundle", product)).setup();
        ((ViewPager) details.get().findViewById(R.id.viewpager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        details.pause().stop().destroy();
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, held.size());
    }
}
