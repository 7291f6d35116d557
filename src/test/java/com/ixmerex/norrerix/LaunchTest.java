package com.ixmerex.norrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.SearchMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensTheHomeTabWithTheServersHotWords() {
        TestApp.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_choice)).isChecked());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof SearchMainFragment);
        FlexboxLayout tags = activity.findViewById(R.id.flexboxlaout);
        TestApp.waitFor(() -> tags.getChildCount() > 0);
        assertEquals("连衣裙", ((TextView) tags.getChildAt(0)).getText().toString());
    }
}
