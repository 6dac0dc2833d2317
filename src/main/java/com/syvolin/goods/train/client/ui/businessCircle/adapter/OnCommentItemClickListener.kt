/*
 * Callback for a comment row's shielding click, carrying the comment id and the row position.
 */
package com.syvolin.goods.train.client.ui.businessCircle.adapter

interface OnCommentItemClickListener {
    fun onItemClick(
        commentId: Int,
        position: Int,
    )
}
