/*
 * Shows a three-column grid of hairstyle images chosen by an int flag, and turns a tap on any cell
 * into a photo-picking flow. start stores the flag as the "flag" extra; initViews reads it and
 * uses the same index for the top bar title and, through loadStyles, for one of six static arrays.
 * A tap opens a one-entry dialog, and that entry asks for a storage permission. On grant,
 * photoLauncher starts the picker with request code 1, and the registered callback sends the first
 * picked path to HairDiyActivity. photoLauncher is the state shared between initViews and the
 * permission callback.
 */
package com.talrero.bestbeaty.activty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrero.bestbeaty.ad.BaseActivity;
import com.talrero.bestbeaty.c.StyleAdapter;
import com.talrero.bestbeaty.e.GridSpacingItemDecoration;
import com.talrero.bestbeaty.util.PermissionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.Arrays;

/**
 * The grid click and the overridden openSelectedFeature hook both end in showPhotoDialog, which is
 * the only way this class reaches the picker.
 */
public class AllHairStyleActivity extends BaseActivity {

    /**
     * Left package-private because AllHairStyleActivity_ViewBinding assigns topBar and list
     * directly; making them private would break that class.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Created in initViews before loadStyles runs; it holds Integer mipmap ids, one per grid cell.
     */
    private StyleAdapter adapter;

    /**
     * Grid order is the array order, not the numeric suffix, so this list starts with 3, 6, 1. Its
     * 10 entries in 3 columns make four rows, the last holding one cell.
     */
    static Integer[] boyLongStyles = new Integer[]{
            R.mipmap.boyxglong3,
            R.mipmap.boyxglong6,
            R.mipmap.boyxglong1,
            R.mipmap.boyxglong7,
            R.mipmap.boyxglong8,
            R.mipmap.boyxglong9,
            R.mipmap.boyxglong2,
            R.mipmap.boyxglong4,
            R.mipmap.boyxglong5,
            R.mipmap.boyxglong10,
    };

    /**
     * Shown for flag 1. Its 32 entries fill ten full rows plus two cells in an eleventh.
     */
    static Integer[] boyMiddleStyles = new Integer[]{
            R.mipmap.boyxg_middle6,
            R.mipmap.boyxg_middle7,
            R.mipmap.boyxg_middle8,
            R.mipmap.boyxg_middle1,
            R.mipmap.boyxg_middle2,
            R.mipmap.boyxg_middle3,
            R.mipmap.boyxg_middle4,
            R.mipmap.boyxg_middle5,
            R.mipmap.boyxg_middle9,
            R.mipmap.boyxg_middle10,
            R.mipmap.boyxg_middle11,
            R.mipmap.boyxg_middle12,
            R.mipmap.boyxg_middle13,
            R.mipmap.boyxg_middle14,
            R.mipmap.boyxg_middle15,
            R.mipmap.boyxg_middle16,
            R.mipmap.boyxg_middle17,
            R.mipmap.boyxg_middle18,
            R.mipmap.boyxg_middle19,
            R.mipmap.boyxg_middle20,
            R.mipmap.boyxg_middle21,
            R.mipmap.boyxg_middle22,
            R.mipmap.boyxg_middle23,
            R.mipmap.boyxg_middle24,
            R.mipmap.boyxg_middle25,
            R.mipmap.boyxg_middle26,
            R.mipmap.boyxg_middle27,
            R.mipmap.boyxg_middle28,
            R.mipmap.boyxg_middle29,
            R.mipmap.boyxg_middle30,
            R.mipmap.boyxg_middle31,
            R.mipmap.boyxg_middle32,
    };

