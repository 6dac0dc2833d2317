/*
 * Groups one archive's detail as InsureVo and OperationVo lists.
 */
package com.syvolin.goods.train.client.bean

data class ArchivesDetailBean(
    val insureVoList: List<InsureVo>,
    val operationVoList: List<OperationVo>
)
