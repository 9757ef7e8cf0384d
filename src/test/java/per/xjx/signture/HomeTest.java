/*
 * Checks the home screen through Robolectric: a HomeActivity is built and run to the resumed
 * state, its tiles are clicked, and the outcome is read from the activities it asks to start, from
 * its dialog and from toasts. Nothing passes between tests, since JUnit makes a new instance, and
 * so a new activity, for every test method.
 */
package per.xjx.signture;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import per.xjx.signture.activity.HomeActivity;
import per.xjx.signture.activity.SigntureActivity;
import per.xjx.signture.activity.ZhifubaoKeyActivity;
import per.xjx.signture.fragment.HomeToolFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static per.xjx.signture.Backend.idleUntil;

/** Jobs 4, 6 and 7: the home screen and its three tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void showsTheToolPageAndBackLeavesTheAppRunning() {
        ViewPager pager = home.findViewById(R.id.ui_content_pager);
        // The pager's first page must be the tool fragment; the cast assumes the adapter is a
        // FragmentPagerAdapter, and any other adapter fails the test with a ClassCastException.
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeToolFragment);
        home.findViewById(R.id.ua_signture).performClick();
        assertEquals(SigntureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void keyTileAsksAboutTheFeeBeforeOpeningTheKeyScreen() {
        home.findViewById(R.id.ua_zhifubao_key).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before the dialog is confirmed no activity may have been started; getNextStartedActivity
        // gives null when none was.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks queued on the main looper, so that whatever the positive button posted
        // has happened before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZhifubaoKeyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topUpTileEndsInTheCancelToast() throws Exception {
        home.findViewById(R.id.ui_zhifubao_top_up).performClick();
        // idleUntil keeps polling until some toast exists; the test then requires that latest
        // toast to carry the top-up cancel text.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("充值取消", ShadowToast.getTextOfLatestToast());
    }
}