    /**
     * Shown for flag 0, which is also what a missing extra gives. Its 56 entries make 19 rows, the
     * last with two cells.
     */
    static Integer[] boyShortStyles = new Integer[]{
            R.mipmap.boyxg_short5,
            R.mipmap.boyxg_short6,
            R.mipmap.boyxg_short7,
            R.mipmap.boyxg_short1,
            R.mipmap.boyxg_short2,
            R.mipmap.boyxg_short3,
            R.mipmap.boyxg_short4,
            R.mipmap.boyxg_short8,
            R.mipmap.boyxg_short9,
            R.mipmap.boyxg_short10,
            R.mipmap.boyxg_short11,
            R.mipmap.boyxg_short12,
            R.mipmap.boyxg_short13,
            R.mipmap.boyxg_short14,
            R.mipmap.boyxg_short15,
            R.mipmap.boyxg_short16,
            R.mipmap.boyxg_short17,
            R.mipmap.boyxg_short18,
            R.mipmap.boyxg_short19,
            R.mipmap.boyxg_short20,
            R.mipmap.boyxg_short21,
            R.mipmap.boyxg_short22,
            R.mipmap.boyxg_short23,
            R.mipmap.boyxg_short24,
            R.mipmap.boyxg_short25,
            R.mipmap.boyxg_short26,
            R.mipmap.boyxg_short27,
            R.mipmap.boyxg_short28,
            R.mipmap.boyxg_short29,
            R.mipmap.boyxg_short30,
            R.mipmap.boyxg_short31,
            R.mipmap.boyxg_short32,
            R.mipmap.boyxg_short33,
            R.mipmap.boyxg_short34,
            R.mipmap.boyxg_short35,
            R.mipmap.boyxg_short36,
            R.mipmap.boyxg_short37,
            R.mipmap.boyxg_short38,
            R.mipmap.boyxg_short39,
            R.mipmap.boyxg_short40,
            R.mipmap.boyxg_short41,
            R.mipmap.boyxg_short42,
            R.mipmap.boyxg_short43,
            R.mipmap.boyxg_short44,
            R.mipmap.boyxg_short45,
            R.mipmap.boyxg_short46,
            R.mipmap.boyxg_short47,
            R.mipmap.boyxg_short48,
            R.mipmap.boyxg_short49,
            R.mipmap.boyxg_short50,
            R.mipmap.boyxg_short51,
            R.mipmap.boyxg_short52,
            R.mipmap.boyxg_short53,
            R.mipmap.boyxg_short54,
            R.mipmap.boyxg_short55,
            R.mipmap.boyxg_short56,
    };

    /**
     * Shown for flag 5. It is declared first among the girl arrays, but it comes last in the title
     * and switch order.
     */
    static Integer[] girlLongStyles = new Integer[]{
            R.mipmap.girlxg_long1,
            R.mipmap.girlxg_long5,
            R.mipmap.girlxg_long6,
            R.mipmap.girlxg_long7,
            R.mipmap.girlxg_long2,
            R.mipmap.girlxg_long3,
            R.mipmap.girlxg_long4,
            R.mipmap.girlxg_long8,
            R.mipmap.girlxg_long9,
            R.mipmap.girlxg_long10,
            R.mipmap.girlxg_long11,
            R.mipmap.girlxg_long12,
            R.mipmap.girlxg_long13,
            R.mipmap.girlxg_long14,
            R.mipmap.girlxg_long15,
            R.mipmap.girlxg_long16,
            R.mipmap.girlxg_long17,
            R.mipmap.girlxg_long18,
            R.mipmap.girlxg_long19,
            R.mipmap.girlxg_long20,
            R.mipmap.girlxg_long21,
            R.mipmap.girlxg_long22,
            R.mipmap.girlxg_long23,
            R.mipmap.girlxg_long24,
            R.mipmap.girlxg_long25,
    };

