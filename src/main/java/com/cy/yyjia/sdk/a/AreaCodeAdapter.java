/*
 * Supplies the rows of a phone area-code list. Each row inflates a layout looked up by name and
 * shows only the entry's code with a plus sign in front. Given a null or empty list, it builds a
 * one-entry list from string resources, so the adapter is never empty.
 */
package com.cy.yyjia.sdk.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.h.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile Area list Adapter [手机区号列表适配器]
 */

public class AreaCodeAdapter extends BaseAdapter {

    private Context mContext;
    private List<MobileArea> mData;

    public AreaCodeAdapter(Context context, List<MobileArea> data) {
        mContext = context;
        // Non-empty input is kept by reference, so later changes to the caller's list show up once
        // the list view is refreshed.
        if (data != null && data.size() > 0) {
            mData = data;
        } else {
            // 默认中国区号
            MobileArea mobileArea = new MobileArea();
            mobileArea.setCode(ResourceUtil.getStringByString(mContext, "yyj_sdk_phone_code_86"));
            mobileArea.setName(ResourceUtil.getStringByString(mContext, "yyj_sdk_china_zh"));
            mobileArea.setOrderBy("1");
            mData = new ArrayList<>();
            mData.add(mobileArea);
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Layout and view ids are looked up from string names at runtime, so these names must
            // exist in the host app's resources.
            convertView = LayoutInflater.from(mContext).inflate(ResourceUtil.getIdByLayout(mContext, "yyj_sdk_item_area_code"), parent, false);
            holder.tvName = convertView.findViewById(ResourceUtil.getIdById(mContext, "tv_name"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The entry's name is never shown; a code of 44 is displayed as +44.
        holder.tvName.setText("+" + mData.get(position).getCode());

        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
    }
}
