/*
 * Maps a layout resource id to the binding class that wraps a view inflated from that layout. Each
 * of the four listed layouts gets its own binding constructed on the given root view.
 */
package androidx.databinding;

import android.view.View;

import com.dorlevan.baseapp.databinding.CropperFragmentBinding;
import com.dorlevan.baseapp.databinding.DetailFragmentBinding;
import com.dorlevan.baseapp.databinding.ItemAdAdmobBinding;
import com.dorlevan.baseapp.databinding.ItemDetailImageBinding;
import com.hvmobile.venom.hd.wallpapers.R;

/**
 * The app's layouts and their bindings, in the form data binding generates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    if (layoutId == R.layout.cropper_fragment) {
      return new CropperFragmentBinding(view);
    } else if (layoutId == R.layout.detail_fragment) {
      return new DetailFragmentBinding(view);
    } else if (layoutId == R.layout.item_ad_admob) {
      return new ItemAdAdmobBinding(view);
    } else if (layoutId == R.layout.item_detail_image) {
      return new ItemDetailImageBinding(view);
    }
    // Any other layout id gives null, so this mapper provides no binding for a layout that is not
    // listed above.
    return null;
  }
}
