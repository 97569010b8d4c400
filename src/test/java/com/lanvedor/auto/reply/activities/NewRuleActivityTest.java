/*
 * Builds NewRuleActivity and searches its editor fragment's views for rule 1's default name and
 * reply text, both looked up from resources.
 */
package com.lanvedor.auto.reply.activities;

import static android.view.View.FIND_VIEWS_WITH_TEXT;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanvedor.auto.reply.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewRuleActivityTest {

    /** The rule editor on its own screen shows rule 1's name and reply text. */
    @Test
    public void showsRuleOneEditor() {
        // setup() takes the activity to resumed, so the fragment's views exist before the search.
        NewRuleActivity a = Robolectric.buildActivity(NewRuleActivity.class).setup().get();
        View editor = a.findViewById(R.id.fragment_newRule);
        for (int text : new int[]{R.string.default_rule_name, R.string.reply_default_phrase}) {
            ArrayList<View> found = new ArrayList<>();
            editor.findViewsWithText(found, a.getString(text), FIND_VIEWS_WITH_TEXT);
            // Exactly one match per text: neither value may also turn up in another view of the
            // editor.
            assertEquals(1, found.size());
        }
    }
}
