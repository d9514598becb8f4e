package app.frame.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.K_2
import app.fragments.ImageDescriptionFragment
import java.util.ArrayList

/**
 * Builds one description page per onboarding entry, taking the text and image from `pages` at that
 * position.
 */
class FramePagerAdapter(fm: FragmentManager, private val pages: ArrayList<OnboardPage>) :
    K_2(fm) {

    override fun c() = pages.size

    override fun p(position: Int): Fragment = ImageDescriptionFragment.newInstance(pages[position].text, pages[position].image)
}
