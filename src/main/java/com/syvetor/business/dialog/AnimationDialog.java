/*
 * Base dialog that fills the window, plays an enter animation when started, and plays an exit
 * animation before it actually closes. Subclasses supply a layout resource and an init step.
 * onCreate sets the layout, stretches the window, makes the content children clickable, and turns
 * a click on the bare content area into cancel. The cancel listener routes cancel into dismiss.
 * dismiss starts the exit animation, and the animation's end listener posts callDismiss, so the
 * real dismissal runs after the animation. dismissNoAnimation and callDismiss close at once
 * without it.
 */
package com.syvetor.business.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.app.AppCompatDialog;

import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnimationUtils;

public abstract class AnimationDialog extends AppCompatDialog {
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    protected ViewGroup mDialogView;
    /**
     * The setters below keep these fields in step with the framework flags, because the content
     * click listener reads these fields rather than the framework.
     */
    protected boolean mOnCancelable;
    protected boolean mCanceledOnTouchOutside;

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mOnCancelable = true;
        this.mCanceledOnTouchOutside = true;
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before any content is set.
        this.requestWindowFeature(1);
        // These overridable methods run inside the constructor, before a subclass's own fields are
        // set, so overrides must not rely on those fields.
        this.mAnimIn = this.getInAnimation();
        this.mAnimOut = this.getOutAnimation();
        // Needs mAnimOut to exist already, so it must come after the two lines above.
        this.initAnimListener();
        // 在构造时设置，调用方在显示前设置的取消监听不会被覆盖
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel from the back key or an outside click goes through the overridden
                // dismiss, so it also animates.
                AnimationDialog.this.dismiss();
            }
        });
    }

    public AnimationDialog(Context context) {
        this(context, R.style.common_animation_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set before super.onCreate, so the window and the content view exist for the
        // steps below.
        this.setContentView(this.getLayoutResource());
        if (this.getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            // -1 is MATCH_PARENT in both directions. 16 is SOFT_INPUT_ADJUST_RESIZE, so the layout
            // shrinks when the keyboard opens.
            this.getWindow().setLayout(-1, -1);
            this.getWindow().setSoftInputMode(16);
            this.mDialogView = this.getWindow().getDecorView().findViewById(android.R.id.content);
            this.mDialogView.setPadding(0, 0, 0, 0);

            // Clickable children consume their own clicks, so only taps on the content view itself
            // reach the listener below.
            for(int i = 0; i < this.mDialogView.getChildCount(); ++i) {
                this.mDialogView.getChildAt(i).setClickable(true);
            }

            // a click outside the content children cancels the dialog
            this.mDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AnimationDialog.this.mOnCancelable && AnimationDialog.this.mCanceledOnTouchOutside && AnimationDialog.this.isShowing()) {
                        AnimationDialog.this.cancel();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        super.onCreate(savedInstanceState);
        // Passes the stored flag to the framework after super.onCreate, including any value a
        // subclass set before this point.
        this.setCanceledOnTouchOutside(this.mCanceledOnTouchOutside);
        // init runs last, once the content and the window are set up.
        this.init();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.mOnCancelable = cancelable;
        // Turning cancel off also turns touch-outside off, but turning cancel back on does not
        // restore touch-outside.
        if (!cancelable) {
            this.mCanceledOnTouchOutside = false;
        }

    }

    protected abstract void init();

    protected abstract int getLayoutResource();

    protected AnimationSet getInAnimation() {
        return AnimationUtils.createEnterAnimation(this.getContext());
    }

    protected AnimationSet getOutAnimation() {
        return AnimationUtils.createExitAnimation(this.getContext());
    }

    private void initAnimListener() {
        if (this.mAnimOut != null) {
            this.mAnimOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Posting runs the real dismiss on a later pass of the view's message queue,
                    // after the animation callback has returned.
                    AnimationDialog.this.mDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            AnimationDialog.this.callDismiss();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

    }

    protected void callDismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.startWithAnimation();
    }

    @Override
    public void dismiss() {
        // Every dismiss, including the one from the cancel listener, plays the exit animation when
        // there is one.
        this.dismissWithAnimation();
    }

    private void startWithAnimation() {
        if (this.mDialogView != null && this.mAnimIn != null) {
            this.mDialogView.startAnimation(this.mAnimIn);
        }

    }

    public void dismissNoAnimation() {
        this.callDismiss();
    }

    private void dismissWithAnimation() {
        // Before onCreate there is no content view to animate, so the dialog closes at once.
        if (this.mDialogView == null) {
            this.callDismiss();
        } else if (this.mAnimOut != null) {
            this.mDialogView.startAnimation(this.mAnimOut);
        } else {
            this.callDismiss();
        }

    }
}
