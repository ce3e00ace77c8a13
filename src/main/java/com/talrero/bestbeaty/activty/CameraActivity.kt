/*
 * Runs a camera screen whose preview shape, self-timer and front/back choice are restored from and
 * saved to an SpUtils store named by spName. initViews shows banner ads, restores settings and
 * wires the buttons, then setupCameraView builds a MagicCameraView2 once the layout has sizes. The
 * shutter makes the engine call directly or after a countdown. The take-photo listener saves the
 * bitmap under the app's pictures path, opens HairDiyActivity with that path and finishes this
 * screen. Nearly every control first hides the filter panel, and Back closes that panel before
 * leaving.
 */
package com.talrero.bestbeaty.activty

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrero.bestbeaty.App
import com.talrero.bestbeaty.ResourceIds
import com.talrero.bestbeaty.ad.BaseActivity
import com.talrero.bestbeaty.util.SpUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.qoigfs.baibian.R
import com.quexin.pickmedialib.MediaUtils
import com.zero.magicshow.core.widget.CameraFocusView
import com.zero.magicshow.core.widget.MagicCameraView2
import com.zero.magicshow.widget.CountdownView

import f.e.a.g.a.a.f_2

@SuppressLint("all")
class CameraActivity : BaseActivity() {
    private val spName = "sp_camear"
    private val sizeKey = "camera_size"
    private val backKey = "camera_is_back"
    private val filterKey = "camera_filter"
    private val countdownKey = "camera_count_down"
    /**
     * Size code shared by the restore step, the size menu and the sizeKey entry: 0 is the default
     * 9:16, 2 is 3:4 and 3 is 1:1.
     */
    private var cameraSize = 0
    /**
     * Timer length in seconds; toggleCountdown only ever sets 0 (off) or 3.
     */
    private var countdownSeconds = 0
    private lateinit var spUtils: SpUtils
    /**
     * Null until the posted block in setupCameraView runs, so every use goes through ?. and calls
     * made earlier do nothing.
     */
    private var cameraView: MagicCameraView2? = null

    override fun getLayoutId(): Int = R.layout.activity_camera

    override fun initViews() {
        showBannerAds(
            findViewById(ResourceIds.fl_ad1),
            findViewById(ResourceIds.fl_ad2),
        )
        // initCameraControls must run first because it creates spUtils, which the block posted by
        // setupCameraView reads.
        initCameraControls()
        bindClickListeners()
        setupCameraView()
    }

