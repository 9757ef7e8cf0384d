/*
 * Robolectric tests for the fragment layers of the activity chain. They cover side-by-side add and
 * remove, per-container stacks and their callbacks, show and hide, restoring tag and container
 * after recreation, and messages sent to fragments and to an activity found by tag. Fragments call
 * the same methods as the activity, and the tests check that both reach one shared state.
 */
package com.dorrelix.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrelix.activity.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import per.xjx.signture.R;
import per.xjx.signture.activity.SigntureActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 11 to 15: fragments side by side, stacked, shown and hidden, messaged, from inside an app screen. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTest {

    private static final int CONTENT = android.R.id.content;

    /**
     * JUnit makes a new instance per test method, so each test gets a fresh activity with empty
     * fragment lists.
     */
    private final SigntureActivity activity = Robolectric.buildActivity(SigntureActivity.class).setup().get();

    /** Records its callbacks; its view comes from an onCreateView delegate. */
    public static class Probe extends AppFragment {
        /**
         * Holds callback names in call order; the tests compare them as one string.
         */
        final ArrayList<String> calls = new ArrayList<>();
        Message message;

        public Probe() {
            // The view is a TextView showing the tag, which is read back after pops to check which
            // fragment is displayed.
            setOnCreateViewDelegate(new OnCreateViewDelegate() {
                @Override
                public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                    TextView view = new TextView(inflater.getContext());
                    view.setText(getFragmentTag());
                    return view;
                }
            });
        }

        @Override
        public void onBeCovered(AppFragment above) {
            calls.add("covered by " + above.getFragmentTag());
        }

        @Override
        public void onRecoverDisplay() {
            calls.add("recovered");
        }

        @Override
        public void onAboveFragmentRemove(AppFragment above) {
            calls.add("above removed " + above.getFragmentTag());
        }

        @Override
        public void onNetherFragmentRemove(AppFragment nether) {
            calls.add("nether removed " + nether.getFragmentTag());
        }

        @Override
        public void onReceiveFragmentMessage(Message msg, AppFragment target) {
            message = msg;
        }
    }

    /**
     * A separate activity type that only captures messages sent to it by tag.
     */
    public static class Receiver extends AppActivity {
        Message message;

        @Override
        public void onReceiveFragmentMessage(Message msg, AppFragment target) {
            message = msg;
        }
    }

    private static Probe probe(String tag) {
        return new Probe().setFragmentTag(tag);
    }

    @Test
    public void pushTwoThenPopOne() {
        Probe bottom = probe("bottom");
        Probe top = probe("top");
        activity.pushFragment(bottom);
        // This is pushed through the fragment rather than the activity, yet it lands on the same
        // stack in the default content container.
        bottom.pushFragment(top);
        // bottom was the top when top was pushed, so only bottom gets onBeCovered.
        assertEquals("[covered by top]", bottom.calls.toString());
        assertSame(top, bottom.mAbove);
        assertSame(bottom, top.mNether);
        assertSame(top, bottom.peekFragmentTop(CONTENT));
        assertSame(bottom, bottom.peekFragmentAt(0, CONTENT));
        // Position 2 is past a two-entry stack, so the peek returns null instead of throwing.
        assertNull(bottom.peekFragmentAt(2, CONTENT));
        assertArrayEquals(new AppFragment[]{bottom, top}, bottom.peekAllFragment(CONTENT));
        assertEquals(0, bottom.peekAllFragment(android.R.id.title).length);

        top.popFragment(1);
        // Removing top leaves nothing above bottom, so bottom gets onAboveFragmentRemove and then
        // onRecoverDisplay.
        assertEquals("[covered by top, above removed top, recovered]", bottom.calls.toString());
        assertNull(bottom.mAbove);
        assertFalse(top.isAdded());
        ViewGroup content = activity.findViewById(CONTENT);
        // The bottom fragment's view is now the last child of the content view.
        assertSame(bottom.getView(), content.getChildAt(content.getChildCount() - 1));
        assertEquals("bottom", ((TextView) bottom.getView()).getText().toString());

        // Only one fragment is left and it has no neighbours, so no more callbacks are recorded.
        bottom.popAllFragment();
        assertNull(activity.peekFragmentTop(CONTENT));
        assertFalse(bottom.isAdded());
    }

    @Test
    public void removingTheNetherTellsTheOneAbove() {
        Probe bottom = probe("bottom");
        Probe top = probe("top");
        activity.pushFragment(bottom);
        activity.pushFragment(top);
        // bottom sits at index 0, so there is no nether. top only hears onNetherFragmentRemove and
        // has its nether link cleared, without onRecoverDisplay.
        top.removeFragment(bottom);
        assertEquals("[nether removed bottom]", top.calls.toString());
        assertNull(top.mNether);
        assertArrayEquals(new AppFragment[]{top}, activity.peekAllFragment(CONTENT));
    }

    @Test
    public void addGetAndRemoveSideBySide() {
        Probe first = probe("first");
        Probe second = probe("second");
        activity.addFragment(first);
        first.addFragment(second);
        assertSame(second, first.getFragment(1));
        assertTrue(second.isAdded());
        // first was never pushed, so its removal skips the stack callbacks and drops it from the
        // side-by-side list, which moves second to position 0.
        second.removeFragment(first);
        assertSame(second, activity.getFragment(0));
        assertFalse(first.isAdded());
    }

    @Test
    public void showAndHideByTagAndByContainer() {
        Probe first = probe("first");
        Probe second = probe("second");
        activity.addFragment(first);
        activity.addFragment(second);
        first.showFragmentOnly("first");
        assertFalse(first.isHidden());
        assertTrue(second.isHidden());
        first.showFragment("second");
        first.hideFragment("first");
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
        // Both probes use the default content container, so the container calls reach both of
        // them.
        first.showAllFragment(CONTENT);
        assertFalse(first.isHidden() || second.isHidden());
        first.hideAllFragment(CONTENT);
        assertTrue(first.isHidden() && second.isHidden());
    }

    @Test
    public void tagAndContainerSurviveRecreation() {
        ActivityController<SigntureActivity> controller = Robolectric.buildActivity(SigntureActivity.class).setup();
        controller.get().addFragment(new AppFragment("kept", R.id.ui_container_result));
        // recreate builds a new activity, and the fragment manager restores a new fragment
        // instance, so the tag and container have to come back from saved state.
        controller.recreate();
        AppFragment restored = (AppFragment) controller.get().getSupportFragmentManager().findFragmentByTag("kept");
        assertEquals("kept", restored.getFragmentTag());
        assertEquals(R.id.ui_container_result, restored.getLayoutId());
    }

    @Test
    public void messagesReachTheFragmentAndTheActivityWithTheTag() {
        Receiver receiver = Robolectric.buildActivity(Receiver.class).setup().get();
        receiver.setTag("receiver");
        Probe sender = probe("sender");
        Probe target = probe("target");
        activity.addFragment(sender);
        activity.addFragment(target);
        Message msg = Message.obtain();
        // Only the fragment with the target tag receives the message; the sender's own field stays
        // null.
        sender.sendMessageToFragment("target", msg);
        assertSame(msg, target.message);
        assertNull(sender.message);
        // The receiver is another activity, found through the shared tag registry rather than
        // through the sender's host.
        sender.sendMessageToActivity("receiver", msg);
        assertSame(msg, receiver.message);
    }
}
