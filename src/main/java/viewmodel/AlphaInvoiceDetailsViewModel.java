/*
 * Holds the invoice for the details screen and derives two things from it: the net payable and two
 * opposite flags. returnable is set when the status names DELIVERED, and discountFlag is set
 * otherwise. The three feature switches are read from the settings when the view model is built
 * and do not change afterwards.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bizmotion.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;

import enums.DeliveryStatus;
import enums.SettingKey;

import helper.ImageRequirementUtils;

/**
 * The invoice shown on the details screen, its net payable, and whether discount and return may
 * be offered; the three features are enabled by the user's settings.
 */
public class AlphaInvoiceDetailsViewModel extends AndroidViewModel {

  private final MutableLiveData<InvoiceAlphaDetailsDto> invoice = new MutableLiveData<>();
  private final MutableLiveData<Double> netPayable = new MutableLiveData<>();
  private final MutableLiveData<Boolean> discountFlag = new MutableLiveData<>();
  private final MutableLiveData<Boolean> returnable = new MutableLiveData<>();
  private final boolean additionalDiscountEnabled;
  private final boolean discountEnabled;
  private final boolean returnEnabled;

  public AlphaInvoiceDetailsViewModel(Application application) {
    super(application);
    additionalDiscountEnabled = ImageRequirementUtils.isEnabled(application, SettingKey.INVOICE_ADDITIONAL_DISCOUNT);
    discountEnabled = ImageRequirementUtils.isEnabled(application, SettingKey.INVOICE_DISCOUNT);
    returnEnabled = ImageRequirementUtils.isEnabled(application, SettingKey.INVOICE_RETURN);
  }

  /** Shows the invoice; its net payable follows, and it is returnable once delivered. */
  public void setInvoice(InvoiceAlphaDetailsDto value) {
    // setValue must be called on the main thread. The four LiveData are updated in order, so an
    // observer of invoice may fire before netPayable and the flags are refreshed.
    invoice.setValue(value);
    netPayable.setValue(value == null ? null : value.getNetPayable());
    // A null invoice makes both flags false, and any non-null invoice makes exactly one of them
    // true; for example, a status other than DELIVERED enables discount and disables return.
    returnable.setValue(value != null && DeliveryStatus.DELIVERED.getName().equals(value.getStatus()));
    discountFlag.setValue(value != null && !DeliveryStatus.DELIVERED.getName().equals(value.getStatus()));
  }

  public LiveData<InvoiceAlphaDetailsDto> getInvoice() {
    return invoice;
  }

  public LiveData<Double> getNetPayable() {
    return netPayable;
  }

  public LiveData<Boolean> getDiscountFlag() {
    return discountFlag;
  }

  public LiveData<Boolean> getReturnable() {
    return returnable;
  }

  public boolean isAdditionalDiscountEnabled() {
    return additionalDiscountEnabled;
  }

  public boolean isDiscountEnabled() {
    return discountEnabled;
  }

  public boolean isReturnEnabled() {
    return returnEnabled;
  }
}
