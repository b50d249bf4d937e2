package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds nine row containers, a divider and two text views, each assigned once from a subclass
 * constructor.
 */
public abstract class LinearRowsBaseBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout rowEight;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowNine;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowSeven;
    @NonNull
    public final LinearLayout rowSix;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView primaryText;

    /**
     * Parameters are positional: rows one to nine first, then the divider, primary text and
     * secondary text. Nine arguments share the LinearLayout type, so a swap compiles but
     * misassigns rows.
     */
    public LinearRowsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , LinearLayout rowThree
        , LinearLayout rowFour
        , LinearLayout rowFive
        , LinearLayout rowSix
        , LinearLayout rowSeven
        , LinearLayout rowEight
        , LinearLayout rowNine
        , View divider
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
