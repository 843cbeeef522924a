/*
 * Lets the user change the tree view settings that NewTreeFragment reads. Three switches pass
 * their new state to handler objects, and two layouts pick the view type. initView sets each
 * switch from TreeViewConfig, and then updateModeSwitches marks the chosen layout and shows the
 * vertical/horizontal switch only for the tree type. The close icon and the card take part in a
 * shared-element transition with the calling screen. The companion holds a static callback slot,
 * which onDestroy clears, and a static entry to the base class's back handling.
 */
package com.lorvato.renviro.module.main.treeview

import android.graphics.Color
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Transition
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import app.ui.handlers.BooleanPrefToggle
import app.ui.handlers.OnClickDispatcher
import app.ui.handlers.OnlyTargetWordsToggle
import app.ui.handlers.ViewTypeOrLanguageClick
import app.ui.handlers.ViewTypeOrSpeedClick
import handlers.VerticalTreeToggle

import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.databinding.ActivityTreePanelBinding

import config.treeview.TreeViewConfig

/**
 * 树状图配置
 */

class TreeViewPanelActivity : VBBaseActivity<ViewBinding>() {

    /**
     * treeChangeCallback is a JVM static field, so anything its lambda captures outlives this
     * activity unless onDestroy clears it.
     */
    companion object {
        @JvmField
        var treeChangeCallback: ((Int) -> Unit)? = null

        /**
         * A companion function cannot call super on an instance, so it goes through the private
         * superOnBackPressed.
         */
        @JvmStatic
        fun callSuperBackPressed(activity: TreeViewPanelActivity) {
            activity.superOnBackPressed()
        }
    }

    /**
     * #### 创建活动对应的ViewBinding, 一定要return 指定的ViewBinding对象
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityTreePanelBinding.inflate(inflater)
    }

    override fun initView() {
        // 设置共享动画和状态栏颜色等功能
        val transitionSet = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            addTarget((binding as ActivityTreePanelBinding).closeIcon)
            addTarget((binding as ActivityTreePanelBinding).cardView)
        }
        // The same set serves both enter and exit, and its two targets limit the bounds and
        // transform animation to closeIcon and cardView.
        window.sharedElementEnterTransition = transitionSet
        window.sharedElementExitTransition = transitionSet
        // In the #AARRGGBB form that Color.parseColor reads, this is black with a low alpha, so
        // content shows through both system bars.
        window.statusBarColor = Color.parseColor("#33000000")
        window.navigationBarColor = Color.parseColor("#33000000")
        (binding as ActivityTreePanelBinding).closeIcon.setOnClickListener(OnClickDispatcher(this, 0))

        window.sharedElementEnterTransition?.addListener(object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })

        (binding as ActivityTreePanelBinding).apply {
            // Each switch is set from config before its listener is assigned, and each change
            // builds a new handler object and passes it the checked state.
            switchItem2.setChecked(TreeViewConfig.isOnlyTargetWords())
            switchItem2.switchChangeListener = { OnlyTargetWordsToggle().invoke(it) }
            switchItem1.setChecked(TreeViewConfig.isShowPieMeaning())
            switchItem1.switchChangeListener = { BooleanPrefToggle(0).invoke(it) }
            // This reads the same vertical_tree key, with the same false default, that
            // NewTreeFragment uses to choose between its horizontal and vertical trees.
            switchItem3.setChecked(TreeViewConfig.getMmkv().decodeBool("vertical_tree", false))
            switchItem3.switchChangeListener = { VerticalTreeToggle(0).invoke(it) }
            // It runs after the switches are set up because it also shows or hides switchItem3.
            updateModeSwitches()
            // Left is the list (view type 0), right the tree (1), as updateModeSwitches selects them.
            layoutLeft.setOnClickListener(ViewTypeOrSpeedClick(this@TreeViewPanelActivity, 0))
            layoutRight.setOnClickListener(ViewTypeOrLanguageClick(this@TreeViewPanelActivity, 0))
        }
    }

    /**
     * #### 初始化配置
     */
    override fun setupListeners() {
    }

    override fun onDestroy() {
        // The field is cleared before super.onDestroy so it no longer refers to a lambda tied to
        // this screen.
        treeChangeCallback = null
        super.onDestroy()
    }

    fun updateModeSwitches() {
        // Example: view type 1 selects layoutRight and shows switchItem3; any other value than 0
        // or 1 leaves selection and visibility untouched.
        when (TreeViewConfig.getViewType()) {
            0 -> {
                (binding as ActivityTreePanelBinding).layoutLeft.isSelected = true
                (binding as ActivityTreePanelBinding).layoutRight.isSelected = false
                (binding as ActivityTreePanelBinding).switchItem3.visibility = View.GONE
            }
            1 -> {
                (binding as ActivityTreePanelBinding).layoutLeft.isSelected = false
                (binding as ActivityTreePanelBinding).layoutRight.isSelected = true
                (binding as ActivityTreePanelBinding).switchItem3.visibility = View.VISIBLE
            }
        }

    }

    // Lets code outside this class run the base class's back handling
    private fun superOnBackPressed() {
        super.onBackPressed()
    }
}
