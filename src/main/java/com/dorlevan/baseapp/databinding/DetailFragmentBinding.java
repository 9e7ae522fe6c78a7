/*
 * Binding for the detail layout; it holds the RecyclerView found by id, which DetailFragment gives
 * its adapter.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hvmobile.venom.hd.wallpapers.R;

public class DetailFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public DetailFragmentBinding(View root) {
    super(root);
    this.recyclerView = root.findViewById(R.id.recyclerView);
  }

  @Override
  protected void executeBindings() {
  }
}
