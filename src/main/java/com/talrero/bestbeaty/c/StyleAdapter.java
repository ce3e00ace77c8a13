/*
 * BRVAH adapter that inflates item_style for each row and shows the item, a drawable resource id,
 * in its ivStyle image.
 */
package com.talrero.bestbeaty.c;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qoigfs.baibian.R;

/**
 * Shows hairstyle images, one resource id an item.
 */
public class StyleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StyleAdapter() {
        super(R.layout.item_style);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The item is taken as a drawable resource id, so the list must hold only such ids.
        holder.setImageResource(R.id.ivStyle, item);
    }
}
