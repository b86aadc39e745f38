/*
 * Checks TagGroup's selection over three tags in single- and multi-select mode, reading the result
 * through getCheckedTagsStr.
 */
package cn.ixtavel.cashregister.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TagGroupTest {
    private TagGroup group(boolean multiselect) {
        TagGroup group = new TagGroup(Robolectric.buildActivity(Activity.class).setup().get());
        group.setTags(Arrays.asList("不要辣", "少盐", "免葱"));
        group.setMultiselect(multiselect);
        // Cancelable lets a second tap on a checked tag uncheck it.
        group.setIsCancelable(true);
        return group;
    }

    @Test
    public void singleSelectKeepsOneTagAndASecondTapUnchecks() {
        TagGroup group = group(false);
        group.setCheckTag(0);
        // In single-select mode, tapping the third tag replaces the tag checked by setCheckTag(0).
        group.getChildAt(2).performClick();
        assertEquals("免葱", group.getCheckedTagsStr());
        group.getChildAt(2).performClick();
        assertEquals("", group.getCheckedTagsStr());
        group.setCheckTag(-1);
        assertEquals("", group.getCheckedTagsStr());
    }

    @Test
    public void multiSelectJoinsCheckedTagsWithBar() {
        TagGroup group = group(true);
        group.setMultiSelectCheckTag("免葱");
        group.getChildAt(0).performClick();
        // Joined in tag order rather than tap order: "免葱" was checked first but comes last.
        assertEquals("不要辣|免葱", group.getCheckedTagsStr());
    }
}
