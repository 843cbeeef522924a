package com.quasalor.tree.list.adapter

/** Where a row sits among its siblings; a Bottom row's vertical line is not drawn further down. */
enum class Position {
    Top,
    Center,
    Bottom,
}
