// Stand-in for androidx.viewbinding (databinding viewbinding runtime): the interface every generated *Binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
