/*
 * Builds a modal navigation drawer around an existing main view. attachDrawerLayout inflates the
 * drawer container into main_container and moves the main view inside it. It then fills the drawer
 * with a menu list and a settings button, wires the toolbar and slide callbacks, and reopens the
 * drawer if it was open at the last detach. detachDrawerLayout saves that open flag and releases
 * the main view, so attach and detach are expected in pairs. The adapter is kept across attaches
 * until onDestroy clears it.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.InterpreterSettingsActivity
import com.samsung.android.app.interpreter.interpretation.view.widget.CustomToolbar
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerItem
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerListener
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.ModalDrawerAdapter

/**
 * The drawer of narrow screens (smallestScreenWidthDp below 600): a DrawerLayout whose panel
 * slides over the main view and is opened from the toolbar's navigation button. Like
 * StandardDrawerHandler, one instance keeps the open state and the adapter across detach and attach.
 */
class ModalDrawerHandler : DrawerHandler() {

    companion object {
        private const val TAG = "ModalDrawerHandler"
    }

    /**
     * Only detachDrawerLayout writes this and only attachDrawerLayout reads it. The live state is
     * isOpen, which asks the attached layout.
     */
    private var isDrawerLayoutOpen: Boolean = false
    private var drawerLayout: DrawerLayout? = null
    private var drawer: ViewGroup? = null
    private var drawerAdapter: ModalDrawerAdapter? = null
    private var drawerListener: DrawerListener? = null

    override fun attachDrawerLayout(
        activity: AppCompatActivity,
        mainView: View,
        drawerItems: List<DrawerItem>,
        interpretationMode: CommonContract.InterpretationMode,
        recreateAdapter: Boolean
    ) {
        Log.Interpretation.i(TAG, "attachDrawerLayout")
        val rootView = activity.requireViewById<ConstraintLayout>(R.id.main_container)
        val container = activity.layoutInflater.inflate(R.layout.layout_modal_drawer, rootView, false)
        rootView.addView(container)

        // If no child has that id, the inflated root itself is used, and the cast throws if the
        // root is not a DrawerLayout either.
        val layout = container.findViewById<DrawerLayout>(R.id.drawer_layout) ?: container as DrawerLayout
        drawer = container.findViewById(R.id.drawer)
        // If the layout has no main_view_container, the main view is not moved and stays where it
        // was.
        container.findViewById<FrameLayout>(R.id.main_view_container)?.let { mainViewContainer ->
            // A view can have only one parent, so it leaves the old one first.
            (mainView.parent as? ViewGroup)?.removeAllViews()
            mainViewContainer.addView(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val drawerContent = activity.layoutInflater.inflate(R.layout.layout_interpretation_modal_drawer, drawer, false)
        drawerContent.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            // The adapter is reused across attaches unless recreateAdapter is set. closeDrawer
            // reads drawerLayout when it runs, so the callback acts on whichever layout is
            // attached at that time.
            if (drawerAdapter == null || recreateAdapter) {
                drawerAdapter = ModalDrawerAdapter(drawerItems, interpretationMode) { closeDrawer() }
            }
            adapter = drawerAdapter
            // A new LinearLayoutManager is made on each attach because the RecyclerView is freshly
            // inflated each time.
            layoutManager = LinearLayoutManager(context)
        }
        drawerContent.findViewById<ImageButton>(R.id.settings_button)?.setOnClickListener {
            // The drawer is closed before the settings activity starts, and the internal_call
            // extra is set to true for that activity to read.
            closeDrawer()
            activity.startActivity(Intent(activity, InterpreterSettingsActivity::class.java).putExtra("internal_call", true))
        }
        drawer?.addView(drawerContent)

        // The toolbar's navigation button is the only place this code opens the drawer; swipe
        // gestures are left to DrawerLayout.
        mainView.findViewById<CustomToolbar>(R.id.toolbar)?.setNavigationOnClickListener { openDrawer() }

        // Each attach adds a listener to a newly inflated layout. The callbacks read
        // drawerListener when they fire, so setDrawerListener can be called before or after
        // attach.
        layout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                drawerListener?.onDrawerSlide(slideOffset)
            }

            override fun onDrawerOpened(drawerView: View) {
                drawerView.announceForAccessibility(
                    drawerView.resources.getString(R.string.interpretation_accessibility_drawer_opened)
                )
                drawerListener?.onDrawerOpened()
            }

            override fun onDrawerClosed(drawerView: View) {
                drawerView.announceForAccessibility(
                    drawerView.resources.getString(R.string.interpretation_accessibility_drawer_closed)
                )
                drawerListener?.onDrawerClosed()
            }
        })
        // The drawer opens without animation so the saved state shows at once after the views are
        // rebuilt.
        if (isDrawerLayoutOpen) {
            layout.openDrawer(GravityCompat.START, false)
        }
        // This is assigned last, so until attach finishes, openDrawer, closeDrawer and isOpen act
        // on the previous layout or on none.
        drawerLayout = layout
    }

    /**
     * Records the open state before the main view is removed, so the next attach restores it.
     */
    override fun detachDrawerLayout() {
        Log.Interpretation.i(TAG, "detachDrawerLayout")
        drawerLayout?.apply {
            // The qualified this is needed because inside apply, isOpen would resolve to
            // DrawerLayout's own isOpen property instead of this handler's.
            isDrawerLayoutOpen = this@ModalDrawerHandler.isOpen
            // Only the main view is released, so the next attach can give it a new parent.
            findViewById<FrameLayout>(R.id.main_view_container)?.removeAllViews()
        }
    }

    override fun backKeyPressed(): Boolean {
        // Returning false lets the caller handle back as usual; true means the press was used to
        // close the drawer.
        if (!isOpen) {
            return false
        }
        closeDrawer()
        return true
    }

    override fun onDestroy() {
        // Clearing the adapter makes the next attach build a new one even when recreateAdapter is
        // false.
        drawerAdapter = null
    }

    override fun onRestoreInstanceState(bundle: Bundle, activity: AppCompatActivity) {
        // A missing key reads as false and closes the drawer. Both calls do nothing if no layout
        // is attached yet, and isDrawerLayoutOpen is not updated here.
        if (bundle.getBoolean("drawer_open_status")) {
            drawerLayout?.openDrawer(GravityCompat.START, false)
        } else {
            drawerLayout?.closeDrawer(GravityCompat.START, false)
        }
    }

    override fun setDrawerListener(drawerListener: DrawerListener?) {
        this.drawerListener = drawerListener
    }

    override fun updateMenu(position: Int) {
        drawerAdapter?.notifyItemChanged(position)
    }

    /**
     * Reads false while no layout is attached.
     */
    override val isOpen: Boolean
        get() = drawerLayout?.isDrawerOpen(GravityCompat.START) ?: false

    /**
     * Reads 0 until the drawer is attached and laid out.
     */
    override val drawerWidth: Int
        get() = drawer?.width ?: 0

    private fun openDrawer() {
        drawerLayout?.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }
}
