/*
 * A typed ArrayList of UserIdentityBeanItem whose overrides only forward to super, so it behaves
 * like a plain ArrayList.
 */
package com.syvolin.goods.train.client.bean

class UserIdentityBean : ArrayList<UserIdentityBeanItem>() {
    override val size: Int get() = super.size
    override fun contains(item: UserIdentityBeanItem): Boolean {
        return super.contains(item)
    }

    /**
     * Returns -1 when no element equals the item.
     */
    override fun indexOf(item: UserIdentityBeanItem): Int {
        return super.indexOf(item)
    }

    override fun lastIndexOf(item: UserIdentityBeanItem): Int {
        return super.lastIndexOf(item)
    }

    override fun remove(element: UserIdentityBeanItem): Boolean {
        return super.remove(element)
    }

}
