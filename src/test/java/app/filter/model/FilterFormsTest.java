/*
 * Plain JUnit tests of the data-binding filter forms: which setters notify and when, what the
 * static copy methods share or rebuild, and the constructor defaults. record attaches a callback
 * that appends each notified property id, so a test can compare the whole sequence of
 * notifications.
 */
package app.filter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.databinding.Observable;

import entity.Category;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class FilterFormsTest {

  private static List<Integer> record(Observable form) {
    List<Integer> ids = new ArrayList<>();
    // The callback and the returned list stay linked, so the list keeps growing after it is
    // returned.
    form.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            ids.add(propertyId);
          }
        });
    return ids;
  }

  /** Setters notify with their own number, and only when the value changes. */
  @Test
  public void settersNotifyOnlyOnAChange() {
    FullFilterModel filter = new FullFilterModel();
    List<Integer> ids = record(filter);
    Calendar date = Calendar.getInstance();
    filter.setName("APPROVED");
    filter.setName("APPROVED");
    filter.setStartDate(date);
    filter.setStartDate(date);
    filter.setEndDate(date);
    filter.setRegion(new Category());
    // Six set calls on the full filter give four ids, because each repeat with an equal value is
    // silent.
    assertEquals(List.of(7, 239, 70, 126), ids);

    AccountForm account = new AccountForm();
    List<Integer> accountIds = record(account);
    account.setTitle("a");
    // An equal but distinct String adds no notification, so the account form compares values and
    // not identity.
    account.setTitle(new String("a"));
    assertEquals(List.of(7), accountIds);
  }

  /** DefaultFilterModel and QueryForm notify on every set, equal value or not. */
  @Test
  public void someFormsNotifyOnEverySet() {
    DefaultFilterModel filter = new DefaultFilterModel();
    List<Integer> ids = record(filter);
    // Setting the same null team twice notifies twice.
    filter.setTeam(null);
    filter.setTeam(null);
    QueryForm query = new QueryForm();
    List<Integer> queryIds = record(query);
    query.setMonth(3);
    // The same holds for setting an equal month twice.
    query.setMonth(3);
    assertEquals(List.of(272, 272), ids);
    assertEquals(List.of(133, 133), queryIds);
  }

  /** Copies share their values with the source, lists aside in QueryForm; null gives null. */
  @Test
  public void copiesAreShallowAndNullGivesNull() {
    // Each of the four copy methods returns null for a null source.
    assertNull(DateRangeModel.copyOf(null));
    assertNull(DefaultFilterModel.copyOf(null));
    assertNull(QueryForm.copy(null));
    assertNull(FilterCriteria.copyOf(null));

    DateRangeModel range = new DateRangeModel();
    range.setStartDate(Calendar.getInstance());
    range.setRegion(new Category());
    DateRangeModel rangeCopy = DateRangeModel.copyOf(range);
    // The copy holds the very same Calendar and Category objects, so changing one of them in place
    // also changes the source.
    assertSame(range.getStartDate(), rangeCopy.getStartDate());
    assertSame(range.getRegion(), rangeCopy.getRegion());

    QueryForm query = new QueryForm();
    query.setYear(2020);
    QueryForm queryCopy = QueryForm.copy(query);
    assertEquals(2020, queryCopy.getYear());
    // The year is copied, but the entries list is a new list.
    assertNotSame(query.getEntries(), queryCopy.getEntries());
  }

  /** DefaultFilterModel starts on this month's first day and ends today; QueryForm's month is 1-based. */
  @Test
  public void constructorDefaults() {
    Calendar now = Calendar.getInstance();
    DefaultFilterModel filter = new DefaultFilterModel();
    // The start date is day 1 of the current month, and the end date falls on today's day of the
    // year.
    assertEquals(1, filter.getStartDate().get(Calendar.DAY_OF_MONTH));
    assertEquals(now.get(Calendar.MONTH), filter.getStartDate().get(Calendar.MONTH));
    assertEquals(now.get(Calendar.DAY_OF_YEAR), filter.getEndDate().get(Calendar.DAY_OF_YEAR));

    QueryForm query = new QueryForm();
    assertEquals(now.get(Calendar.YEAR), query.getYear());
    // Calendar.MONTH counts from 0, while QueryForm counts months from 1.
    assertEquals(now.get(Calendar.MONTH) + 1, query.getMonth());
    assertTrue(query.getEntries().isEmpty() && query.getPending().isEmpty());
  }
}
