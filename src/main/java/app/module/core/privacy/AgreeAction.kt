package app.module.core.privacy

import com.lorvato.renviro.activity.SplashActivity

/*
 * The answers to the oldest splash page's agreement question. The agreement dialog records an
 * agreement; either way the start goes on (declining leaves the app in its basic mode, as the
 * current splash page does).
 */

class AgreeAction(private val activity: SplashActivity, private val block: () -> Unit) : () -> Unit {
    override fun invoke() = block()
}

class DisagreeAction(private val activity: SplashActivity, private val block: () -> Unit) : () -> Unit {
    override fun invoke() = block()
}
