/*
 * Binds an invoice-details screen to an AlphaInvoiceDetailsViewModel and to a few plain fields:
 * remarks, creator, editability, approval and action-button visibility. Setters and LiveData
 * change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits, clears them, reads the view model's LiveData, derives texts and
 * visibility booleans, and writes only the views whose bits changed. Five observed objects share
 * local field ids 0–4: the invoice, net payable, discount flag and returnable LiveData, plus the
 * included approve layout binding. Bit 0x800 is the full-refresh bit and every check that gates a
 * view write includes it, so invalidateAll repaints every bound view.
 */
package app.ui.invoice;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import com.bizmotion.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;
import com.bizmotion.seliconPlus.albion.BR;
import enums.DeliveryStatus;
import utils.AmountFormatUtils;
import utils.CommonUtils;
import utils.DateUtils;
import viewmodel.AlphaInvoiceDetailsViewModel;

import java.util.Calendar;
import java.util.List;

public class AlphaInvoiceDetailsBinding extends AbstractInvoiceBinding
  {
    /**
     * Describes the one included layout: the view in slot 1 (llContent) hosts approve_layout, and
     * its binding is stored in slot 25 of the 30-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the four views that are found by id rather than by binding tag to slots 26–29, after
     * the tagged slots 0–24 and the include slot 25.
     */
    private static final SparseIntArray sViewsWithIds;

    static
      {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[] {"approve_layout"},
          new int[] {25}, new int[] {com.bizmotion.seliconPlus.albion.R.layout.approve_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bizmotion.seliconPlus.albion.R.id.ll_details, 26);
        sViewsWithIds.put(com.bizmotion.seliconPlus.albion.R.id.tv_title_total_price, 27);
        sViewsWithIds.put(com.bizmotion.seliconPlus.albion.R.id.llGeneralDiscount, 28);
        sViewsWithIds.put(com.bizmotion.seliconPlus.albion.R.id.tv_total_payable, 29);
      }

    // bit flags of the bindings that still have to be executed
    private long dirtyFlags;

    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout llContent;
    @NonNull
    private final LinearLayout llDeliveryDate;
    @NonNull
    private final TextView tvDeliveryDate;
    @NonNull
    private final ConstraintLayout clGeneralDiscount;
    @NonNull
    private final TextView tvDiscountedNetPayable;
    @NonNull
    private final ConstraintLayout clAdditionalDiscount;
    @NonNull
    private final TextView tvTotalAdditionalDiscount;
    @NonNull
    private final ConstraintLayout clFlatDiscount;
    @NonNull
    private final TextView tvChemistName;
    @NonNull
    private final TextView tvFlatDiscount;
    @NonNull
    private final TextView tvCreatedBy;
    @NonNull
    private final TextView tvCreatedAt;
    @NonNull
    private final TextView tvMarket;
    @NonNull
    private final TextView tvDepot;
    @NonNull
    private final TextView tvInvoiceType;
    @NonNull
    private final TextView tvDueAmount;
    @NonNull
    private final TextView tvRemarks;
    // end views

    public AlphaInvoiceDetailsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root)
      {
        // mapBindings walks the inflated tree once and returns 30 slots: tagged views by index,
        // the included binding at 25 and the id-only views at 26–29. The private constructor then
        // takes them apart by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes,
          sViewsWithIds));
      }

    private AlphaInvoiceDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings)
      {
        // Passes 5 as the number of observed local field ids, which are the ids 0–4 handled in
        // onFieldChange. Also hands the base class the included approve binding, the three buttons
        // and its other views, each cast from its fixed slot.
        super(bindingComponent, root, 5, (ApproveLayoutBinding)bindings[25],
          (android.widget.Button)bindings[24], (android.widget.Button)bindings[22], (android.widget.Button)bindings[23],
            (android.widget.LinearLayout)bindings[26], (android.widget.LinearLayout)bindings[28],
          (android.widget.LinearLayout)bindings[10], (android.widget.TextView)bindings[21], (android.widget.TextView)bindings[16],
          (android.widget.TextView)bindings[19], (android.widget.TextView)bindings[27], (android.widget.TextView)bindings[29]);
        // All bits are set here until invalidateAll below narrows them to the full-refresh bit.
        this.dirtyFlags = -1L;
        // Registers the approve layout as a child binding of this one.
        setContainedBinding(approveLayout);

        // Clears the binding tags that mapBindings used to locate each view, so the views no
        // longer carry them.
        btnReturn.setTag(null);
        btnAction.setTag(null);
        btnDiscount.setTag(null);
        llOptionalCampaign.setTag(null);

        scrollView = (ScrollView)bindings[0];
        scrollView.setTag(null);
        llContent = (LinearLayout)bindings[1];
        llContent.setTag(null);
        llDeliveryDate = (LinearLayout)bindings[11];
        llDeliveryDate.setTag(null);
        tvDeliveryDate = (TextView)bindings[12];
        tvDeliveryDate.setTag(null);
        clGeneralDiscount = (ConstraintLayout)bindings[13];
        clGeneralDiscount.setTag(null);
        tvDiscountedNetPayable = (TextView)bindings[14];
        tvDiscountedNetPayable.setTag(null);
        clAdditionalDiscount = (ConstraintLayout)bindings[15];
        clAdditionalDiscount.setTag(null);
        tvTotalAdditionalDiscount = (TextView)bindings[17];
        tvTotalAdditionalDiscount.setTag(null);
        clFlatDiscount = (ConstraintLayout)bindings[18];
        clFlatDiscount.setTag(null);
        tvChemistName = (TextView)bindings[2];
        tvChemistName.setTag(null);
        tvFlatDiscount = (TextView)bindings[20];
        tvFlatDiscount.setTag(null);
        tvCreatedBy = (TextView)bindings[3];
        tvCreatedBy.setTag(null);
        tvCreatedAt = (TextView)bindings[4];
        tvCreatedAt.setTag(null);
        tvMarket = (TextView)bindings[5];
        tvMarket.setTag(null);
        tvDepot = (TextView)bindings[6];
        tvDepot.setTag(null);
        tvInvoiceType = (TextView)bindings[7];
        tvInvoiceType.setTag(null);
        tvDueAmount = (TextView)bindings[8];
        tvDueAmount.setTag(null);
        tvRemarks = (TextView)bindings[9];
        tvRemarks.setTag(null);
        tvNetPayable.setTag(null);
        tvAdditionalDiscount.setTag(null);
        tvFlatDiscountLabel.setTag(null);
        // Ties this binding to the root view; invalidateAll then marks everything dirty and
        // schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
      }

    /**
     * Resets the flags to the single full-refresh bit 0x800 and invalidates the included approve
     * layout as well, so both repaint on the next pass.
     */
    @Override
    public void invalidateAll()
      {
        synchronized (this)
          {
            this.dirtyFlags = 0x800L;
          }
        approveLayout.invalidateAll();
        requestRebind();
      }

    /**
     * Reports pending work when any local bit is set, or when the included approve layout still
     * has bindings of its own to run.
     */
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
        if (approveLayout.hasPendingBindings())
          {
            return true;
          }
        return false;
      }

    /**
     * Each observed-object callback accepts only whole-object notifications (BR._all) and then
     * sets one bit: 0x1 invoice, 0x2 net payable, 0x4 discount flag, 0x8 returnable, 0x10 approve
     * layout. Any other field id returns false, so no rebind follows.
     */
    private boolean onChangeApproveLayout(ApproveLayoutBinding approveLayout, int fieldId)
      {
        if (fieldId != BR._all)
          {
            return false;
          }
        synchronized (this)
          {
            dirtyFlags |= 0x10L;
          }
        return true;
      }

    /**
     * Bit 0x4 is picked up by the discount mask 0xe04, which recomputes the discount button.
     */
    private boolean onChangeViewModelDiscountFlag(LiveData<Boolean> viewModelDiscountFlag,
      int fieldId)
      {
        if (fieldId != BR._all)
          {
            return false;
          }
        synchronized (this)
          {
            dirtyFlags |= 0x4L;
          }
        return true;
      }

    /**
     * Bit 0x8 is picked up by the return mask 0xe08, which recomputes the return button.
     */
    private boolean onChangeViewModelReturnable(LiveData<Boolean> viewModelReturnable, int fieldId)
      {
        if (fieldId != BR._all)
          {
            return false;
          }
        synchronized (this)
          {
            dirtyFlags |= 0x8L;
          }
        return true;
      }

    /**
     * Bit 0x1 is part of mask 0xc01, which recomputes every invoice-derived text and visibility.
     */
    private boolean onChangeViewModelInvoice(LiveData<InvoiceAlphaDetailsDto> viewModelInvoice,
      int fieldId)
      {
        if (fieldId != BR._all)
          {
            return false;
          }
        synchronized (this)
          {
            dirtyFlags |= 0x1L;
          }
        return true;
      }

    /**
     * Bit 0x2 refreshes only the discounted net payable text, through mask 0xc02.
     */
    private boolean onLiveDataChangeViewModelNetPayable(
      LiveData<Double> viewModelNetPayable, int fieldId)
      {
        if (fieldId != BR._all)
          {
            return false;
          }
        synchronized (this)
          {
            dirtyFlags |= 0x2L;
          }
        return true;
      }

    /**
     * Routes a change to its handler by the local field id given at registration. Ids 0–3 come
     * from the updateLiveDataRegistration calls in executeBindings and id 4 is the included
     * approve layout; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
      {
        switch (localFieldId)
          {
          case (0):
            return onChangeViewModelInvoice(
            (androidx.lifecycle.LiveData<com.bizmotion.generic.dto.alphaOrder.InvoiceAlphaDetailsDto>) object, fieldId);
          case (1):
            return onLiveDataChangeViewModelNetPayable(
            (androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
          case (2):
            return onChangeViewModelDiscountFlag(
            (androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
          case (3):
            return onChangeViewModelReturnable(
            (androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
          case (4):
            return onChangeApproveLayout(
            (ApproveLayoutBinding) object, fieldId);
        }
        return false;
      }

    /**
     * Passes the owner on to the approve layout, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
      {
        super.setLifecycleOwner(lifecycleOwner);
        approveLayout.setLifecycleOwner(lifecycleOwner);
      }

    /**
     * Each setter stores the value, sets its bit, notifies listeners of this binding's property
     * and schedules a rebind. Remarks use bit 0x40, which is read only by the tvRemarks check
     * (0x840).
     */
    @Override
    public void setRemarks(String remarks)
      {
        this.remarks = remarks;
        synchronized (this)
          {
            dirtyFlags |= 0x40L;
          }
        notifyPropertyChanged(97);
        super.requestRebind();
      }

    /**
     * Editable uses bit 0x200, which is in both button masks 0xe04 and 0xe08, so toggling it
     * re-evaluates the visibility of the discount and return buttons.
     */
    @Override
    public void setEditable(boolean editable)
      {
        this.editable = editable;
        synchronized (this)
          {
            dirtyFlags |= 0x200L;
          }
        notifyPropertyChanged(110);
        super.requestRebind();
      }

    /**
     * Bit 0x80 drives only tvCreatedBy, through mask 0x880.
     */
    @Override
    public void setCreatedBy(String createdBy)
      {
        this.createdBy = createdBy;
        synchronized (this)
          {
            dirtyFlags |= 0x80L;
          }
        notifyPropertyChanged(271);
        super.requestRebind();
      }

    /**
     * Bit 0x400 is in every view-model mask (0xe0f, 0xc01, 0xe04, 0xe08, 0xc02). A new view model
     * therefore re-registers all of its LiveData and repaints everything derived from it.
     */
    @Override
    public void setViewModel(AlphaInvoiceDetailsViewModel viewModel)
      {
        this.viewModel = viewModel;
        synchronized (this)
          {
            dirtyFlags |= 0x400L;
          }
        notifyPropertyChanged(278);
        super.requestRebind();
      }

    /**
     * Bits 0x1–0x10 are the observed objects, 0x20 approve, 0x40 remarks, 0x80 createdBy, 0x100
     * actionVisible, 0x200 editable, 0x400 viewModel and 0x800 full refresh. Higher pairs are set
     * locally during the pass to record which branch a boolean took: 0x40000/0x80000 additional
     * discount, 0x4000/0x8000 discount enabled, 0x100000/0x200000 return enabled, 0x10000/0x20000
     * discount flag, 0x1000/0x2000 returnable.
     */
    @Override
    protected void executeBindings()
      {
        long dirtyFlags;
        synchronized (this)
          {
            // The snapshot and reset happen under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
          }
        // Fields are copied to locals so the whole pass works on one consistent set of values.
        boolean approve = this.approve;
        String remarks = this.remarks;
        String createdBy = this.createdBy;
        boolean actionVisible = this.actionVisible;
        boolean editable = this.editable;
        AlphaInvoiceDetailsViewModel viewModel = this.viewModel;
        boolean delivered = false;
        boolean additionalDiscountEnabled;
        double flatDiscount;
        double additionalDiscountPercent;
        double totalAdditionalDiscount;
        boolean hasGeneralDiscount;
        boolean hasFlatDiscount;
        String marketLevelName;
        boolean hasOptionalCampaign;
        String createdAtText;
        boolean discountEnabled;
        boolean returnEnabled;
        String chemistName;
        String dueAmountText;
        String netPayableText;
        String deliveryDate;
        String marketName;
        String discountedNetPayableText;
        String invoiceTypeName;
        String depotName;
        // Mask 0xe0f covers the LiveData bits 0x1–0x8, editable, viewModel and full refresh. If
        // only setRemarks ran (0x40), this whole block is skipped and the defaults in the else
        // branch never reach a view, because each later view write needs a mask within 0xe0f or
        // bits of its own.
        if ((0xe0fL & dirtyFlags) != 0L)
          {
            // Invoice-derived values are refreshed when the invoice LiveData changed (0x1), when
            // the view model was replaced (0x400), or on a full refresh.
            long invoiceFlags = dirtyFlags & 0xc01L;
            if (invoiceFlags != 0L)
              {
                LiveData<InvoiceAlphaDetailsDto> invoiceLiveData;
                if (viewModel != null)
                  {
                    // additionalDiscountEnabled is read straight from the view model and is not
                    // observed, so a change to it takes effect only when one of these bits starts
                    // a pass.
                    invoiceLiveData = viewModel.getInvoice();
                    additionalDiscountEnabled = viewModel.isAdditionalDiscountEnabled();
                  }
                else
                  {
                    additionalDiscountEnabled = false;
                    invoiceLiveData = null;
                  }
                // Binds the invoice LiveData to local field id 0, so its changes reach
                // onChangeViewModelInvoice; passing null when there is no view model drops any
                // earlier registration.
                updateLiveDataRegistration(0, invoiceLiveData);
                if (invoiceFlags != 0L)
                  {
                    // Records the branch in local bit 0x80000 (enabled) or 0x40000; only 0x80000
                    // is read later, to gate showAdditionalDiscount.
                    if (additionalDiscountEnabled)
                      {
                        dirtyFlags |= 0x80000L;
                      }
                    else
                      {
                        dirtyFlags |= 0x40000L;
                      }
                  }
                InvoiceAlphaDetailsDto invoice;
                if (invoiceLiveData != null)
                  {
                    invoice = invoiceLiveData.getValue();
                  }
                else
                  {
                    invoice = null;
                  }
                Double netPayable;
                List<InvoiceAlphaDetailsDto.InvoiceAlphaGeneralDiscountDto> generalDiscountList;
                InvoiceAlphaDetailsDto.DepotDto depot;
                String createdAt;
                InvoiceAlphaDetailsDto.MarketDto market;
                InvoiceAlphaDetailsDto.ChemistDto chemist;
                List<InvoiceAlphaDetailsDto.InvoiceAlphaOptionalCampaignDto> optionalCampaignList;
                Double dueAmount;
                InvoiceAlphaDetailsDto.InvoiceTypeDto invoiceType;
                String status;
                // A null invoice, whether from a missing view model or a LiveData with no value
                // yet, leaves the numbers at 0.0 and the objects null, and the adapters below
                // receive those values.
                if (invoice != null)
                  {
                    netPayable = invoice.getNetPayable();
                    generalDiscountList = invoice.getGeneralDiscountList();
                    depot = invoice.getDepot();
                    createdAt = invoice.getCreatedAt();
                    flatDiscount = invoice.getFlatDiscount();
                    additionalDiscountPercent = invoice.getAdditionalDiscountPercent();
                    deliveryDate = invoice.getDeliveryDate();
                    dueAmount = invoice.getDueAmount();
                    invoiceType = invoice.getInvoiceType();
                    market = invoice.getMarket();
                    chemist = invoice.getChemist();
                    status = invoice.getStatus();
                    totalAdditionalDiscount = invoice.getTotalAdditionalDiscount();
                    optionalCampaignList = invoice.getOptionalCampaignList();
                  }
                else
                  {
                    flatDiscount = 0.0;
                    additionalDiscountPercent = 0.0;
                    totalAdditionalDiscount = 0.0;
                    dueAmount = null;
                    invoiceType = null;
                    optionalCampaignList = null;
                    status = null;
                    netPayable = null;
                    generalDiscountList = null;
                    depot = null;
                    createdAt = null;
                    deliveryDate = null;
                    market = null;
                    chemist = null;
                  }
                // safeUnbox turns a null net payable into 0.0, so the net payable text still
                // formats a number.
                double netPayableValue = ViewDataBinding.safeUnbox(netPayable);
                hasGeneralDiscount = CommonUtils.isNotEmpty(generalDiscountList);
                Calendar createdAtCalendar = DateUtils.parseCalendar(createdAt);
                // Any non-zero flat discount, negative values included, shows the flat discount
                // row.
                hasFlatDiscount = flatDiscount != 0.0;
                dueAmountText = AmountFormatUtils.formatAmount(getRoot().getContext(), dueAmount);
                // Delivered is true only when the status equals the DELIVERED name; it later
                // controls whether tvDueAmount is visible.
                delivered = CommonUtils.isEqual(status, DeliveryStatus.DELIVERED.getName());
                if (depot != null)
                  {
                    depotName = depot.getName();
                  }
                else
                  {
                    depotName = null;
                  }
                invoiceTypeName = invoiceType != null ? invoiceType.getName() : null;
                InvoiceAlphaDetailsDto.MarketDto.MarketLevelDto marketLevel;
                // The market level name and the market name both feed the two-value format string
                // for tvMarket; a null market leaves both null.
                if (market != null)
                  {
                    marketLevel = market.getMarketLevel();
                    marketName = market.getName();
                  }
                else
                  {
                    marketLevel = null;
                    marketName = null;
                  }
                if (chemist != null)
                  {
                    chemistName = chemist.getName();
                  }
                else
                  {
                    chemistName = null;
                  }
                // A null list counts as 0 campaigns, so hasOptionalCampaign is true only when the
                // list has at least one entry.
                int optionalCampaignCount = optionalCampaignList != null ? optionalCampaignList.size() : 0;
                netPayableText = AmountFormatUtils.formatAmountWithUnit(getRoot().getContext(),
                  tvNetPayable.getResources().getString(com.bizmotion.seliconPlus.albion.R.string.common_taka_dot_tv),
                  netPayableValue);
                // createdAt passes through DateUtils.parseCalendar and formatCalendar, and the
                // result is inserted into the created_at_tv string.
                String createdAtFormatted = DateUtils.formatCalendar(createdAtCalendar);
                hasOptionalCampaign = optionalCampaignCount > 0;
                if (marketLevel != null)
                  {
                    marketLevelName = marketLevel.getName();
                  }
                else
                  {
                    marketLevelName = null;
                  }
                createdAtText = tvCreatedAt.getResources().getString(
                  com.bizmotion.seliconPlus.albion.R.string.created_at_tv, createdAtFormatted);
              }
            else
              {
                hasGeneralDiscount = false;
                additionalDiscountEnabled = false;
                hasOptionalCampaign = false;
                hasFlatDiscount = false;
                flatDiscount = 0.0;
                additionalDiscountPercent = 0.0;
                totalAdditionalDiscount = 0.0;
                createdAtText = null;
                marketLevelName = null;
                depotName = null;
                netPayableText = null;
                deliveryDate = null;
                marketName = null;
                chemistName = null;
                invoiceTypeName = null;
                dueAmountText = null;
              }
            // Discount state is recomputed on a discount-flag change (0x4), editable, viewModel or
            // full refresh. isDiscountEnabled decides whether the discount-flag LiveData is
            // consulted at all: bit 0x8000 turns that read on further down.
            long discountFlags = dirtyFlags & 0xe04L;
            if (discountFlags != 0L)
              {
                if (viewModel != null)
                  {
                    discountEnabled = viewModel.isDiscountEnabled();
                  }
                else
                  {
                    discountEnabled = false;
                  }
                if (discountFlags != 0L)
                  {
                    if (discountEnabled)
                      {
                        dirtyFlags |= 0x8000L;
                      }
                    else
                      {
                        dirtyFlags |= 0x4000L;
                      }
                  }
              }
            else
              {
                discountEnabled = false;
              }
            // Returns follow the same pattern with mask 0xe08: bit 0x200000 means isReturnEnabled
            // returned true and the returnable LiveData will be read.
            long returnFlags = dirtyFlags & 0xe08L;
            if (returnFlags != 0L)
              {
                if (viewModel != null)
                  {
                    returnEnabled = viewModel.isReturnEnabled();
                  }
                else
                  {
                    returnEnabled = false;
                  }
                if (returnFlags != 0L)
                  {
                    if (returnEnabled)
                      {
                        dirtyFlags |= 0x200000L;
                      }
                    else
                      {
                        dirtyFlags |= 0x100000L;
                      }
                  }
              }
            else
              {
                returnEnabled = false;
              }
            // The discounted net payable comes from the view model's own LiveData, separate from
            // the invoice's net payable shown in tvNetPayable. It is refreshed on 0x2, viewModel
            // or full refresh, but not on editable.
            if ((dirtyFlags & 0xc02L) != 0L)
              {
                LiveData<Double> netPayableLiveData;
                if (viewModel != null)
                  {
                    netPayableLiveData = viewModel.getNetPayable();
                  }
                else
                  {
                    netPayableLiveData = null;
                  }
                // Local field id 1 routes changes to onLiveDataChangeViewModelNetPayable.
                updateLiveDataRegistration(1, netPayableLiveData);
                double discountedNetPayable = ViewDataBinding.safeUnbox(
                  netPayableLiveData != null ? netPayableLiveData.getValue() : null);
                discountedNetPayableText = AmountFormatUtils.formatAmountWithUnit(getRoot().getContext(),
                  tvDiscountedNetPayable.getResources().getString(com.bizmotion.seliconPlus.albion.R.string.common_taka_tv),
                  discountedNetPayable);
              }
            else
              {
                discountedNetPayableText = null;
              }
          }
        else
          {
            // These are the defaults when none of the bits in 0xe0f is set; none of these values
            // is written to a view in that pass.
            flatDiscount = 0.0;
            additionalDiscountPercent = 0.0;
            totalAdditionalDiscount = 0.0;
            chemistName = null;
            createdAtText = null;
            deliveryDate = null;
            marketName = null;
            invoiceTypeName = null;
            marketLevelName = null;
            depotName = null;
            discountedNetPayableText = null;
            netPayableText = null;
            dueAmountText = null;
            delivered = false;
            hasGeneralDiscount = false;
            additionalDiscountEnabled = false;
            hasOptionalCampaign = false;
            hasFlatDiscount = false;
            discountEnabled = false;
            returnEnabled = false;
          }
        // Shows the additional discount row only for a positive total: 15.0 shows it, while 0.0 or
        // -5.0 hides it. A later check also forces it false outside an invoice refresh.
        boolean showAdditionalDiscount = (dirtyFlags & 0x80000L) != 0L && totalAdditionalDiscount > 0.0;
        boolean discountFlag;
        // The discount-flag LiveData is registered as field id 2 and read only when
        // isDiscountEnabled returned true in this pass; otherwise discountFlag stays false.
        if ((dirtyFlags & 0x8000L) != 0L)
          {
            LiveData<Boolean> discountFlagLiveData;
            if (viewModel != null)
              {
                discountFlagLiveData = viewModel.getDiscountFlag();
              }
            else
              {
                discountFlagLiveData = null;
              }
            updateLiveDataRegistration(2, discountFlagLiveData);
            discountFlag = ViewDataBinding.safeUnbox(
              discountFlagLiveData != null ? discountFlagLiveData.getValue() : null);
          }
        else
          {
            discountFlag = false;
          }
        boolean returnable;
        // Likewise, the returnable LiveData is registered as field id 3 and read only when
        // isReturnEnabled returned true.
        if ((dirtyFlags & 0x200000L) != 0L)
          {
            LiveData<Boolean> returnableLiveData;
            if (viewModel != null)
              {
                returnableLiveData = viewModel.getReturnable();
              }
            else
              {
                returnableLiveData = null;
              }
            updateLiveDataRegistration(3, returnableLiveData);
            returnable = ViewDataBinding.safeUnbox(
              returnableLiveData != null ? returnableLiveData.getValue() : null);
          }
        else
          {
            returnable = false;
          }
        // A disabled discount forces discountFlag to false even if its LiveData holds true; the
        // outcome is recorded as local bit 0x20000 (true) or 0x10000.
        long discountButtonFlags = dirtyFlags & 0xe04L;
        if (discountButtonFlags != 0L)
          {
            if (!discountEnabled)
              {
                discountFlag = false;
              }
            if (discountButtonFlags != 0L)
              {
                dirtyFlags |= discountFlag ? 131072L : 65536L;
              }
          }
        else
          {
            discountFlag = false;
          }
        // Outside an invoice refresh, or with the additional discount disabled, the additional
        // discount row stays hidden.
        if ((dirtyFlags & 0xc01L) == 0L || !additionalDiscountEnabled)
          {
            showAdditionalDiscount = false;
          }
        // A disabled return forces returnable to false; the outcome is recorded as local bit
        // 0x2000 (true) or 0x1000.
        long returnButtonFlags = dirtyFlags & 0xe08L;
        if (returnButtonFlags != 0L)
          {
            if (!returnEnabled)
              {
                returnable = false;
              }
            if (returnButtonFlags != 0L)
              {
                dirtyFlags |= returnable ? 8192L : 4096L;
              }
          }
        else
          {
            returnable = false;
          }
        long returnVisibilityFlags = dirtyFlags & 0xe08L;
        // This reads as (mask set && returnable) ? editable : false. The return button shows only
        // when returns are enabled, returnable is true and the screen is editable; for example,
        // returnable true with editable false hides it.
        boolean returnButtonVisible = returnVisibilityFlags != 0L && returnable ? editable : false;
        long discountVisibilityFlags = dirtyFlags & 0xe04L;
        // The discount button follows the same rule: discount enabled, discount flag true and
        // screen editable.
        boolean discountButtonVisible = discountVisibilityFlags != 0L && discountFlag ? editable : false;
        // approve is pushed into the included layout on its own bit 0x20 or on a full refresh; the
        // layout applies it when it executes at the end of this pass.
        if ((dirtyFlags & 0x820L) != 0L)
          {
            approveLayout.setApprove(approve);
          }
        if (returnVisibilityFlags != 0L)
          {
            BindingAdapters.setVisible(btnReturn, returnButtonVisible);
          }
        // actionVisible (bit 0x100) controls btnAction without involving the view model.
        if ((0x900L & dirtyFlags) != 0L)
          {
            BindingAdapters.setVisible(btnAction, actionVisible);
          }
        if (discountVisibilityFlags != 0L)
          {
            BindingAdapters.setVisible(btnDiscount, discountButtonVisible);
          }
        // All invoice-derived views are written together whenever 0xc01 is set, including rows
        // that their visibility flags hide.
        if ((dirtyFlags & 0xc01L) != 0L)
          {
            BindingAdapters.setVisible(llOptionalCampaign, hasOptionalCampaign);
            // The delivery date row is hidden when the date is empty, and the date text is
            // reformatted from the first pattern to the second.
            BindingAdapters.setVisibleIfNotEmpty(llDeliveryDate, deliveryDate);
            BindingAdapters.setFormattedDate(tvDeliveryDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm aa",
              deliveryDate);
            BindingAdapters.setVisible(clGeneralDiscount, hasGeneralDiscount);
            BindingAdapters.setVisible(clAdditionalDiscount, showAdditionalDiscount);
            TextView tvTotalAdditionalDiscount = this.tvTotalAdditionalDiscount;
            BindingAdapters.setFormattedNumber(tvTotalAdditionalDiscount, tvTotalAdditionalDiscount.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.common_taka_tv), totalAdditionalDiscount);
            BindingAdapters.setVisible(clFlatDiscount, hasFlatDiscount);
            BindingAdapters.setTextValue(tvChemistName, chemistName);
            TextView tvFlatDiscount = this.tvFlatDiscount;
            BindingAdapters.setFormattedNumber(tvFlatDiscount, tvFlatDiscount.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.common_taka_tv), flatDiscount);
            BindingAdapters.setTextValue(tvCreatedAt, createdAtText);
            TextView tvMarket = this.tvMarket;
            BindingAdapters.setFormattedPair(tvMarket, tvMarket.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.common_market_level_and_market_tv),
              marketLevelName, marketName);
            TextView tvDepot = this.tvDepot;
            BindingAdapters.setFormattedText(tvDepot, tvDepot.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.common_depot_tv), depotName);
            TextView tvInvoiceType = this.tvInvoiceType;
            BindingAdapters.setLabeledText(tvInvoiceType, tvInvoiceType.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.invoice_type), invoiceTypeName);
            // The due amount line shows only for delivered invoices, but its text is set in either
            // case.
            BindingAdapters.setVisible(this.tvDueAmount, delivered);
            TextView tvDueAmount = this.tvDueAmount;
            BindingAdapters.setFormattedText(tvDueAmount, tvDueAmount.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.invoice_due_amount_tv), dueAmountText);
            // The net payable text comes from the invoice and carries the unit string read from
            // resources.
            tvNetPayable.setText(netPayableText);
            TextView view = tvAdditionalDiscount;
            BindingAdapters.setFormattedNumber(view, view.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.alpha_invoice_details_additional_discount_tv),
              additionalDiscountPercent);
          }
        if ((0xc02L & dirtyFlags) != 0L)
          {
            // Written on its own mask, so a change to the net payable LiveData does not rewrite
            // the invoice views.
            tvDiscountedNetPayable.setText(discountedNetPayableText);
          }
        if ((0x880L & dirtyFlags) != 0L)
          {
            TextView tvCreatedBy = this.tvCreatedBy;
            BindingAdapters.setFormattedText(tvCreatedBy, tvCreatedBy.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.created_by_tv), createdBy);
          }
        if ((0x840L & dirtyFlags) != 0L)
          {
            tvRemarks.setText(remarks);
          }
        // The flat discount label is a constant resource string, so it is written only on a full
        // refresh.
        if ((dirtyFlags & 0x800L) != 0L)
          {
            TextView view = tvFlatDiscountLabel;
            TextViewBindingAdapter.setText(view, view.getResources()
              .getString(com.bizmotion.seliconPlus.albion.R.string.alpha_invoice_details_flat_discount));
          }
        // Runs the included approve layout's pending bindings after this binding's, so the approve
        // value set above appears in the same pass.
        ViewDataBinding.executeBindingsOn(approveLayout);
      }
  }
