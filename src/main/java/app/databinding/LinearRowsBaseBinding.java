/*
 * Abstract binding base that holds nine LinearLayout rows, a divider View and two TextViews as
 * public final fields. A subclass finds these views in its layout and passes them in. The
 * constructor lets ViewDataBinding set up the root and field count, then copies each argument into
 * the field of the same name. The fields stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRowsBaseBinding extends ViewDataBinding {

    /**
     * Field declaration order differs from constructor parameter order; only the parameter names
     * decide which view lands in which field.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout favoritesRow;
    @NonNull
    public final LinearLayout clearCacheRow;
    @NonNull
    public final LinearLayout shareRow;
    @NonNull
    public final LinearLayout recordsRow;
    @NonNull
    public final LinearLayout aboutRow;
    @NonNull
    public final LinearLayout downloadsRow;
    @NonNull
    public final LinearLayout batteryRow;
    @NonNull
    public final LinearLayout rateRow;
    @NonNull
    public final LinearLayout feedbackRow;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView primaryText;

    /**
     * Parameters are positional: the nine rows first, then the divider, primary text and
     * secondary text. Nine arguments share the LinearLayout type, so a swap compiles but
     * misassigns rows.
     */
    public LinearRowsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout aboutRow
        , LinearLayout feedbackRow
        , LinearLayout rateRow
        , LinearLayout shareRow
        , LinearLayout clearCacheRow
        , LinearLayout batteryRow
        , LinearLayout downloadsRow
        , LinearLayout favoritesRow
        , LinearLayout recordsRow
        , View divider
        , TextView primaryText
        , TextView secondaryText
    ) {
        // ViewDataBinding's constructor runs first, as Java requires; each line below copies one
        // argument into its same-named field.
        super(bindingComponent, root, localFieldCount);
        this.aboutRow = aboutRow;
        this.feedbackRow = feedbackRow;
        this.rateRow = rateRow;
        this.shareRow = shareRow;
        this.clearCacheRow = clearCacheRow;
        this.batteryRow = batteryRow;
        this.downloadsRow = downloadsRow;
        this.favoritesRow = favoritesRow;
        this.recordsRow = recordsRow;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
