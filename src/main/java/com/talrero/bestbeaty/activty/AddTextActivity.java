/*
 * Screen that puts a text sticker over a chosen photo and saves the result. It is started through
 * Companion.start with an "imgPath" extra, and Glide loads that image. The user types text and
 * picks black, white or a colour from the picker. Each pick updates textColor and the EditText
 * colour. Confirm copies the text and current colour onto the sticker view. Save captures
 * contentLayout as a bitmap on a worker thread and writes it to the gallery, then shows a toast
 * and closes the screen on the UI thread. View lookups go through findCachedView.
 */
package com.talrero.bestbeaty.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.talrero.bestbeaty.ResourceIds;
import com.talrero.bestbeaty.ad.BaseActivity;
import com.talrero.bestbeaty.util.ImageUtil;
import com.talrero.bestbeaty.view.ColorPickerView;
import com.talrero.bestbeaty.view.TextStickerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qoigfs.baibian.R;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class AddTextActivity extends BaseActivity {
  /**
   * Static holder in Kotlin's companion style. start passes imgPath as a Pair, which Anko turns
   * into an intent extra under that key.
   */
  public static final Companion Companion = new Companion();

  /**
   * Starts as black, the same value as Color.BLACK. It applies to the sticker only when
   * confirmText runs.
   */
  private int textColor = Color.parseColor("#000000");
  
  /**
   * Created on first lookup and maps a view id to the view found for it.
   */
  private HashMap<Integer, View> viewCache;

  public static final class Companion {
    private Companion() {
    }

    public final void start(Context context, String imgPath) {
      AnkoInternals.internalStartActivity(context, AddTextActivity.class, new Pair[]{TuplesKt.to("imgPath", imgPath)});
    }
  }

  @Override
  protected int getLayoutId() {
      return R.layout.activity_add_text;
  }

  @Override
  protected void initViews() {
    QMUITopBarLayout topbar = ((QMUITopBarLayout) this.findCachedView(ResourceIds.topBar));
    topbar.setTitle("照片加文字");
    topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        finish();
      }
    });
    // The Save button reuses a QMUI dialog resource id as its view id.
    topbar.addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        AddTextActivity.this.saveImage();
      }
    });
    String imgPath = this.getIntent().getStringExtra("imgPath");
    Glide.with(context).load(imgPath).into((ImageView) this.findCachedView(ResourceIds.ivImage));
    ((QMUIAlphaImageButton) this.findCachedView(ResourceIds.btnConfirm)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        AddTextActivity.this.confirmText();
      }
    });
    ((ImageView) this.findCachedView(ResourceIds.ivBlack)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The field and the EditText colour change together, so the typed preview matches the
        // colour the sticker will get.
        AddTextActivity.this.textColor = Color.BLACK;
        ((EditText) AddTextActivity.this.findCachedView(ResourceIds.etContent)).setTextColor(AddTextActivity.this.textColor);
      }
    });
    ((ImageView) this.findCachedView(ResourceIds.ivWhite)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        AddTextActivity.this.textColor = Color.WHITE;
        ((EditText) AddTextActivity.this.findCachedView(ResourceIds.etContent)).setTextColor(AddTextActivity.this.textColor);
      }
    });
    ((ColorPickerView) this.findCachedView(ResourceIds.colorPicker)).setColorChangeListener(new ColorPickerView.OnColorChangeListener() {
      @Override
      public final void onColorChanged(int it) {
        AddTextActivity.this.textColor = it;
        ((EditText) AddTextActivity.this.findCachedView(ResourceIds.etContent)).setTextColor(AddTextActivity.this.textColor);
      }
    });
    showBannerAds((FrameLayout) this.findCachedView(ResourceIds.bannerView), (FrameLayout) this.findCachedView(ResourceIds.bannerView2));
  }

  /**
   * Empty text, for example "", has length 0 and only shows a toast, so the sticker keeps its
   * previous text.
   */
  private final void confirmText() {
    EditText etContent = ((EditText) this.findCachedView(ResourceIds.etContent));
    String text = etContent.getText().toString();
    if (text.length() != 0) {
      this.addTextSticker(text, this.textColor);
    }
    else {
      Toast.makeText(this.context, "请先输入文本内容", Toast.LENGTH_SHORT).show();
    }
  }

  private final void saveImage() {
    this.showLoading("");
    (new Thread(new Runnable() {
      @Override
      public final void run() {
        // Capturing the whole contentLayout saves the photo together with the sticker drawn over
        // it. The capture and gallery write run on a new thread, and only the toast and finish go
        // back to the UI thread.
        ImageUtil.saveToGallery(AddTextActivity.this, ImageUtil.captureView((ConstraintLayout) findCachedView(ResourceIds.contentLayout)));
        runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            Toast.makeText(AddTextActivity.this, "保存成功！", Toast.LENGTH_LONG).show();
            AddTextActivity.this.finish();
          }
        });
      }
    })).start();
  }

  // Looks each view up by id once and caches it
  public View findCachedView(int id) {
    // The map is created on first use, not when the object is built.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View res = this.viewCache.get(id);
    // A null from findViewById is also stored, but get returns null again for it, so a missing id
    // is looked up on every call.
    if (res == null) {
      res = this.findViewById(id);
      this.viewCache.put(id, res);
    }
    return res;
  }

  /**
   * Text and colour are set separately on the same cached sticker view.
   */
  public final void addTextSticker(String text, int color) {
    ((TextStickerView) this.findCachedView(ResourceIds.textSticker)).setText(text);
    ((TextStickerView) this.findCachedView(ResourceIds.textSticker)).setTextColor(color);
  }
}