    /**
     * Shown for flag 4. Its 44 entries give 15 rows, the last with two cells.
     */
    static Integer[] girlMiddleStyles = new Integer[]{
            R.mipmap.girlxg_middle1,
            R.mipmap.girlxg_middle5,
            R.mipmap.girlxg_middle6,
            R.mipmap.girlxg_middle2,
            R.mipmap.girlxg_middle3,
            R.mipmap.girlxg_middle4,
            R.mipmap.girlxg_middle7,
            R.mipmap.girlxg_middle8,
            R.mipmap.girlxg_middle9,
            R.mipmap.girlxg_middle10,
            R.mipmap.girlxg_middle11,
            R.mipmap.girlxg_middle12,
            R.mipmap.girlxg_middle13,
            R.mipmap.girlxg_middle14,
            R.mipmap.girlxg_middle15,
            R.mipmap.girlxg_middle16,
            R.mipmap.girlxg_middle17,
            R.mipmap.girlxg_middle18,
            R.mipmap.girlxg_middle19,
            R.mipmap.girlxg_middle20,
            R.mipmap.girlxg_middle21,
            R.mipmap.girlxg_middle22,
            R.mipmap.girlxg_middle23,
            R.mipmap.girlxg_middle24,
            R.mipmap.girlxg_middle25,
            R.mipmap.girlxg_middle26,
            R.mipmap.girlxg_middle27,
            R.mipmap.girlxg_middle28,
            R.mipmap.girlxg_middle29,
            R.mipmap.girlxg_middle30,
            R.mipmap.girlxg_middle31,
            R.mipmap.girlxg_middle32,
            R.mipmap.girlxg_middle33,
            R.mipmap.girlxg_middle34,
            R.mipmap.girlxg_middle35,
            R.mipmap.girlxg_middle36,
            R.mipmap.girlxg_middle37,
            R.mipmap.girlxg_middle38,
            R.mipmap.girlxg_middle39,
            R.mipmap.girlxg_middle40,
            R.mipmap.girlxg_middle41,
            R.mipmap.girlxg_middle42,
            R.mipmap.girlxg_middle43,
            R.mipmap.girlxg_middle44,
    };

    /**
     * Shown for flag 3. Its 39 entries fill exactly 13 rows.
     */
    static Integer[] girlShortStyles = new Integer[]{
            R.mipmap.girlxg_short4,
            R.mipmap.girlxg_short1,
            R.mipmap.girlxg_short5,
            R.mipmap.girlxg_short6,
            R.mipmap.girlxg_short2,
            R.mipmap.girlxg_short3,
            R.mipmap.girlxg_short7,
            R.mipmap.girlxg_short8,
            R.mipmap.girlxg_short9,
            R.mipmap.girlxg_short10,
            R.mipmap.girlxg_short11,
            R.mipmap.girlxg_short12,
            R.mipmap.girlxg_short13,
            R.mipmap.girlxg_short14,
            R.mipmap.girlxg_short15,
            R.mipmap.girlxg_short16,
            R.mipmap.girlxg_short17,
            R.mipmap.girlxg_short18,
            R.mipmap.girlxg_short19,
            R.mipmap.girlxg_short20,
            R.mipmap.girlxg_short21,
            R.mipmap.girlxg_short22,
            R.mipmap.girlxg_short23,
            R.mipmap.girlxg_short24,
            R.mipmap.girlxg_short25,
            R.mipmap.girlxg_short26,
            R.mipmap.girlxg_short27,
            R.mipmap.girlxg_short28,
            R.mipmap.girlxg_short29,
            R.mipmap.girlxg_short30,
            R.mipmap.girlxg_short31,
            R.mipmap.girlxg_short32,
            R.mipmap.girlxg_short33,
            R.mipmap.girlxg_short34,
            R.mipmap.girlxg_short35,
            R.mipmap.girlxg_short36,
            R.mipmap.girlxg_short37,
            R.mipmap.girlxg_short38,
            R.mipmap.girlxg_short39,
    };

    /**
     * Valid range is 0–5. It indexes the titles in initViews and picks the array in loadStyles, so
     * both must use the same order.
     */
    private int styleFlag = 0;
    /**
     * Registered in initViews and launched only from the permission callback in onSourceSelected.
     */
    private ActivityResultLauncher<PickerMediaParameter> photoLauncher;

