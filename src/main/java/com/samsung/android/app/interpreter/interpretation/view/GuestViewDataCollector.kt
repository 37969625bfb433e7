/*
 * Applies each guest PersonalView emission to the fragment's guest binding. The TTS play button's
 * resource and visibility are updated from the emitted playingTts and showTts flags.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.interpretation.viewmodel.PersonalView
import kotlinx.coroutines.flow.FlowCollector

internal class GuestViewDataCollector(
    private val owner: FaceToFaceFragment,
) : FlowCollector<PersonalView> {
    override suspend fun emit(userView: PersonalView) {
        val binding = owner.guestView
        binding.apply {
            owner.setTtsPlayButtonResource(
                userView.playingTts,
                listOf(binding),
            )
            owner.setVisibilityOfPlayTtsButtons(userView.showTts, binding)
            // The stop listener is attached while playingTts is true; otherwise the guest play
            // listener is attached.
            FaceToFaceFragment.setListenerOfTtsButtons(
                if (userView.playingTts) owner.onStopTtsPlayButtonClickListener else owner.onGuestTtsPlyButtonClickListener,
                binding,
            )
        }
    }
}
