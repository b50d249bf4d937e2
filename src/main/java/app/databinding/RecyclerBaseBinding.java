/*
 * Abstract binding base that adds one RecyclerView field, set once by the constructor after
 * ViewDataBinding records the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerList;

    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
    }
}
