/*
 * Backs a drop-down list of strings in which every row except the last has a delete icon. The last
 * row is styled as a centered, smaller entry with no icon. Taps on a row and taps on its delete
 * icon go to two separate listeners, each receiving the row position. Callers set both listeners
 * through the setters before the user can tap, because the handlers call them directly.
 */
package com.cy.yyjia.sdk.a;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.h.ResourceUtil;

import java.util.List;

/**
 * Spinner List Adapter [下拉框列表适配器]
 */

public class SpinnerListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;
    private OnItemListener mItemClickListener;
    private OnItemListener mDeleteListener;

    public SpinnerListAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(ResourceUtil.getIdByLayout(mContext, "yyj_sdk_item_spinner_list"),
                    parent, false);
            holder.tvName = convertView.findViewById(ResourceUtil.getIdById(mContext, "tv_name"));
            holder.ivDelete = convertView.findViewById(ResourceUtil.getIdById(mContext, "iv_delete"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mData.get(position));

        // The last position gets its own style. With three items, rows 0 and 1 get 16sp text and a
        // visible delete icon, while row 2 gets 14sp centered text and no icon. Both branches set
        // every property, so a recycled view never keeps the other style.
        if (position == mData.size() - 1){
            holder.tvName.setGravity(Gravity.CENTER);
            holder.tvName.setTextSize(14);
            holder.ivDelete.setVisibility(View.GONE);
        }else {
            holder.tvName.setGravity(Gravity.CENTER_VERTICAL);
            holder.tvName.setTextSize(16);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // Both listeners are replaced on every bind, so a recycled row reports its current
        // position rather than the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onClick(v, position);
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteListener.onClick(v,position);
            }
        });

        return convertView;
    }

    public void setItemClickListener(OnItemListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setDeleteListener(OnItemListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    private class ViewHolder {
        TextView tvName;
        ImageView ivDelete;
    }

    /**
     * Receives the tapped view and that row's adapter position.
     */
    public interface OnItemListener {
        void onClick(View v, int position);
    }
}
