/*
 * Hosts the app's main view inside a SlidingPaneLayout drawer, with a RecyclerView menu, a toggle
 * button with a dot badge, and a settings button. attachDrawerLayout first builds the layout
 * through addDrawerLayout, which sets drawer and drawerLayout, and only then fills the drawer, so
 * those fields are null until the first attach. The open state is kept across detach and attach in
 * isDrawerLayoutOpen and replayed as a pending action. isByPendingAction makes the next
 * panel-closed callback skip the badge-consuming action. Slide, open and close events go to the
 * adapter and to the optional DrawerListener.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout

import com.samsung.android.content.res.semDisplayDeviceType

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.core.graphics.ColorUtils
import androidx.slidingpanelayout.widget.seslClosePane
import androidx.slidingpanelayout.widget.seslOpenPane
import androidx.slidingpanelayout.widget.seslSetPendingAction
import com.samsung.android.view.semSetDisplayCutoutBackgroundColor
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.LaunchUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.accessibility.ButtonAccessibilityDelegateCompat
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.app.interpreter.interpretation.view.InterpreterSettingsActivity
import com.samsung.android.app.interpreter.interpretation.view.widget.CustomToolbar
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerItem
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerListener
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.StandardDrawerAdapter
import lottie.ViewFinder

class StandardDrawerHandler : DrawerHandler() {

    companion object {
        private const val TAG = "StandardDrawerHandler"
    }

    /**
     * Written by detachDrawerLayout; addDrawerLayout reads it to choose pending action 1 when true
     * and 2 when false, and it starts false.
     */
    private var isDrawerLayoutOpen: Boolean = false
    private var drawerLayout: SlidingPaneLayout? = null
    /**
     * Assigned on each addDrawerLayout; reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawerLayoutContainer: View
    /**
     * Survives detach and reattach: attachDrawerLayout replaces it only when it is null or
     * recreateAdapter is true, and onDestroy clears it.
     */
    private var drawerAdapter: StandardDrawerAdapter? = null
    private var drawer: ViewGroup? = null
    /**
     * Set at the end of addDrawerLayout and cleared by the next onPanelClosed, which skips
     * onPanelClosedAction while it is set.
     */
    private var isByPendingAction = false
    private var drawerListener: DrawerListener? = null

    init {
        Log.Interpretation.i(TAG, "StandardDrawerHandler init ${hashCode()}")
    }

    override fun attachDrawerLayout(
        activity: AppCompatActivity,
        mainView: View,
        drawerItems: List<DrawerItem>,
        interpretationMode: CommonContract.InterpretationMode,
        recreateAdapter: Boolean
    ) {
        // addDrawerLayout must run before the inflation below, because it sets drawer, which is
        // both the inflate parent and the view that receives the recycler container; the close
        // callback captures this call's drawerItems.
        Log.Interpretation.i(TAG, "attachDrawerLayout")
        // attach the layout
        addDrawerLayout(activity, mainView) { onDrawerPanelClosed(drawerItems) }
        // hide the navigation icon
        mainView.requireViewById<CustomToolbar>(R.id.toolbar).navigationIcon = null

        // inflate custom recycler view
        val recyclerViewContainer = LayoutInflater.from(activity).inflate(
            R.layout.layout_interpretation_standard_drawer,
            drawer,
            false
        )

        // drawer was used only for layout params (attachToRoot false); the container is added to
        // drawer after the RecyclerView is set up.
        recyclerViewContainer.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            if (drawerAdapter == null || recreateAdapter) {
                // The lambda reads drawerLayout each time it is called, so a reused adapter sees
                // the layout of the latest attach, and it reports false when there is none.
                drawerAdapter = StandardDrawerAdapter(drawerItems, interpretationMode) { drawerLayout?.isOpen ?: false }
            }
            adapter = drawerAdapter
            layoutManager = LinearLayoutManager(context)
            // disable RecyclerView's item change animation
            this.itemAnimator = object : DefaultItemAnimator() {
                override fun animateChange(
                    oldHolder: RecyclerView.ViewHolder?,
                    newHolder: RecyclerView.ViewHolder?,
                    fromLeft: Int,
                    fromTop: Int,
                    toLeft: Int,
                    toTop: Int
                ): Boolean {
                    // When old and new holder are the same row, no change animation is queued; any
                    // other change goes to DefaultItemAnimator.
                    if (oldHolder == newHolder) {
                        return false
                    }
                    return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
                }
            }
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        drawer?.addView(recyclerViewContainer)
        // The dot badge is refreshed only when the inflated drawer contains the icon button.
        if (drawer?.findViewById<ImageView>(R.id.drawer_icon_button) != null) {
            updateBadgeImage(drawerItems)
        }
        drawer?.findViewById<FrameLayout>(R.id.drawer_icon_button_container)?.apply {
            ViewCompat.setAccessibilityDelegate(this, ButtonAccessibilityDelegateCompat())
            // Without a drawerLayout, isOpen is null, so the click does nothing and sends no
            // event; opening hides the dot badge before the pane moves.
            setOnClickListener {
                var drawerOpened: Boolean? = null
                when (drawerLayout?.isOpen) {
                    true -> {
                        closeDrawer()
                        drawerOpened = false
                    }
                    false -> {
                        updateDotBadgeVisibility(false)
                        openDrawer()
                        drawerOpened = true
                    }
                    else -> {}
                }
                if (drawerOpened != null) {
                    // The event value is "1" after opening and "0" after closing.
                    SaLog.sendEvent(
                        "Inter01", "Inter016",
                        mapOf("Drawer" to if (drawerOpened) "1" else "0")
                    )
                }
            }
        }
        drawer?.findViewById<ImageButton>(R.id.settings_button)?.apply {
            with(UiUtils) {
                // setOnSingleClickListener comes from UiUtils, which the with block brings into
                // scope.
                setOnSingleClickListener { startInterpreterSettingsActivity(activity) }
            }
        }
    }

    override fun detachDrawerLayout() {
        Log.Interpretation.i(TAG, "detachDrawerLayout")
        drawerLayout?.apply {
            // Saves the open state so the next addDrawerLayout replays it, then empties the main
            // view container so mainView can be given a new parent.
            isDrawerLayoutOpen = this@StandardDrawerHandler.isOpen
            findViewById<FrameLayout>(R.id.main_view_container)?.removeAllViews()
        }
    }

    override fun backKeyPressed(): Boolean {
        val drawerLayout = this.drawerLayout
        return if (drawerLayout != null && drawerLayout.isOpen) {
            // animate unless the system's remove_animations setting is on
            drawerLayout.seslClosePane(Settings.System.getInt(drawerLayout.context.contentResolver, "remove_animations", 0) != 1)
            // The press is consumed only when a layout exists and is open; otherwise
            // false goes back to the caller.
            true
        } else {
            false
        }
    }

    override fun onConfigurationChanged(activity: AppCompatActivity) {
        // Only the status bar and display cutout colors are reset here; the drawer layout itself
        // is left as it is.
        resetStatusBarDimness(activity)
    }

    override fun onDestroy() {
        // Only the adapter is dropped, so the next attach builds a new one; drawerLayout and
        // drawer stay set until the next attach replaces them.
        drawerAdapter = null
    }

    override fun onRestoreInstanceState(bundle: Bundle, activity: AppCompatActivity) {
        // A saved status of true gives pending action 1, while false or a missing key gives 2;
        // nothing happens when no layout is attached.
        if (bundle.getBoolean("drawer_open_status")) {
            drawerLayout?.seslSetPendingAction(1)
        } else {
            drawerLayout?.seslSetPendingAction(2)
        }
    }

    override fun setDrawerListener(drawerListener: DrawerListener?) {
        this.drawerListener = drawerListener
    }

    override fun updateMenu(position: Int) {
        // Rebinds one row; this does nothing before the first attach or after onDestroy, because
        // the adapter is null then.
        drawerAdapter?.notifyItemChanged(position)
    }

    /**
     * False until a layout is attached.
     */
    override val isOpen: Boolean
        get() = drawerLayout?.isOpen ?: false

    /**
     * Zero when there is no drawer, and also while the drawer has not been laid out yet.
     */
    override val drawerWidth: Int
        get() = drawer?.width ?: 0

    private fun addDrawerLayout(activity: AppCompatActivity, mainView: View, onPanelClosedAction: () -> Unit) {
        val rootView = activity.requireViewById<ConstraintLayout>(R.id.main_container)

        val drawerLayoutContainer =
            activity.layoutInflater.inflate(R.layout.layout_standard_drawer, rootView, false)

        // Each call inflates a new container, adds it to main_container and points
        // drawerLayoutContainer at it.
        rootView.addView(drawerLayoutContainer)
        this.drawerLayoutContainer = drawerLayoutContainer

        drawer = drawerLayoutContainer.findViewById(R.id.drawer)

        val slidingPaneLayout =
            drawerLayoutContainer.requireViewById<SlidingPaneLayout>(R.id.standard_drawer_layout)
        val drawerMainViewContainer =
            slidingPaneLayout.findViewById<FrameLayout>(R.id.main_view_container)

        if (drawerMainViewContainer != null) {
            // A view can have only one parent, so the old parent is emptied first; this removes
            // every child of that parent, not only mainView.
            mainView.parent?.also {
                (it as ViewGroup).removeAllViews()
            }
            // If main_view_container is missing, mainView stays where it was.
            drawerMainViewContainer.addView(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        slidingPaneLayout.setPanelSlideListener(object : SlidingPaneLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                drawer?.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
                    (adapter as StandardDrawerAdapter?)?.onPanelSlide(slideOffset)
                }
                drawerListener?.onDrawerSlide(slideOffset)
                // Only the exact end points fire extra events: 0 reports closed and 1 reports
                // opened, while any offset in between reports just the slide.
                if (slideOffset == 0.0f) {
                    drawerListener?.onDrawerClosed()
                } else if (slideOffset == 1f) {
                    drawerListener?.onDrawerOpened()
                }
            }

            override fun onPanelOpened(panel: View) {
                Log.Interpretation.i(TAG, "onPanelOpened")
                panel.announceForAccessibility(
                    panel.resources.getString(R.string.interpretation_accessibility_drawer_opened)
                )
                updateSettingsButtonAccessibilityFocus()
            }

            override fun onPanelClosed(panel: View) {
                Log.Interpretation.i(TAG, "onPanelClosed")
                panel.announceForAccessibility(
                    panel.resources.getString(R.string.interpretation_accessibility_drawer_closed)
                )
                updateSettingsButtonAccessibilityFocus()
                // The first close after addDrawerLayout skips the badge action; the flag is then
                // cleared, so every later close runs it.
                if (!isByPendingAction) {
                    onPanelClosedAction()
                }
                isByPendingAction = false
            }
        })

        // Replays the state saved by detachDrawerLayout: 1 when the drawer was open, 2 otherwise,
        // which includes the very first attach.
        if (isDrawerLayoutOpen) {
            slidingPaneLayout.seslSetPendingAction(1)
        } else {
            slidingPaneLayout.seslSetPendingAction(2)
        }

        // Set after the pending action is queued, so the next onPanelClosed is treated as part of
        // this setup.
        isByPendingAction = true
        // Assigned last; callbacks and click handlers read drawerLayout when they run, not when
        // they were created.
        drawerLayout = slidingPaneLayout
    }

    private fun startInterpreterSettingsActivity(context: Context) {
        Intent(context, InterpreterSettingsActivity::class.java).also {
            it.putExtra("internal_call", true)
            // Tablets, and foldables whose display device type is 0, open settings as a centered
            // pop-over with size arguments 360 and 731; other devices start it normally. The
            // analytics event is sent in both cases.
            if (DeviceInfoUtils.isTabletModel() || (DeviceInfoUtils.isFoldableTypeFold() && context.resources.configuration.semDisplayDeviceType == 0)) {
                LaunchUtils.startActivityAsPopOver(context, it, 360, 731, Gravity.CENTER)
            } else {
                context.startActivity(it)
            }
            SaLog.sendEvent("Inter20", "Inter009")
        }
    }

    private fun closeDrawer() {
        this.drawerLayout?.apply {
            // animate unless the system's remove_animations setting is on
            seslClosePane(Settings.System.getInt(context.contentResolver, "remove_animations", 0) != 1)
        }
    }

    private fun consumeBadges() {
        // Consumes the preference badge stored under show_on_apps_screen; onDrawerPanelClosed
        // calls this before recomputing the dot.
        Repository.preferences.consumeBadge("show_on_apps_screen")
    }

    private fun openDrawer() {
        this.drawerLayout?.apply {
            // Same remove_animations check as closeDrawer: a value of 1 opens the pane without
            // animation.
            seslOpenPane(Settings.System.getInt(context.contentResolver, "remove_animations", 0) != 1)
        }
    }

    private fun resetStatusBarDimness(activity: AppCompatActivity) {
        val scrimBaseColor = ViewFinder.getColor(activity, R.color.interpretation_drawer_scrim_base)
        // scrim alpha scaled to zero, leaving only the main background color
        val scrimAlpha = (0F * activity.resources.getFraction(R.fraction.drawer_scrim_alpha, 1, 1) * 255).toInt()
        // The same composite colors both the display cutout background and the status bar, so they
        // match; with alpha 0, compositeColors returns the background color unchanged.
        activity.window.decorView.semSetDisplayCutoutBackgroundColor(
            ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(scrimBaseColor, scrimAlpha),
                ViewFinder.getColor(activity.applicationContext, R.color.interpret_main_background)
            )
        )
        activity.window.statusBarColor = ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(scrimBaseColor, scrimAlpha),
            ViewFinder.getColor(activity.applicationContext, R.color.interpret_main_background)
        )
    }

    private fun updateBadgeImage(drawerItems: List<DrawerItem>) {
        // Only Menu items count, and the dot shows when any of them has isBadgeNeeded returning
        // true. Example: [Menu(false), Menu(true)] shows it, while a list with no Menu item hides
        // it.
        var hasBadge = false
        drawerItems.filterIsInstance<DrawerItem.Menu>().apply {
            if (isNotEmpty()) {
                hasBadge = any { menu -> menu.isBadgeNeeded.invoke() }
            }
        }
        updateDotBadgeVisibility(hasBadge)
    }

    private fun updateDotBadgeVisibility(isVisible: Boolean) {
        // Does nothing when the drawer or its dot_badge view is missing; GONE also removes the dot
        // from layout.
        drawer?.findViewById<ImageView>(R.id.dot_badge)?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The settings button is reachable by accessibility only while drawerLayout is open;
     * with no layout it is excluded.
     */
    private fun updateSettingsButtonAccessibilityFocus() {
        drawer?.findViewById<ImageButton>(R.id.settings_button)?.apply {
            importantForAccessibility = if (drawerLayout?.isOpen == true) {
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    /** attachDrawerLayout's onPanelClosedAction; DebugDelegateSupplier calls it too. */
    fun onDrawerPanelClosed(drawerItems: List<DrawerItem>) {
        // Badges are consumed first, then the dot is recomputed from drawerItems and every row is
        // rebound, so both are rebuilt after the consume.
        consumeBadges()
        updateBadgeImage(drawerItems)
        drawer?.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            adapter?.notifyDataSetChanged()
        }
    }
}
