/*
 * Binding for a native-ad list row. ad is the FrameLayout found by id in the row, and setAd stores
 * the row's AdAdmob item.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.AdAdmob;
import com.hvmobile.venom.hd.wallpapers.R;

public class ItemAdAdmobBinding extends ViewDataBinding {
  public final FrameLayout ad;

  protected AdAdmob mAd;

  public ItemAdAdmobBinding(View root) {
    super(root);
    this.ad = root.findViewById(R.id.ad);
  }

  public void setAd(AdAdmob ad) {
    this.mAd = ad;
  }

  @Override
  protected void executeBindings() {
  }
}
