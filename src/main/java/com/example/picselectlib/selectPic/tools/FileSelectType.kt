/*
 * ALL, IMAGE and VIDEO have ordinals 0, 1 and 2.
 */
package com.example.picselectlib.selectPic.tools

/**
 * Which media the picker lists; the "fileSelectType" extra 0/1/2 maps to ALL/IMAGE/VIDEO.
 */
enum class FileSelectType {
    ALL,
    IMAGE,
    VIDEO
}
