/*
 * Stand-in for the data-binding runtime (see ViewDataBinding): maps an inflated layout to its
 * binding class. The app's DataBinderMapperImpl fills it in.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