    @Override
    protected int getLayoutId() {
        // The layout must hold the ids topbar and list, which the binding class requires, plus
        // bannerView and bannerView2, which initViews looks up.
        return R.layout.all_hair_style_activity;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, the boys' short list.
        styleFlag = getIntent().getIntExtra("flag", 0);
        adapter = new StyleAdapter();
        // A tap on any cell leads to the same photo dialog, whatever its position.
        adapter.setOnItemClickListener(this::onStyleClick);
        // Three columns; the row counts noted on the arrays follow from this span.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.addItemDecoration(new GridSpacingItemDecoration(3, 10, 10));
        list.setAdapter(adapter);

        // The order here is boys short, middle, long, then girls short, middle, long. A flag
        // outside 0–5 throws ArrayIndexOutOfBoundsException on the next line, before any list is
        // loaded.
        String[] titles = new String[]{"男生-短发", "男生-中发", "男生-长发", "女生-短发", "女生-中发", "女生-长发"};
        topBar.setTitle(titles[styleFlag]);
        // The back arrow only finishes this activity; nothing is returned to the caller.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Must come after the adapter is created above, since loadStyles calls adapter.setList.
        loadStyles();

        // Both banner views are looked up by id here rather than bound, so they do not go through
        // the binding class.
        showBannerAds(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));

        // AndroidX requires registerForActivityResult to run before the activity is started, so
        // this call must stay in the creation path. Moving it into a click handler would throw
        // IllegalStateException.
        photoLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                // Only when both checks pass does the first entry of getResultData() go to HairDiyActivity.
                // Every other result is dropped without feedback.
                if (result.isSuccess() && result.getRequestCode() == 1)
                    HairDiyActivity.start(AllHairStyleActivity.this, result.getResultData().get(0).getPath());
            }
        });
    }

    /**
     * The adapter, view and position are ignored; every cell goes through openSelectedFeature.
     */
    private void onStyleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        openSelectedFeature();
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * Maps styleFlag 0–5 to an array in the same order as the titles; for example, flag 2 loads
     * boyLongStyles, which gives 10 cells. Arrays.asList wraps the static array without copying,
     * so the adapter's list is fixed-size and shares storage with every other instance showing
     * that flag.
     */
    private void loadStyles() {

        switch (styleFlag) {
            case 0:
                adapter.setList(Arrays.asList(boyShortStyles));
                break;
            case 1:
                adapter.setList(Arrays.asList(boyMiddleStyles));
                break;
            case 2:
                adapter.setList(Arrays.asList(boyLongStyles));
                break;
            case 3:
                adapter.setList(Arrays.asList(girlShortStyles));
                break;
            case 4:
                adapter.setList(Arrays.asList(girlMiddleStyles));
                break;
            case 5:
                adapter.setList(Arrays.asList(girlLongStyles));
                break;
            default:
                break;
        }

    }

    /**
     * The flag must be 0–5 and follows the titles order in initViews. For example, 4 opens the
     * girls' middle-length list.
     */
    public static void start(Context context, int flag) {
        // The extra key "flag" must equal the one read in initViews.
        Intent intent = new Intent(context, AllHairStyleActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private void showPhotoDialog() {
        // There is a single entry, the album, so which is always 0 in onSourceSelected.
        final String[] items = new String[]{"相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择一张照片");
        builder.setItems(items, this::onSourceSelected);
        builder.show();
    }

    /**
     * which and dialog are not read; choosing the entry goes straight to the permission request.
     */
    private void onSourceSelected(DialogInterface dialog, int which) {

        // Only onGranted is overridden here, so this class acts only once the permission is
        // granted.
        PermissionUtil.requestPermission(context, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                PickerMediaParameter parameter = new PickerMediaParameter();
                parameter.image();
                // Request code 1 must match the check in the result callback; changing only one
                // side makes every pick be dropped.
                parameter.setRequestCode(1);
                // photoLauncher is assigned in initViews, so this relies on initViews having run
                // before any dialog can appear.
                photoLauncher.launch(parameter);
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");

    }

    /**
     * Overrides the base class hook. In this class it is reached from a grid tap and always shows
     * the photo dialog.
     */
    @Override
    protected void openSelectedFeature() {
        showPhotoDialog();
    }
}
