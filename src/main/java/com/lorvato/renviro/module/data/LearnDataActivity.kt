/*
 * Hosts a NewDataFragment for one book, passing the book id from the launching intent as the
 * fragment's argument, behind a top bar whose back button finishes the activity.
 */
package com.lorvato.renviro.module.data

import android.os.Bundle
import androidx.core.os.bundleOf
import com.quasalor.common.base.BaseActivity
import com.quasalor.common.view.TopBarView
import com.lorvato.renviro.R
import com.lorvato.renviro.module.main.data.NewDataFragment

/** Shows the learning data of one book in a [NewDataFragment]. */
class LearnDataActivity : BaseActivity() {

    /** Book whose data is shown. */
    private val bookId: String by lazy { intent.getStringExtra("bookId") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.learn_data_activity)

        findViewById<TopBarView>(R.id.topBar).setOnBackClick { finish() }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, NewDataFragment().apply {
                // Reading bookId here triggers its lazy lookup; a missing extra becomes an empty
                // string, not null.
                arguments = bundleOf("bookId" to this@LearnDataActivity.bookId)
            })
            .commit()
    }
}
