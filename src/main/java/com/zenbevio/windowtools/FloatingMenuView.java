/*
 * Draggable round button laid over an activity's content. It sits at a screen edge, follows the
 * finger once a touch moves more than 10 px, snaps to a side on release, and reports a tap without
 * a drag to the builder's click listener. The Builder creates the view and stores itself as
 * config, then initialize installs the touch listener and builds a container holding a j_2 child.
 * addToContent attaches the view to the activity's content frame and posts the first placement;
 * the overridden setX and setY clamp every position to the rectangle from getMax.
 */
package com.zenbevio.windowtools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import d0.j_2;

import java.util.Objects;

public class FloatingMenuView extends LinearLayout implements View.OnTouchListener {

    /**
     * Set by build before initialize runs; setupViews builds nothing while it is null, and onTouch
     * reads its clickListener on ACTION_UP.
     */
    private Builder config;

    /**
     * Button side in pixels, derived from buttonSizeDp in the constructor; at density 2.0 it is
     * (int)(50 * 2.0 + 0.5) = 100.
     */
    private final int buttonSizePx;
    private final float buttonSizeDp = 50.0f;
    private LinearLayout container;
    private j_2 lottieView;
    /**
     * "d" while dragging and "c" otherwise; handleStateChange calls saveRestingPosition for both
     * values.
     */
    private String dragState = "c";
    /**
     * "a" moves x to 0, which setX clamps to the left bound; "b" moves to the nearer bound.
     * ACTION_UP sets it from savedX.
     */
    private String snapSide = "a";
    private float downX = 0.0f;
    private float downY = 0.0f;
    /**
     * x recorded by the last saveRestingPosition; ACTION_UP reads it to choose snapSide.
     */
    private float savedX = 0.0f;

    /**
     * Stores the builder whose settings this view uses.
     */
    private void setConfig(Builder builder) {
        this.config = builder;
    }

