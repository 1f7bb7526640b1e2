/*
 * Inflates dialog_base through DataBindingUtil on a plain Application. It checks that the
 * generated DialogBaseBinding's container, containerParent and shadow fields are the very views in
 * the inflated tree.
 */
package com.jalritec.ui.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jalritec.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogBaseBindingTest {
    @Test
    public void inflateBindsTheLayoutsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent false, the parent only supplies layout params and context.
        DialogBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.dialog_base, parent, false);

        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.container), binding.container);
        assertSame(root.findViewById(R.id.container_parent), binding.containerParent);
        assertSame(root.findViewById(R.id.shadow), binding.shadow);
        // Binding the inflated root again must return the same binding object, not a new one.
        assertSame(binding, DataBindingUtil.bind(root));
    }
}
