/*
 * A plain dialog built from one layout resource. The layout is inflated in the constructor, so
 * getContentView works before the dialog is shown, and onCreate only attaches that view. show and
 * dismiss catch exceptions thrown by the framework. show logs the message only when
 * SwitchStore.getEnabled() is true. onStop sets the stopped flag, which subclasses read through
 * isStopped.
 */
package com.syvetor.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

import unnamed.LogUtil;
import unnamed.SwitchStore;

public class LayoutDialog extends Dialog {
   protected View contentView;
   private int layoutResId;
   private boolean stopped;

   public LayoutDialog(Activity activity, int layoutResId) {
      this(activity, R.style.customDialog, layoutResId);
   }

   public LayoutDialog(Activity activity, int themeResId, int layoutResId) {
      super(activity, themeResId);
      this.layoutResId = layoutResId;
      // With a null parent, the layout attributes on the XML root element are not applied.
      this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.contentView);
   }

   protected boolean isStopped() {
      return this.stopped;
   }

   @Override
   protected void onStop() {
      // Nothing in this class clears the flag, so after the first stop isStopped stays true for
      // this instance.
      this.stopped = true;
      super.onStop();
   }

   public View getContentView() {
      return this.contentView;
   }

   @Override
   public void dismiss() {
      try {
         // Exceptions from the framework's dismiss are dropped without being logged.
         super.dismiss();
      } catch (Exception e) {
      }

   }

   @Override
   public void show() {
      try {
         super.show();
      } catch (Exception e) {
         if (SwitchStore.getEnabled()) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
         }
      }

   }
}
