/*
 * Shows a boy or girl set of hairstyle thumbnails and starts a photo pick when any thumbnail is
 * tapped. The isBoy flag comes from the launching Intent and is flipped by the two gender tabs. It
 * drives refreshHairImages, which repaints the tabs and the nine thumbnails, and it picks the
 * category number passed when a "see all" link opens AllHairStyleActivity. Tapping a thumbnail
 * shows a one-item dialog, then asks for storage permission, then launches the media picker
 * registered in initViews. A successful pick with request code 1 hands the first file's path to
 * HairDiyActivity.
 */
package com.talrero.bestbeaty.activty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrero.bestbeaty.ad.BaseActivity;
import com.talrero.bestbeaty.util.PermissionUtil;
import com.qoigfs.baibian.R;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

public class HairStoryActivity extends BaseActivity {

    @BindView(R.id.tvBoy)
    TextView tvBoy;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.layoutBoy)
    View layoutBoy;
    @BindView(R.id.layoutGirl)
    View layoutGirl;
    @BindView(R.id.ivBoy)
    ImageView ivBoy;
    @BindView(R.id.ivGirl)
    ImageView ivGirl;
    @BindView(R.id.ivLong1)
    ImageView ivLong1;
    @BindView(R.id.ivLong2)
    ImageView ivLong2;
    @BindView(R.id.ivLong3)
    ImageView ivLong3;
    @BindView(R.id.ivMiddle1)
    ImageView ivMiddle1;
    @BindView(R.id.ivMiddle2)
    ImageView ivMiddle2;
    @BindView(R.id.ivMiddle3)
    ImageView ivMiddle3;
    @BindView(R.id.ivShort1)
    ImageView ivShort1;
    @BindView(R.id.ivShort2)
    ImageView ivShort2;
    @BindView(R.id.ivShort3)
    ImageView ivShort3;

    /**
     * Current gender set. True shows the boy thumbnails and picks categories 0 to 2; false shows
     * the girl ones and picks 3 to 5. It is replaced from the Intent extra in initViews and by
     * each gender tab tap.
     */
    private boolean isBoy = true;
    /**
     * Set in initViews. requestPickImage launches it only after the permission callback, so it
     * must already be registered by then.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.hair_story_ui;
    }

    @Override
    protected void initViews() {
        // Defaults to true when the extra is absent, so a launch that does not go through
        // start(...) shows the boy set.
        isBoy = getIntent().getBooleanExtra("isBoy", true);

        // Called here so the first frame reflects the extra rather than only the field's initial
        // value.
        refreshHairImages();

        ViewGroup bannerContainer = findViewById(R.id.bannerView);
        ViewGroup feedContainer = findViewById(R.id.bannerView2);
        showBannerAds(bannerContainer, feedContainer);

        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // registration has to stay in the initial setup and cannot move into a click handler.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                // Request code 1 is the one set in requestPickImage. A failed or cancelled pick,
                // or any other code, does nothing. Only the first picked item's path is passed on.
                if (result.isSuccess() && result.getRequestCode() == 1) {
                    HairDiyActivity.start(HairStoryActivity.this, result.getResultData().get(0).getPath());
                }
            }
        });
    }

    @OnClick({R.id.btnBack, R.id.layoutBoy, R.id.layoutGirl, R.id.ivShort1, R.id.ivShort2, R.id.ivShort3,
            R.id.ivMiddle1, R.id.ivMiddle2, R.id.ivMiddle3, R.id.ivLong1, R.id.ivLong2, R.id.ivLong3,
            R.id.tvLongAll, R.id.tvMiddleAll, R.id.tvShortAll})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.layoutBoy:
                // Both tabs only flip isBoy and repaint, so the category chosen later by a "see
                // all" link follows whichever tab is current.
                isBoy = true;
                refreshHairImages();
                break;
            case R.id.layoutGirl:
                isBoy = false;
                refreshHairImages();
                break;
            case R.id.ivShort1:
            case R.id.ivShort2:
            case R.id.ivShort3:
            case R.id.ivMiddle1:
            case R.id.ivMiddle2:
            case R.id.ivMiddle3:
            case R.id.ivLong1:
            case R.id.ivLong2:
            case R.id.ivLong3:
                // All nine thumbnails lead to the same photo pick; which one was tapped is not
                // passed on.
                openSelectedFeature();
                break;
            case R.id.tvLongAll:
                // Category codes are 0 short, 1 middle and 2 long for boys, and the same plus 3
                // for girls. For example, the long link with the girl tab selected opens category
                // 5.
                AllHairStyleActivity.start(this, isBoy ? 2 : 5);
                break;
            case R.id.tvMiddleAll:
                AllHairStyleActivity.start(this, isBoy ? 1 : 4);
                break;
            case R.id.tvShortAll:
                AllHairStyleActivity.start(this, isBoy ? 0 : 3);
                break;
        }
    }

    private void refreshHairImages() {
        // Each branch sets every tab view and all nine thumbnails, so switching tabs fully
        // replaces the previous set.
        if (isBoy) {
            ivGirl.setImageResource(R.mipmap.girl_normal);
            ivBoy.setImageResource(R.mipmap.boy_selected);
            layoutBoy.setBackgroundResource(R.drawable.boy_shape);
            layoutGirl.setBackgroundResource(R.drawable.girl_unselected_shape);
            tvBoy.setTextColor(Color.parseColor("#FF3FA6"));
            tvGirl.setTextColor(Color.parseColor("#767575"));
            ivLong1.setBackgroundResource(R.mipmap.boyxglong10);
            ivLong2.setBackgroundResource(R.mipmap.boyxglong9);
            ivLong3.setBackgroundResource(R.mipmap.boyxglong8);

            ivMiddle1.setBackgroundResource(R.mipmap.boyxg_middle6);
            ivMiddle2.setBackgroundResource(R.mipmap.boyxg_middle7);
            ivMiddle3.setBackgroundResource(R.mipmap.boyxg_middle8);

            ivShort1.setBackgroundResource(R.mipmap.boyxg_short5);
            ivShort2.setBackgroundResource(R.mipmap.boyxg_short6);
            ivShort3.setBackgroundResource(R.mipmap.boyxg_short7);
        } else {
            ivGirl.setImageResource(R.mipmap.girl_selected);
            ivBoy.setImageResource(R.mipmap.boy_normal);
            layoutBoy.setBackgroundResource(R.drawable.boy_unselected_shape);
            layoutGirl.setBackgroundResource(R.drawable.girl_shape);
            tvBoy.setTextColor(Color.parseColor("#767575"));
            tvGirl.setTextColor(Color.parseColor("#FF3FA6"));
            ivLong1.setBackgroundResource(R.mipmap.girlxg_long6);
            ivLong2.setBackgroundResource(R.mipmap.girlxg_long7);
            ivLong3.setBackgroundResource(R.mipmap.girlxg_long8);

            ivMiddle1.setBackgroundResource(R.mipmap.girlxg_middle9);
            ivMiddle2.setBackgroundResource(R.mipmap.girlxg_middle8);
            ivMiddle3.setBackgroundResource(R.mipmap.girlxg_middle7);

            ivShort1.setBackgroundResource(R.mipmap.girlxg_short6);
            ivShort2.setBackgroundResource(R.mipmap.girlxg_short5);
            ivShort3.setBackgroundResource(R.mipmap.girlxg_short8);
        }
    }

    @Override
    protected void openSelectedFeature() {
        showPickDialog();
    }

    private void showPickDialog() {
        // The dialog has a single entry, so any selection leads to requestPickImage.
        String[] items = {"相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择一张照片");
        builder.setItems(items, (dialog, which) -> requestPickImage(dialog, which));
        builder.show();
    }

    private void requestPickImage(DialogInterface dialog, int which) {
        // The picker is launched only from onGranted; no separate handling for a denied permission
        // is given here.
        PermissionUtil.requestPermission(context, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                PickerMediaParameter parameter = new PickerMediaParameter();
                parameter.image();
                // Must match the request code checked in the initViews result callback, or the
                // pick result is ignored.
                parameter.setRequestCode(1);
                pickLauncher.launch(parameter);
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Pass isBoy here so initViews opens on the matching tab; the activity is started through the
     * given Context.
     */
    public static void start(Context context, boolean isBoy) {
        Intent intent = new Intent(context, HairStoryActivity.class);
        intent.putExtra("isBoy", isBoy);
        context.startActivity(intent);
    }
}