    private void setupViews(Context context) {
        if (config == null) {
            return;
        }
        container = new LinearLayout(context);
        // Square child of buttonSizePx; the container wraps its width and gets the same height.
        LayoutParams params = new LayoutParams(buttonSizePx, buttonSizePx);

        // hierarchy:
        // container                 LinearLayout
        //  lottieView               animation view

        lottieView = new j_2(context);
        lottieView.setBackground(createButtonBackground());
        lottieView.setAnimation("a.json");
        container.addView(lottieView, params);

        // set width and height
        LayoutParams containerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonSizePx);
        addView(container, containerParams);
    }

    /**
     * From API 30 this uses the current window bounds, and on earlier versions the display
     * metrics. It returns an empty array when no window manager is available.
     */
    private int[] getScreenSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                return new int[0];
            }
            WindowMetrics metrics = wm.getCurrentWindowMetrics();
            return new int[]{
                    metrics.getBounds().width(),
                    metrics.getBounds().height()
            };
        } else {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }
    }

    private Drawable createButtonBackground() {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.argb(125, 18, 17, 17)); // 半透明背景
        backgroundDrawable.setCornerRadius(dpToPx(25)); // 设置圆角半径
        return backgroundDrawable;
    }

    private void initialize() {
        if (this.config != null)
            attachView(this.config.context);
    }

    /**
     * Area allowed for the view's top-left corner: a 100 px margin on the left, top and right, and
     * none at the bottom. On a 1080x1920 screen with a 100 px button this gives left 100, top 100,
     * right 880 and bottom 1820.
     */
    private Rect getMax() {
        int[] screenSize = getScreenSize();
        int screenHeight = screenSize[1];
        int screenWidth = screenSize[0];
        return new Rect(100, 100, screenWidth - buttonSizePx - 100, screenHeight - buttonSizePx);
    }

    /**
     * Adds 0.5 before truncating to round half up, so 25 dp at density 2.625 gives (int)(65.625 +
     * 0.5) = 66.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * With bounds 100..880, setX(0) gives 100 and setX(1000) gives 880; getMax is recomputed on
     * each call.
     */
    @Override
    public void setX(float x) {
        // limit the x position
        float newX = Math.max(Math.min(getMax().right, x), getMax().left);
        super.setX(newX);
    }

    /**
     * With top 100 and bottom 1820, setY(50) gives 100 and setY(2000) gives 1820.
     */
    @Override
    public void setY(float y) {
        // limit the y position
        float newY = Math.max(Math.min(getMax().bottom, y), getMax().top);
        super.setY(newY);
    }

    private void attachView(Context context) {
        setOnTouchListener(this);
        setupViews(context);
    }

    private void placeInitially() {
        snapToSide();
        // Places the view 15% of the bottom bound down, so a bottom of 1820 gives y 273.
        setY(getMax().bottom * 0.15f);
    }

    /// Posts the initial placement to run later on the view's message queue.
    private void scheduleInitialPlacement() {
        post(() -> placeInitially());
    }

    /**
     * Runs on every state change and once in addToContent; the x it stores is what the next
     * ACTION_UP uses to pick a side.
     */
    private void saveRestingPosition() {
        container.setBackground(null);
        lottieView.v();
        savedX = getX();
    }

    /**
     * Any other dragState value does nothing.
     */
    private void handleStateChange() {
        switch (dragState) {
            case "c":
            case "d":
                saveRestingPosition();
                break;
        }
    }

    public void addToContent() {
        FrameLayout content = ((Activity) getContext()).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Detaches from an earlier parent first, since addView throws for a view that already has
        // one.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, layoutParams);
        // Posted, so the first snap and y placement run after this method returns, after
        // saveRestingPosition has already stored the x from before placement.
        scheduleInitialPlacement();
        saveRestingPosition();
    }

    public void removeFromContent() {
        FrameLayout content = ((Activity) getContext()).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        content.removeView(this); // 从根视图移除视图
    }

    @Override
    protected void onDetachedFromWindow() {
        // lottieView is set to null here, so a later detach skips this cleanup.
        if (lottieView != null) {
            lottieView.j();
            lottieView.clearAnimation();
            ((ViewGroup) lottieView.getParent()).removeView(lottieView);
            lottieView = null;
        }
        super.onDetachedFromWindow();
    }

    private void snapToSide() {
        if (Objects.equals(snapSide, "a")) {
            setX(0.0f);
        } else if (Objects.equals(snapSide, "b")) {
            // Snaps to the nearer bound. With left 100 and right 880, x below 490 snaps to 100 and
            // any other x snaps to 880.
            boolean isLeft = getX() < (getMax().left + getMax().right) / 2.0f;
            setX(isLeft ? getMax().left : getMax().right);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Raw screen coordinates, so the view moving under the finger does not shift the reference
        // point between events.
        float touchX = event.getRawX();
        float touchY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                // Returning true for DOWN is what lets the view receive the MOVE and UP events
                // that follow.
                return true;

            case MotionEvent.ACTION_MOVE:
                float deltaX = touchX - downX;
                float deltaY = touchY - downY;

                // A move of more than 10 px along either axis starts a drag.
                if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                    dragState = "d";
                    handleStateChange();

                    // The view's corner goes one button size left of and above the finger: a raw
                    // 600,900 with a 100 px button gives 500,800 before clamping.
                    float newX = touchX - buttonSizePx;
                    float newY = touchY - buttonSizePx;
                    setX(newX);
                    setY(newY);
                }
                return true;

            // Ends any drag and snaps, then breaks out so the method returns false for this
            // action. The reset of downX and downY is overwritten by the next ACTION_DOWN.
            case MotionEvent.ACTION_CANCEL:
                dragState = "c";
                handleStateChange();
                snapToSide();
                downY = getMax().top;
                downX = getMax().left;
                break;

            case MotionEvent.ACTION_UP:
                // A release after a drag only ends the drag; a release without one counts as a
                // click.
                if ("d".equals(dragState)) {
                    dragState = "c";
                } else {
                    if (config.clickListener != null) {
                        config.clickListener.onClick(v);
                    }
                }

                // Uses savedX from before this release's handleStateChange updates it: with left
                // 100, a savedX of 50 or less selects "a" and any larger value selects "b".
                snapSide = savedX <= getMax().left / 2.0f ? "a" : "b";
                downY = getMax().top;
                downX = getMax().left;
                handleStateChange();
                snapToSide();
                return true;
        }
        return false; // 处理触摸事件
    }

    // builder pattern
    public static final class Builder {
        /**
         * build rejects a null context and hands the builder itself to the new view as config, so
         * setClickListener calls made after build still change that view's listener.
         */
        private Context context;
        private OnClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setClickListener(OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public FloatingMenuView build() {
            if(this.context == null) {
                throw new IllegalArgumentException("_context must not be null.");
            }

            FloatingMenuView floatingMenuView = new FloatingMenuView(this.context);
            floatingMenuView.setConfig(this);
            floatingMenuView.initialize();
            return floatingMenuView;
        }
    }

    private FloatingMenuView(Context context) {
        this(context, null);
    }

    private FloatingMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private FloatingMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Computed here because dpToPx needs the context set by super; buttonSizeDp already holds
        // 50 at this point.
        buttonSizePx = dpToPx(buttonSizeDp);
    }
}
