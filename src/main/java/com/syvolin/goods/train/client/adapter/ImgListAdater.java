/*
 * Feeds a RecyclerView one grid cell per ShareImgBean in a list the caller owns. Each cell is
 * inflated from item_gridimg_item, and its ImageView is cached in a holder. The item count follows
 * the list's current size, so after the caller changes the list it must call a notify method.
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

public class ImgListAdater extends RecyclerView.Adapter<ImgListAdater.ImgListAdaterHolder> {

    private Context context;
    /**
     * This keeps a reference to the caller's list rather than a copy, and getItemCount reads its
     * size on every layout pass, so a null list fails there.
     */
    private ArrayList<ShareImgBean> imgList;
    private Boolean isMainStream;

    public ImgListAdater(Context context, ArrayList<ShareImgBean> imgList, Boolean isMainStream) {
        this.context = context;
        this.imgList = imgList;
        this.isMainStream = isMainStream;
    }

    @Override
    public ImgListAdaterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //给ViewHolder设置布局文件
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gridimg_item, parent, false);
        return new ImgListAdaterHolder(itemView);
    }

    /**
     * Stores the new flag and calls notifyDataSetChanged, which makes the RecyclerView rebind
     * every visible item.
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
            // Looked up once, when the holder is created; a recycled holder keeps this reference.
            img_item = (ImageView) itemView.findViewById(R.id.img_item);
        }
    }
}
