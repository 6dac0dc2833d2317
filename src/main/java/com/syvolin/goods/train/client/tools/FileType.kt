/*
 * Maps each file filter to the integer carried in the fileType extra.
 */
package com.syvolin.goods.train.client.tools

/**
 * What SelectFileAty lists: its "fileType" extra is 0 for PDF only, 1 for pictures only and
 * anything else for pictures and PDF.
 */
enum class FileType(val type: Int) {
    PDF(0),
    IMG(1),
    ALL(2)
}
