/*
 * Concrete BaseWebView with no added behavior; both constructor arguments are required.
 */
package com.lorvato.renviro.web.view

import android.content.Context
import android.util.AttributeSet

class GFXSWebView
constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseWebView(context, attrs)
