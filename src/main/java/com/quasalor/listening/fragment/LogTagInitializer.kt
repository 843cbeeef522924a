package com.quasalor.listening.fragment

/** kind 0: a category page's classification1, its "id" argument ("" when absent). */
class LogTagInitializer(
    val target: Any,
    val kind: Int,
) : () -> String {
    override fun invoke(): String {
        return (target as ListeningCategoryContentsFragment).arguments?.getString("id") ?: ""
    }
}
