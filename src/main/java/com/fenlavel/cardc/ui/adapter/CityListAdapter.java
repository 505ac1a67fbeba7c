/*
 * An abstract RecyclerView adapter that owns an internal list of Clpp items and leaves view
 * creation and binding to subclasses. Every mutator changes the list and then calls
 * notifyDataSetChanged, so each change rebinds the whole list rather than animating single items.
 */
package com.fenlavel.cardc.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.cardc.model.Clpp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class CityListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ArrayList<Clpp> items = new ArrayList<>();

    public CityListAdapter() {
        super();
        // Stable ids let RecyclerView match items across full refreshes; the ids come from
        // getItemId below.
        setHasStableIds(true);
    }

    public void add(Clpp object) {
        items.add(object);
        notifyDataSetChanged();
    }

    public void add(int index, Clpp object) {
        items.add(index, object);
        notifyDataSetChanged();
    }

    /**
     * A null collection is ignored and triggers no refresh.
     */
    public void addAll(Collection<? extends Clpp> collection) {
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(Clpp... items) {
        addAll(Arrays.asList(items));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * List.remove drops only the first element equal to the argument. The refresh is sent even
     * when nothing matched.
     */
    public void remove(Clpp object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    public Clpp getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so row identity depends on how Clpp
        // defines hashCode.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
