/*
 * Lists app-center entries, each showing a title and, for clipboard entries only, the url as its
 * content. Tapping a row acts on its type: "guwen" opens ServiceUserActivity, "clipboard" copies
 * the url and shows a confirmation dialog, and "Web" opens Html5Activity with title and url. Other
 * types do nothing. A divider appears on a non-Web row that is followed by a Web row, marking
 * where the Web group starts.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.ServiceUserActivity;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;

import java.util.List;

public class MyAppCenterAdapter extends BaseAdapter {
    private final List<AppHomeFeatureCountDto.TableInfoBean.AppCenterBean> mAppCenter;
    private final Context context;
    private final LayoutInflater inflater;

    public MyAppCenterAdapter(Context context, List<AppHomeFeatureCountDto.TableInfoBean.AppCenterBean> mAppCenter) {
        this.context = context;
        this.mAppCenter = mAppCenter;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mAppCenter.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolders holders;
        if(convertView == null){
            holders = new ViewHolders();
            convertView = inflater.inflate(R.layout.my_app_center_item, null);
            holders.ll_center_item = ((LinearLayout) convertView.findViewById(R.id.ll_center_item));
            holders.tv_center_item_title = ((TextView) convertView.findViewById(R.id.tv_center_item_title));
            holders.tv_center_item_content = ((TextView) convertView.findViewById(R.id.tv_center_item_content));
            holders.tv_center_item_dvd_line =  convertView.findViewById(R.id.tv_center_item_dvd_line);
            convertView.setTag(holders);
        }else{
            holders = (ViewHolders) convertView.getTag();
        }
        // Hidden by default on every bind so a recycled view does not keep a divider from another
        // row.
        holders.tv_center_item_dvd_line.setVisibility(View.GONE);
        // All three tests must pass: not the first row, the row itself not Web, and a next row
        // that is Web. For types [guwen, clipboard, Web, Web], only position 1 shows it. Position
        // 0 never does, even for [clipboard, Web]. A null type would throw.
        if(position > 0){
            if(!mAppCenter.get(position).getType().equals("Web")){
                if(position+1 < mAppCenter.size()){
                    if(mAppCenter.get(position+1).getType().equals("Web")){
                        holders.tv_center_item_dvd_line.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        holders.tv_center_item_title.setText(mAppCenter.get(position).getTitle());
        // Only clipboard rows show their url. Every other row clears the content so recycled text
        // does not carry over.
        if(mAppCenter.get(position).getType().equals("clipboard")){
            holders.tv_center_item_content.setText(mAppCenter.get(position).getUrl());
        }else {
            holders.tv_center_item_content.setText("");
        }

        // The listener reads the list by position when tapped, not when bound, so the entry at
        // that index at tap time decides the action.
        holders.ll_center_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAppCenter.get(position).getType().equals("guwen")){
                    Intent intent = new Intent(context, ServiceUserActivity.class);
                    context.startActivity(intent);
                }else if(mAppCenter.get(position).getType().equals("clipboard")){
                    // The item's url is what is copied.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("copy", mAppCenter.get(position).getUrl()));
                    MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(context);
                    builder.setMessage("链接已复制到剪贴板!");
                    builder.setTitle("友情提示");
                    // The only button closes the dialog, and there is no follow-up action.
                    builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    });
                    builder.create(false).show();
                }else if(mAppCenter.get(position).getType().equals("Web")){
                    // This Web branch passes only title and url, with no action extra and no
                    // transition animation.
                    Intent intent = new Intent(context, Html5Activity.class);
                    intent.putExtra("title", mAppCenter.get(position).getTitle());
                    intent.putExtra("url", mAppCenter.get(position).getUrl());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
    class ViewHolders{
        LinearLayout ll_center_item;
        TextView tv_center_item_title;
        TextView tv_center_item_content;
        View tv_center_item_dvd_line;
    }
}
