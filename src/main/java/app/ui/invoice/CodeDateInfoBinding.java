/*
 * Binds one InvoiceReferenceInfo item to four text views: name, code, date and amount. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then clears the flags
 * and passes the item's values to BindingAdapters. Bit 0x2 is the full-refresh bit set by
 * invalidateAll, and either bit rewrites all four views.
 */
package app.ui.invoice;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.bizmotion.seliconPlus.albion.R;
import model.InvoiceReferenceInfo;

import java.util.Calendar;

public class CodeDateInfoBinding extends AbstractCodeDateBinding
  {

    /**
     * With no included layouts and no id-only views, mapBindings finds all five views by their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // bit flags of the bindings that still have to be executed
    private long dirtyFlags;

    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvCode;
    @NonNull
    private final TextView tvDate;
    @NonNull
    private final TextView tvAmount;

    public CodeDateInfoBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root)
      {
        // Five slots: the root LinearLayout at 0 and the text views at 1–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
      }

    private CodeDateInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
      {
        // Zero observed local fields: nothing here is registered as an observable, so
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvCode = (TextView) bindings[2];
        this.tvCode.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvAmount = (TextView) bindings[4];
        this.tvAmount.setTag(null);

        setRootTag(root);
        // Narrows the -1 flags to the full-refresh bit 0x2 and schedules the first bind.
        invalidateAll();
      }

    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            this.dirtyFlags = 0x2L;
          }
        requestRebind();
      }

    @Override
    public boolean hasPendingBindings()
      {
        synchronized (this)
          {
            if (dirtyFlags != 0)
              {
                return true;
              }
          }
        return false;
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        switch (localFieldId)
          {
        }
        return false;
      }

    /**
     * The item is not observed, so changes inside it are not picked up until a call here or to
     * invalidateAll marks the binding dirty again.
     */
    @Override
    public void setItem(@Nullable InvoiceReferenceInfo item)
      {
        this.item = item;
        synchronized (this)
          {
            dirtyFlags |= 0x1L;
          }
        notifyPropertyChanged(278);
        super.requestRebind();
      }

    @Override
    protected void executeBindings()
      {
        long dirtyFlags = 0;
        synchronized (this)
          {
            // The snapshot and reset happen under the lock, so a setItem during the pass sets a
            // new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
          }
        InvoiceReferenceInfo item = this.item;
        java.lang.Double itemAmount = null;
        Calendar itemDate = null;
        String itemName = null;
        String itemCode = null;

        if ((dirtyFlags & 0x3L) != 0)
          {

            // A null item leaves all four values null, and each adapter then receives null.
            if (item != null)
              {
                // read item.date
                itemDate = item.getDate();
                // read item.code
                itemCode = item.getCode();
                // read item.name
                itemName = item.getName();
                // read item.amount
                itemAmount = item.getAmount();
              }
          }
        if ((dirtyFlags & 0x3L) != 0)
          {

            BindingAdapters.setTextValue(tvName, itemName);


            // The code is inserted into the common_code_tv resource string.
            BindingAdapters.setFormattedText(tvCode, tvCode.getResources().getString(R.string.common_code_tv), itemCode);


            BindingAdapters.setDateText(tvDate, itemDate);

            BindingAdapters.setAmountText(tvAmount, itemAmount);
          }

      }

  }
