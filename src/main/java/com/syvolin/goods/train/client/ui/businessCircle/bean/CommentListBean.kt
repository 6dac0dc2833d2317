/*
 * Extends ArrayList of CommentBean, and every override only forwards to the superclass, so list
 * behaviour is unchanged.
 */
package com.syvolin.goods.train.client.ui.businessCircle.bean

class CommentListBean : ArrayList<CommentBean>() {
    /**
     * Matching uses data-class equality, so a separate instance with identical field values counts
     * as contained.
     */
    override fun contains(element: CommentBean): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: CommentBean): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CommentBean): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal element and returns false when none matches.
     */
    override fun remove(element: CommentBean): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CommentBean {
        return super.removeAt(index)
    }
}
