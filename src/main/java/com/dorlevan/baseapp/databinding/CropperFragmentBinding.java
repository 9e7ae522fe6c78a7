/*
 * Binding for the cropper layout. It looks up the crop view, the progress bar and the set text
 * view by id in the root, and it stores the Image passed to setImage so that getImage can return
 * it.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cropview.CropView;
import com.dorlevan.baseapp.data.model.Image;
import com.hvmobile.venom.hd.wallpapers.R;

public class CropperFragmentBinding extends ViewDataBinding {
  public final CropView cropView;

  public final ProgressBar progress;

  public final TextView tvSet;

  protected Image mImage;

  /**
   * findViewById returns null when the layout lacks an id, which leaves that field null.
   */
  public CropperFragmentBinding(View root) {
    super(root);
    this.cropView = root.findViewById(R.id.cropView);
    this.progress = root.findViewById(R.id.progress);
    this.tvSet = root.findViewById(R.id.tvSet);
  }

  public void setImage(Image image) {
    this.mImage = image;
  }

  public Image getImage() {
    return mImage;
  }

  @Override
  protected void executeBindings() {
  }
}
