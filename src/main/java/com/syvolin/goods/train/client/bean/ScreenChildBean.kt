/*
 * Holds one selectable child entry: a selection flag, a name, an id and the index of its group.
 * Its only constructor requires all four values.
 */
package com.syvolin.goods.train.client.bean

class ScreenChildBean {
    var isSelect = false
    var childName = ""
    var childId = ""

    //所属父亲的位置
    var group = 0

    constructor(isSelect:Boolean,childName:String,group:Int,childId:String){
        this.isSelect = isSelect
        this.childName = childName
        this.group = group
        this.childId = childId
    }

    /**
     * Lists all four fields, with name and id in single quotes.
     */
    override fun toString(): String {
        return "ScreenChildBean{" +
                "isSelect=" + isSelect +
                ", childName='" + childName + '\'' +
                ", childId='" + childId + '\'' +
                ", group=" + group +
                '}'
    }
}
