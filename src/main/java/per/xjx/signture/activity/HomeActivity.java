/*
 * Home screen: once the layout is set, its ViewPager is bound to a HomePagerAdapter built on the
 * support fragment manager, and setBackPressMoveTaskToBack is called with true.
 */
package per.xjx.signture.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dorrelix.activity.AppActivity;

import per.xjx.signture.R;
import per.xjx.signture.adapter.HomePagerAdapter;

public class HomeActivity extends AppActivity {

    private ViewPager mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContent = findViewById(R.id.ui_content_pager);
        mContent.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        setBackPressMoveTaskToBack(true);
    }
}
