/*
 * Holds a nullable code, a list of TeamMemberData and a message.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

data class TeamListBean(
    var code: Int?,
    var `data`: List<TeamMemberData>?,
    var msg: String?
)
