/*
 * Gives a list of ArchivesDetailBeanItem entries its own named type.
 */
package com.syvolin.goods.train.client.bean

class ArchivesDetailListBean  : ArrayList<ArchivesDetailBeanItem>()
