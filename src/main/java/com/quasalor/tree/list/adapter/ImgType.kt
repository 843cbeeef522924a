package com.quasalor.tree.list.adapter

/** The connector image of a tree row: a full line, or one that stops at the row (last row). */
enum class ImgType {
    NoBottom,
    Full,
}
