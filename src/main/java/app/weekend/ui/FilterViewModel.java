package app.weekend.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.filter.model.FilterCriteria;

import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The weekend filter dialog's working filter, its month rows and its year rows. Year row p is
 * startYear + p - 1, so the rows run from the year before the start year to this year.
 */
public class FilterViewModel extends ViewModel {

    public static final int START_YEAR = 2020;

    private final MutableLiveData<FilterCriteria> filter = new MutableLiveData<>();
    private final List<Month> months = Arrays.asList(Month.values());

    public LiveData<FilterCriteria> getFilter() {
        return filter;
    }

    public void setFilter(FilterCriteria criteria) {
        filter.setValue(criteria);
    }

    public int getStartYear() {
        return START_YEAR;
    }

    public List<String> getYears() {
        List<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // From START_YEAR - 1 through the current year: if this year is START_YEAR + 2, the four
        // rows are START_YEAR - 1 to START_YEAR + 2, so row p is START_YEAR + p - 1.
        for (int year = START_YEAR - 1; year <= thisYear; year++) years.add(String.valueOf(year));
        return years;
    }

    public List<Month> getMonths() {
        return months;
    }

    public List<String> getMonthNames() {
        List<String> names = new ArrayList<>();
        // Enum names such as JANUARY, in Month order, so index i matches getMonths().get(i).
        for (Month month : months) names.add(month.name());
        return names;
    }

    public List<String> getMonthLabels() {
        List<String> labels = new ArrayList<>();
        // Full names fixed to Locale.US, so the labels do not follow the device language.
        for (Month month : months) labels.add(month.getDisplayName(TextStyle.FULL, Locale.US));
        return labels;
    }
}
