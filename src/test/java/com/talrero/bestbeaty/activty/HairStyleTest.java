/*
 * Robolectric tests for the hairstyle screens. The story screen has boy and girl tabs and "all"
 * links that start the category list with a flag: 0 to 2 for boys' short, middle and long, and 3
 * to 5 for girls'. The category list shows a title and an item count for each flag. Tapping a
 * thumbnail or list item opens a photo dialog; pickPhoto walks the album route and returns the
 * try-on screen's intent with "imgPath". The try-on screen swaps hair images and saves a picture.
 */
package com.talrero.bestbeaty.activty;

import static com.talrero.bestbeaty.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qoigfs.baibian.R;
import com.talrero.bestbeaty.App;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HairStyleTest {

    /**
     * Resource id the view's background drawable was created from, used to tell which thumbnails a
     * tab shows.
     */
    private static int thumbnail(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Chooses "相册" in the photo dialog, picks a photo in the picker and returns the screen that it opens. */
    private static Intent pickPhoto(Activity activity, File photo) {
        // Item 0 of the latest dialog is the album choice; idling the main looper lets the picker
        // start take effect before it is read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Returns the photo as a file URI with RESULT_OK; the activity then starts the try-on
        // screen, which the next call returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsRedrawTheThumbnailsAndTheAllLinksOpenTheirCategory() {
        HairStoryActivity story = Robolectric.buildActivity(HairStoryActivity.class,
                new Intent().putExtra("isBoy", true)).setup().get();
        assertEquals(R.mipmap.boyxglong10, thumbnail(story, R.id.ivLong1));
        // With "isBoy" true the boy tab is active, so the "all" links carry the boy flags 2, 1 and
        // 0 for long, middle and short.
        assertEquals(2, tap(story, R.id.tvLongAll).getIntExtra("flag", -1));
        assertEquals(1, tap(story, R.id.tvMiddleAll).getIntExtra("flag", -1));
        assertEquals(0, tap(story, R.id.tvShortAll).getIntExtra("flag", -1));

        tap(story, R.id.layoutGirl);
        assertEquals(R.mipmap.girlxg_long6, thumbnail(story, R.id.ivLong1));
        assertEquals(R.mipmap.girlxg_short8, thumbnail(story, R.id.ivShort3));
        // The selected girl tab's label turns #FF3FA6, and the links now carry flags 5, 4 and 3.
        assertEquals(Color.parseColor("#FF3FA6"), ((TextView) story.findViewById(R.id.tvGirl)).getCurrentTextColor());
        assertEquals(5, tap(story, R.id.tvLongAll).getIntExtra("flag", -1));
        assertEquals(4, tap(story, R.id.tvMiddleAll).getIntExtra("flag", -1));
        assertEquals(3, tap(story, R.id.tvShortAll).getIntExtra("flag", -1));

        tap(story, R.id.btnBack);
        assertTrue(story.isFinishing());
    }

    @Test
    public void aThumbnailPicksAPhotoForTheTryOnScreen() throws Exception {
        HairStoryActivity story = Robolectric.buildActivity(HairStoryActivity.class).setup().get();
        tap(story, R.id.ivMiddle2);
        File photo = File.createTempFile("photo", ".png");
        Intent tryOn = pickPhoto(story, photo);
        assertEquals(HairDiyActivity.class.getName(), tryOn.getComponent().getClassName());
        // The path passed on is the picked file's own path, taken from its file URI.
        assertEquals(photo.getPath(), tryOn.getStringExtra("imgPath"));
    }

    @Test
    public void eachFlagShowsItsCategory() throws Exception {
        String[] titles = {"男生-短发", "男生-中发", "男生-长发", "女生-短发", "女生-中发", "女生-长发"};
        // Expected list sizes for flags 0 to 5, in the same order as the titles.
        int[] counts = {56, 32, 10, 39, 44, 25};
        for (int flag = 0; flag < 6; flag++) {
            AllHairStyleActivity all = Robolectric.buildActivity(AllHairStyleActivity.class,
                    new Intent().putExtra("flag", flag)).setup().get();
            assertEquals(titles[flag], all.topBar.getTopBar().getTitleView().getText().toString());
            assertEquals(counts[flag], all.list.getAdapter().getItemCount());
        }

        AllHairStyleActivity girlsLong = Robolectric.buildActivity(AllHairStyleActivity.class,
                new Intent().putExtra("flag", 5)).setup().get();
        // Idling lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition gives
        // null for rows not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        girlsLong.list.findViewHolderForAdapterPosition(4).itemView.performClick();
        File photo = File.createTempFile("photo", ".png");
        assertEquals(photo.getPath(), pickPhoto(girlsLong, photo).getStringExtra("imgPath"));
    }

    @Test
    public void tryingTwoStylesOnAndSavingWritesAPicture() throws Exception {
        HairDiyActivity diy = Robolectric.buildActivity(HairDiyActivity.class,
                new Intent().putExtra("imgPath", File.createTempFile("photo", ".png").getPath())).setup().get();
        RecyclerView list = diy.findViewById(R.id.list);
        ImageView hair = diy.findViewById(R.id.ivHair);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        int first = shadowOf(hair.getDrawable()).getCreatedFromResId();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        int second = shadowOf(hair.getDrawable()).getCreatedFromResId();
        // The first list item puts boyxg_short5 on the hair view, and the second item must show a
        // different image.
        assertEquals(R.mipmap.boyxg_short5, first);
        assertNotEquals(first, second);

        File pictures = new File(App.getContext().getPicturesPath());
        tap(diy, R.id.qmui_dialog_edit_right_icon);
        // Saving writes exactly one file into the pictures folder, shows the success toast and
        // closes the screen.
        assertEquals(1, pictures.listFiles().length);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(diy.isFinishing());
    }
}
