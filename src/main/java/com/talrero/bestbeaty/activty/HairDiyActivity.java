/*
 * Shows the photo whose path arrives in the "imgPath" extra and lists every style of the six boy
 * and girl categories in one horizontal strip. A tapped style's drawable goes into the ivHair
 * view. Save draws the contentLayout view, with the photo and the hair, into one bitmap, stores it
 * through ImageUtil and closes the screen.
 */
package com.talrero.bestbeaty.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;
import com.talrero.bestbeaty.ad.BaseActivity;
import com.talrero.bestbeaty.c.StyleAdapter;
import com.talrero.bestbeaty.util.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tries a hairstyle on a photo: a tapped style is laid over the photo, and save stores the two as
 * one picture.
 */
public class HairDiyActivity extends BaseActivity {

    /**
     * Callers go through this so the path lands under the "imgPath" key that initViews passes to
     * Glide.
     */
    public static void start(Context context, String imgPath) {
        Intent intent = new Intent(context, HairDiyActivity.class);
        intent.putExtra("imgPath", imgPath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hair_diy;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("发型试戴");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The save button takes a QMUI resource id as its view id.
        topBar.addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon).setOnClickListener(v -> saveImage());
        Glide.with(this).load(getIntent().getStringExtra("imgPath")).into((ImageView) findViewById(R.id.ivImage));

        List<Integer> styles = new ArrayList<>();
        // The categories are appended in this order, so a list position is a plain index into
        // styles: position 0 is the first element of boyShortStyles, and the girl styles follow
        // all boy styles.
        for (Integer[] category : new Integer[][]{AllHairStyleActivity.boyShortStyles, AllHairStyleActivity.boyMiddleStyles,
                AllHairStyleActivity.boyLongStyles, AllHairStyleActivity.girlShortStyles,
                AllHairStyleActivity.girlMiddleStyles, AllHairStyleActivity.girlLongStyles}) {
            styles.addAll(Arrays.asList(category));
        }
        StyleAdapter adapter = new StyleAdapter();
        adapter.setList(styles);
        ImageView ivHair = findViewById(R.id.ivHair);
        // The position indexes the same styles list that was given to the adapter, in the same
        // order, so the tapped item and the drawable shown always agree.
        adapter.setOnItemClickListener((a, view, position) -> ivHair.setImageResource(styles.get(position)));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private void saveImage() {
        // captureView sizes the bitmap from the view's width and height, so contentLayout must
        // already be laid out with a non-zero size; saving from a tap meets that.
        ImageUtil.saveToGallery(this, ImageUtil.captureView(findViewById(R.id.contentLayout)));
        Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show();
        finish();
    }
}
