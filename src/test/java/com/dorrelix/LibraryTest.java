/*
 * Robolectric tests for the activity tag registry, view injection by field name, the tile view's
 * attributes, and saved login accounts and passwords. Each test builds real activities through
 * Robolectric and checks the results through their public methods.
 */
package com.dorrelix;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrelix.activity.la.LAABase;
import com.dorrelix.fragment.AppFragment;
import com.dorrelix.view.TileImgBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import per.xjx.signture.activity.LoginActivity;
import per.xjx.signture.activity.SigntureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 9, 10, 16 and 17: tags, view injection, the tile view and the saved logins. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * uiTipText matches ui_tip_text in the login layout and is filled. uiNotInLayout has no
     * matching id and stays null. uiInputAccount is a String, so it is skipped on type before any
     * id lookup.
     */
    public static class InjectedFragment extends AppFragment {
        TextView uiTipText;
        View uiNotInLayout = null;
        String uiInputAccount = "not a view";
    }

    @Test
    public void activitiesAreFoundByTagUntilDestroyed() {
        ActivityController<SigntureActivity> controller = Robolectric.buildActivity(SigntureActivity.class).setup();
        SigntureActivity activity = controller.get();
        // Without setTag, the activity is found under its class name.
        assertTrue(LAABase.findActivitiesByTag(SigntureActivity.class.getName()).contains(activity));
        activity.setTag("mine");
        // Only this activity carries the new tag, so the list holds exactly one entry.
        assertEquals(Arrays.asList(activity), LAABase.findActivitiesByTag("mine"));
        assertSame(activity, activity.findActivityByTag("mine"));
        controller.destroy();
        // destroy runs onDestroy, which takes the activity out of the registry, so both lookups
        // come back empty.
        assertTrue(LAABase.findActivitiesByTag("mine").isEmpty());
        assertNull(activity.findActivityByTag("mine"));
    }

    @Test
    public void viewsAreInjectedByFieldName() {
        SigntureActivity activity = Robolectric.buildActivity(SigntureActivity.class).setup().get();
        InjectedFragment fragment = new InjectedFragment();
        activity.addFragment(fragment);
        View root = fragment.layoutInflateAndInject(per.xjx.signture.R.layout.activity_login, null, false, true);
        assertSame(root.findViewById(per.xjx.signture.R.id.ui_tip_text), fragment.uiTipText);
        assertNull(fragment.uiNotInLayout);
        assertEquals("not a view", fragment.uiInputAccount);
    }

    @Test
    public void tileShowsItsAttributes() {
        SigntureActivity activity = Robolectric.buildActivity(SigntureActivity.class).setup().get();
        // The values are given in px so they reach the views unscaled; for example, a 20px text
        // size reads back as 20f.
        TileImgBlock tile = new TileImgBlock(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tileText, "Tile")
                .addAttribute(R.attr.tileTextSize, "20px")
                .addAttribute(R.attr.tileTextColor, "#ff0000")
                .addAttribute(R.attr.tileTextMargin, "3px")
                .addAttribute(R.attr.tileImgMargin, "7px")
                .addAttribute(R.attr.tileImgMarginTop, "5px")
                .build());
        AppCompatTextView text = tile.findViewById(R.id.railway_tile_text);
        assertEquals("Tile", text.getText().toString());
        assertEquals(20f, text.getTextSize(), 0f);
        assertEquals(Color.RED, text.getCurrentTextColor());
        // tileTextMargin lands on the text's left margin, while tileImgMargin and tileImgMarginTop
        // set the image's left and top margins.
        assertEquals(3, ((RelativeLayout.LayoutParams) text.getLayoutParams()).leftMargin);
        RelativeLayout.LayoutParams img = (RelativeLayout.LayoutParams) tile.findViewById(R.id.railway_tile_img).getLayoutParams();
        assertEquals(5, img.topMargin);
        assertEquals(7, img.leftMargin);
    }

    @Test
    public void savedLoginsNewestFirstAndAccountNamesEndingInAccountRefused() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Accounts saved as alice and then bob smith come back newest first.
        first.saveLoginAccount("alice");
        first.saveLoginAccount("bob smith");
        first.saveLoginPassword("alice", "a-pass");
        first.saveLoginPassword("myaccount", "m-pass");
        // A second LoginActivity reads what the first one saved, so the data outlives a single
        // activity.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Arrays.asList("bob smith", "alice"), next.getSavedLoginAccount());
        assertEquals("bob smith", next.getLastLoginAccount());
        assertEquals("a-pass", next.getSavedLoginPassword("alice"));
        // myaccount ends in account, so its password was refused and nothing is stored for it.
        assertNull(next.getSavedLoginPassword("myaccount"));
        assertEquals("bob smith", next.getLoginAccount());
    }
}
