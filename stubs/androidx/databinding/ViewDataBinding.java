/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry serves here. It holds only the members that the app's bindings and base classes call:
 * a binding keeps its root view, and a variable set on it is bound to the views at once.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Binds the current variables to the views. */
    protected abstract void executeBindings();

    protected void requestRebind() {
        executeBindings();
    }
}
