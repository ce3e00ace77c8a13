/*
 * Robolectric tests for the screen that puts text on a photo. Before each test, a solid green
 * 200x200 photo is saved to a temp folder and its path is passed as "imgPath". Each test sets text
 * in the box, taps confirm, then draws the text sticker view into a bitmap and counts pixels of
 * exact colours to judge what was drawn. The save test decodes the written picture the same way.
 * The photo and sticker checks depend on the screen having loaded the photo, so setup waits for it
 * first.
 */
package com.talrero.bestbeaty.activty;

import static com.talrero.bestbeaty.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qoigfs.baibian.R;
import com.quexin.pickmedialib.MediaUtils;
import com.talrero.bestbeaty.App;
import com.talrero.bestbeaty.Host;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes view.draw fill real pixels; every pixel count in these tests depends
 * on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextActivityTest {
    /**
     * A colour unlikely to appear in drawn text, so pixels of it in the saved picture can only
     * come from the photo.
     */
    private static final int PHOTO = Color.rgb(30, 140, 60);
    private AddTextActivity screen;

    @Before
    public void open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        String path = MediaUtils.saveBitmap(RuntimeEnvironment.getApplication(), photo,
                Files.createTempDirectory("photo").toString());
        screen = Robolectric.buildActivity(AddTextActivity.class, new Intent().putExtra("imgPath", path)).setup().get();
        ImageView image = screen.findViewById(R.id.ivImage);
        // Tests start only once the ImageView holds a drawable; the assert fails if that takes
        // over 10 seconds.
        assertTrue(Host.waitFor(() -> image.getDrawable() != null, 10000));
    }

    /**
     * Counts exact ARGB matches only, so blended edge pixels of the text are not counted; the
     * thresholds such as "> 20" leave room for that.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Draws at the view's laid-out size; a view with zero width or height would make createBitmap
     * throw instead of returning an empty bitmap.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void confirm(String text) {
        ((EditText) screen.findViewById(R.id.etContent)).setText(text);
        tap(screen, R.id.btnConfirm);
    }

    @Test
    public void confirmedTextsShowOnTheStickerInTheChosenColour() {
        View sticker = screen.findViewById(R.id.textSticker);
        tap(screen, R.id.ivWhite);
        confirm("你好");
        assertTrue(count(draw(sticker), Color.WHITE) > 20);

        View picker = screen.findViewById(R.id.colorPicker);
        long now = SystemClock.uptimeMillis();
        // A touch-down at (0, 5) on the picker is expected to pick red, which the next confirm and
        // the text box colour then take.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 5, 0));
        confirm("再见");
        Bitmap drawn = draw(sticker);
        assertTrue(count(drawn, Color.RED) > 20);
        // No white pixels left shows that the new text replaces the earlier white text on the
        // sticker rather than adding to it.
        assertEquals(0, count(drawn, Color.WHITE));
        assertEquals(Color.RED, ((EditText) screen.findViewById(R.id.etContent)).getCurrentTextColor());
    }

    @Test
    public void emptyTextAsksForTextAndLeavesTheSticker() {
        View sticker = screen.findViewById(R.id.textSticker);
        confirm("你好");
        // Black is the count for text confirmed without choosing a colour; it must not change when
        // the empty text is refused.
        int black = count(draw(sticker), Color.BLACK);
        confirm("");
        assertEquals("请先输入文本内容", ShadowToast.getTextOfLatestToast());
        assertEquals(black, count(draw(sticker), Color.BLACK));
    }

    @Test
    public void saveWritesThePhotoWithItsText() throws Exception {
        confirm("你好");
        File pictures = new File(App.getContext().getPicturesPath());
        tap(screen, R.id.qmui_dialog_edit_right_icon);
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Takes the first file in the pictures folder, so the check relies on this save being the
        // only file there.
        Bitmap saved = BitmapFactory.decodeStream(Files.newInputStream(pictures.listFiles()[0].toPath()));
        // Over 1000 green pixels shows the photo is in the output, and over 20 black ones show the
        // text was drawn onto it.
        assertTrue(count(saved, PHOTO) > 1000);
        assertTrue(count(saved, Color.BLACK) > 20);
    }
}
