/*
 * A ListView BaseAdapter that shows a caller-owned list of Contacts in localcontacts_item rows.
 * getView inflates a row only when no recycled view is offered and caches its three TextViews in a
 * ViewHolder tag. It then writes the contact's name into two of them and the phone into the third.
 * getItem and getItemId return fixed values, so callers read row data from their own list by
 * position.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.Contacts;

import java.util.ArrayList;

public class ContactsAdaper extends BaseAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final ArrayList<Contacts> list;


    public ContactsAdaper(Context context, ArrayList<Contacts> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The size is read live from the shared list, so the caller must call notifyDataSetChanged
        // after changing it.
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.localcontacts_item, null);
            viewHolder.tv_name=(TextView)convertView.findViewById(R.id.local_name);
            viewHolder.tv_name2=(TextView)convertView.findViewById(R.id.local_name2);
            viewHolder.tv_phone=(TextView)convertView.findViewById(R.id.local_phone);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Contacts contacts=this.list.get(position);
        viewHolder.tv_name.setText(contacts.getName());
        // The same name fills both local_name and local_name2, so both views always show identical
        // text.
        viewHolder.tv_name2.setText(contacts.getName());
        viewHolder.tv_phone.setText(contacts.getPhone());


        return convertView;
    }

    /**
     * Holder for the three row TextViews; it is stored as the view tag so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        TextView tv_name,tv_phone,tv_name2;
    }

}
