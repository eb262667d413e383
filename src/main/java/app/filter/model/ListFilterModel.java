/*
 * Observable filter of a name, a list category, a region and a list of target items. Every setter
 * stores and notifies only on change, with the name checked through CommonUtils.isEqual and the
 * rest by reference.
 */
package app.filter.model;

import androidx.databinding.BaseObservable;

import utils.CommonUtils;

import entity.Category;
import entity.Item;
import entity.ListCategory;

import java.util.List;

/**
 * Filter with name, category, region and a list of items.
 */
public class ListFilterModel extends BaseObservable {

    private String name;
    private ListCategory category;
    private Category region;
    private List<Item> targets;

    /**
     * The copy holds the very same targets List, so adding or removing items through either
     * instance changes both.
     */
    public static ListFilterModel copyOf(ListFilterModel source) {
        ListFilterModel destination = null;
        if (source != null) {
            destination = new ListFilterModel();
            destination.name = source.name;
            destination.region = source.region;
            destination.category = source.category;
            destination.targets = source.targets;
        }
        return destination;
    }

    public String getName() {
        return name;
    }

    public ListCategory getCategory() {
        return category;
    }

    public Category getRegion() {
        return region;
    }

    public List<Item> getTargets() {
        return targets;
    }

    public void setName(String name) {
        if (!CommonUtils.isEqual(this.name, name)) {
            this.name = name;
            notifyPropertyChanged(7);
        }
    }

    public void setCategory(ListCategory category) {
        // A category change is signalled under its own fixed id, separate from the region's.
        if (this.category != category) {
            this.category = category;
            notifyPropertyChanged(35);
        }
    }

    public void setRegion(Category region) {
        if (this.region != region) {
            this.region = region;
            notifyPropertyChanged(126);
        }
    }

    public void setTargets(List<Item> targets) {
        // Only a new List instance notifies; editing the current list in place leaves bound views
        // unaware.
        if (this.targets != targets) {
            this.targets = targets;
            notifyPropertyChanged(243);
        }
    }
}
