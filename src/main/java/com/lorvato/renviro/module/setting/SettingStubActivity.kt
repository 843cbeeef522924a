/*
 * Hosts one settings-related fragment, chosen by a SettingPageType passed in the launching intent.
 * Starter.start puts the type under the "type" key and starts the activity. initView reads it
 * back, maps it to a fragment and places that fragment in R.id.root. A missing or unrecognised
 * type leaves the container empty.
 */
package com.lorvato.renviro.module.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ActivitySettingStubBinding
import com.lorvato.renviro.module.setting.fragments.AgreementFragment
import com.lorvato.renviro.module.setting.fragments.HelpFragment
import kotlin.jvm.JvmStatic

class SettingStubActivity : VBBaseActivity<ActivitySettingStubBinding>() {

    object Starter {
        @JvmStatic
        fun start(context: Context, pageType: SettingPageType) {
            val intent = Intent(context, SettingStubActivity::class.java)
            // The extra is stored as Serializable and read back with getSerializableExtra under
            // the same "type" key.
            intent.putExtra("type", pageType)
            context.startActivity(intent)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivitySettingStubBinding {
        return ActivitySettingStubBinding.inflate(inflater)
    }

    override fun setupListeners() {
    }

    override fun initView() {
        // The safe cast gives null when the extra is absent or of another type, which falls
        // through to the else branch.
        val type = intent.getSerializableExtra("type") as? SettingPageType
        val fragment = when (type) {
            SettingPageType.HELP -> HelpFragment()
            SettingPageType.SETTINGS -> SettingFragment()
            SettingPageType.AGREEMENT -> AgreementFragment()
            else -> null
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction().apply {
                // replace removes any fragment already in R.id.root; commit schedules the
                // transaction instead of running it at once.
                replace(R.id.root, fragment)
                commit()
            }
        }
    }
}