    private fun initCameraControls() {
        spUtils = SpUtils(this, spName)
        cameraSize = spUtils.getInt(sizeKey, cameraSize)
        // Codes 0 and unknown values keep the XML layout. cameraView is still null here, so only
        // the container and icon change, and the view takes its ratio from the measured frame
        // later.
        when (cameraSize) {
            2 -> applyCameraRatio(3 , 4, R.mipmap.ic_camera_size2)
            3 -> applyCameraRatio(1, 1, R.mipmap.ic_camera_size3)
        }

        countdownSeconds = spUtils.getInt(countdownKey, countdownSeconds)
        // Only a saved value of 3 puts digits on the countdown view; 0 leaves it as laid out.
        if (countdownSeconds == 3) {
            findViewById<CountdownView>(ResourceIds.countdown_view).setSecond(countdownSeconds.toString())
        }

        // On touch-down the panel is hidden. The focus work only happens once the camera view
        // exists. Returning false leaves the touch unconsumed.
        findViewById<FrameLayout>(ResourceIds.fl_camera).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setFilterPanelVisible(false)
                if (cameraView != null) {
                    findViewById<CameraFocusView>(ResourceIds.focus_view).t(event.x, event.y)
                    // Passes the touch coordinates plus a callback that, when invoked, calls q()
                    // on the same focus view that just received t().
                    cameraView?.cameraEngine2?.j(event.x, event.y, object : f_2 {
                        override fun a() {
                            findViewById<CameraFocusView>(ResourceIds.focus_view).q()
                        }
                    })
                }
            }
            false
        }
    }

    private fun bindClickListeners() {
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_size).setOnClickListener {
            showSizeMenu()
        }
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_countdown).setOnClickListener { toggleCountdown() }
        // The countdown's listener makes the same engine call as startCapture's no-timer branch,
        // so both paths reach the take-photo listener the same way.
        findViewById<CountdownView>(ResourceIds.countdown_view).setListener(object : CountdownView.c {
            override fun a() {
                cameraView?.cameraEngine2?.w()
            }
        })
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).setOnClickListener { toggleFlash() }
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_switch_camera).setOnClickListener { switchCamera() }
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_back).setOnClickListener { onBack() }
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_take_photo).setOnClickListener { startCapture() }
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_filter).setOnClickListener {
            // Toggles the panel from its current visibility: visible becomes hidden, and anything
            // else becomes visible.
            setFilterPanelVisible(findViewById<ConstraintLayout>(ResourceIds.cl_filter).visibility != View.VISIBLE)
        }
    }

    private fun setupCameraView() {
        // Posting defers the work until the container is laid out, so fl_camera has real
        // dimensions. For example, 1080 wide by 1440 high gives a ratio of 1440 / 1080 ≈ 1.333.
        findViewById<FrameLayout>(ResourceIds.fl_camera_container).post {
            // Clearing the frame keeps at most one camera view inside it if this block runs again.
            findViewById<FrameLayout>(ResourceIds.fl_camera).removeAllViews()
            cameraView = MagicCameraView2(this)
            cameraView?.setZOrderOnTop(false)
            cameraView?.setRatio(findViewById<FrameLayout>(ResourceIds.fl_camera).height.toFloat() / findViewById<FrameLayout>(ResourceIds.fl_camera).width)
            cameraView?.setIsBackCamera(spUtils.getBoolean(backKey, true))
            // Supplies the saved filter index, or -1 when none has been stored.
            cameraView?.setInitFilterListener {
                spUtils.getInt(filterKey, -1)
            }

            // The first UI block resets the flash button to off. saveBitmap runs on whatever
            // thread calls this listener, between the two UI posts.
            cameraView?.setTakePhotoListener { bitmap ->
                runOnUiThread {
                    findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).isSelected = false
                    findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).setImageResource(R.mipmap.ic_camera_flash_off)
                }
                val savedPath = MediaUtils.saveBitmap(
                    this@CameraActivity,
                    bitmap,
                    App.getContext().picturesPath
                )
                runOnUiThread {
                    // Re-enables the shutter that startCapture disabled and puts the timer digits
                    // back before navigating away.
                    findViewById<QMUIAlphaImageButton>(ResourceIds.qib_take_photo).isClickable = true
                    if (countdownSeconds > 0) {
                        findViewById<CountdownView>(ResourceIds.countdown_view).setSecond(countdownSeconds.toString())
                    }
                    HairDiyActivity.start(context, savedPath)
                    finish()
                }
            }

            findViewById<FrameLayout>(ResourceIds.fl_camera).addView(cameraView)
        }
    }

    /**
     * setRatio receives height over width, so (3, 4) gives 4 / 3 ≈ 1.333. Setting dimensionRatio
     * "3:4" with height 0 makes ConstraintLayout derive the height from the width, and tying both
     * top and bottom to the parent centres the box vertically.
     */
    private fun applyCameraRatio(widthRatio: Int, heightRatio: Int, iconRes: Int) {
        cameraView?.setRatio(heightRatio.toFloat() / widthRatio)
        val layoutParams = findViewById<FrameLayout>(ResourceIds.fl_camera_container).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.dimensionRatio = "$widthRatio:$heightRatio"
        layoutParams.height = 0
        findViewById<FrameLayout>(ResourceIds.fl_camera_container).layoutParams = layoutParams
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_size).setImageResource(iconRes)
    }

    private fun applyPortraitRatio() {
        // For portrait mode the bottom constraint is cleared, so the 9:16 box hangs from the top.
        // The view ratio is 16 / 9 ≈ 1.78.
        cameraView?.setRatio(16f / 9f)
        val layoutParams = findViewById<FrameLayout>(ResourceIds.fl_camera_container).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = View.NO_ID
        layoutParams.dimensionRatio = "9:16"
        layoutParams.height = 0
        findViewById<FrameLayout>(ResourceIds.fl_camera_container).layoutParams = layoutParams
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_size).setImageResource(R.mipmap.ic_camera_size1)
    }

    // Turns the flash off first, then saves the inverted result of the view's camera switch as the back-camera flag
    private fun switchCamera() {
        // performClick runs toggleFlash, which also hides the filter panel, so both branches leave
        // the panel hidden.
        if (findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).isSelected) {
            findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).performClick()
        } else {
            setFilterPanelVisible(false)
        }
        // A missing view counts as false here, so true is written to backKey.
        val currentIsBack = cameraView?.n() ?: false
        spUtils.putBoolean(backKey, !currentIsBack)
    }

    private fun setFilterPanelVisible(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(ResourceIds.iv_bottom).setImageResource(R.mipmap.ic_camera_bottom2)
            findViewById<ConstraintLayout>(ResourceIds.cl_filter).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(ResourceIds.cl_filter).visibility = View.GONE
            findViewById<ImageView>(ResourceIds.iv_bottom).setImageResource(R.mipmap.ic_camera_bottom1)
        }
    }

    private fun toggleFlash() {
        setFilterPanelVisible(false)
        // The requested state is the opposite of the button's current selection. The engine's
        // answer becomes the new selection, or false when there is no view or engine. The icon
        // below follows that answer.
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).isSelected =
            cameraView?.cameraEngine2?.v(!findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).isSelected)
                ?: false
        if (findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).isSelected) {
            findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).setImageResource(R.mipmap.ic_camera_flash_on)
        } else {
            findViewById<QMUIAlphaImageButton>(ResourceIds.qib_flash).setImageResource(R.mipmap.ic_camera_flash_off)
        }
    }

    private fun startCapture() {
        setFilterPanelVisible(false)
        // Turning off clickability stops repeat taps until the take-photo listener turns it back
        // on. Nothing here restores it if no photo arrives.
        findViewById<QMUIAlphaImageButton>(ResourceIds.qib_take_photo).isClickable = false
        if (countdownSeconds > 0) {
            // With a timer set, r() is called on the countdown view; the capture itself then comes
            // from the listener registered in bindClickListeners.
            findViewById<CountdownView>(ResourceIds.countdown_view).r(countdownSeconds)
        } else {
            cameraView?.cameraEngine2?.w()
        }
    }

    private fun toggleCountdown() {
        setFilterPanelVisible(false)
        if (countdownSeconds == 0) {
            countdownSeconds = 3
            findViewById<CountdownView>(ResourceIds.countdown_view).setSecond("3")
        } else {
            countdownSeconds = 0
            findViewById<CountdownView>(ResourceIds.countdown_view).setSecond("")
        }
        // Saved immediately, so the next launch restores the timer in initCameraControls.
        spUtils.putInt(countdownKey, countdownSeconds)
    }

    private fun showSizeMenu() {
        setFilterPanelVisible(false)
        // Builds a white, shadowless popup with 60×70 dp items, anchored to the size button.
        val action = QMUIPopups.quickAction(context, QMUIDisplayHelper.dp2px(context, 60), QMUIDisplayHelper.dp2px(context, 70))
        action.bgColor(Color.WHITE)
        action.borderColor(Color.WHITE)
        action.edgeProtection(QMUIDisplayHelper.dp2px(context, 5))
        action.skinManager(QMUISkinManager.defaultInstance(context))
        action.shadow(false)

        val actionItem1 = QMUIQuickAction.Action()
        actionItem1.icon(R.mipmap.ic_camera_size1)
        actionItem1.text("9:16")
        actionItem1.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(action: QMUIQuickAction?, item: QMUIQuickAction.Action?, pos: Int) {
                action?.dismiss()
                // Choosing the size already in use only dismisses the popup, without saving or
                // re-laying out.
                if (cameraSize == 0) return
                cameraSize = 0
                spUtils.putInt(sizeKey, cameraSize)
                applyPortraitRatio()
            }
        })
        action.addAction(actionItem1)

        val actionItem2 = QMUIQuickAction.Action()
        actionItem2.icon(R.mipmap.ic_camera_size2)
        actionItem2.text("3:4")
        actionItem2.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(action: QMUIQuickAction?, item: QMUIQuickAction.Action?, pos: Int) {
                action?.dismiss()
                if (cameraSize == 2) return
                cameraSize = 2
                spUtils.putInt(sizeKey, cameraSize)
                applyCameraRatio(3, 4, R.mipmap.ic_camera_size2)
            }
        })
        action.addAction(actionItem2)

        val actionItem3 = QMUIQuickAction.Action()
        actionItem3.icon(R.mipmap.ic_camera_size3)
        actionItem3.text("1:1")
        actionItem3.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(action: QMUIQuickAction?, item: QMUIQuickAction.Action?, pos: Int) {
                action?.dismiss()
                if (cameraSize == 3) return
                cameraSize = 3
                spUtils.putInt(sizeKey, cameraSize)
                applyCameraRatio(1, 1, R.mipmap.ic_camera_size3)
            }
        })
        action.addAction(actionItem3)

        action.show(findViewById<QMUIAlphaImageButton>(ResourceIds.qib_size))
    }

    /**
     * Back first closes an open filter panel; only a press with the panel hidden reaches
     * BaseActivity's handling.
     */
    override fun onBack() {
        if (findViewById<ConstraintLayout>(ResourceIds.cl_filter).visibility == View.VISIBLE) {
            setFilterPanelVisible(false)
        } else {
            super.onBack()
        }
    }
}
