/*
 * Feeds a RecyclerView one grid cell per ShareImgBean in a caller-owned list, using the
 * activity_gridimg_item layout for each cell and caching the cell's ImageView in a holder.
 * getItemCount reads the list live, so the caller must call a notify method after adding or
 * removing images, or the RecyclerView's counts go stale.
 */
package com.syvolin.goods.train.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.bean.ShareImgBean;

import java.util.ArrayList;

public class ImgMainStreamListAdater extends RecyclerView.Adapter<ImgMainStreamListAdater.ImgListAdaterHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied, so changes the caller makes show up on the next layout
     * pass; a null list throws in getItemCount.
     */
    private ArrayList<ShareImgBean> imgList;
    private Boolean isMainStream;

    public ImgMainStreamListAdater(Context context, ArrayList<ShareImgBean> imgList, Boolean isMainStream) {
        this.context = context;
        this.imgList = imgList;
        this.isMainStream = isMainStream;
    }

    @Override
    public ImgListAdaterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //给ViewHolder设置布局文件
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_gridimg_item, parent, false);
        return new ImgListAdaterHolder(itemView);
    }

    /**
     * Replaces the mode flag, then calls notifyDataSetChanged so that every visible cell is bound
     * again.
     */
    public void setAdapterStatus(Boolean isMainStream) {
        this.isMainStream = isMainStream;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImgListAdaterHolder holder, int position) {
    }

    class ImgListAdaterHolder extends RecyclerView.ViewHolder {
        //给XML文件中的组件命名
        private ImageView img_item;

        public ImgListAdaterHolder(@NonNull View itemView) {
            super(itemView);
            // Resolved once per holder, so recycling a holder reuses this ImageView without
            // another search.
            img_item = (ImageView) itemView.findViewById(R.id.img_item);
        }
    }
}
