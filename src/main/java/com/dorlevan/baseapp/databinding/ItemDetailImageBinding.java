/*
 * Binding for an image list row. setImage stores the Image and requests a rebind, and
 * executeBindings then loads that image's full URL into imageView through BaseImageViewBA.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA;
import com.dorlevan.baseapp.data.model.Image;
import com.hvmobile.venom.hd.wallpapers.R;

public class ItemDetailImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected Image mImage;

  public ItemDetailImageBinding(View root) {
    super(root);
    this.imageView = root.findViewById(R.id.imageView);
  }

  public void setImage(Image image) {
    this.mImage = image;
    // requestRebind schedules executeBindings for a later frame instead of running it now.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    String imageImageFullUrl = null;
    // With no image, a null URL is passed on to Glide.
    if (mImage != null) {
      imageImageFullUrl = mImage.getImageFullUrl();
    }
    BaseImageViewBA.loadImage(this.imageView, imageImageFullUrl);
  }
}
