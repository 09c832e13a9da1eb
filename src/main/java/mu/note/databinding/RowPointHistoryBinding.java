/*
 * Holds the date, description, name and value views of a point-history row and the
 * PointTransaction they display. setTransaction stores the transaction and calls invalidateAll so
 * that a rebind is scheduled.
 */
package mu.note.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.point.PointTransaction;

public abstract class RowPointHistoryBinding extends ViewDataBinding {
    public final AppCompatTextView pointDate;
    public final AppCompatTextView pointDescription;
    public final AppCompatTextView pointName;
    public final AppCompatTextView pointValue;
    protected PointTransaction transaction;
    public PointTransaction getTransaction() { return transaction; }

    public void setTransaction(PointTransaction transaction) {
        this.transaction = transaction;
        invalidateAll();
    }

    public RowPointHistoryBinding(Object bindingComponent, View root, AppCompatTextView pointDate, AppCompatTextView pointDescription, AppCompatTextView pointName, AppCompatTextView pointValue) {
        // Zero observable fields are declared, so edits inside the transaction are not watched;
        // call setTransaction again to redraw.
        super(bindingComponent, root, 0);
        this.pointDate = pointDate;
        this.pointDescription = pointDescription;
        this.pointName = pointName;
        this.pointValue = pointValue;
    }
}
