/*
 * Supplies a pager with one ImageDescriptionFragment per OnboardPage, created from that page's
 * text and image when the pager requests that position.
 */
package app.frame.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.fragments.ImageDescriptionFragment
import java.util.ArrayList

class FramePagerAdapter(fm: FragmentManager, private val pages: ArrayList<OnboardPage>) :
    FragmentPagerAdapter(fm) {

    override fun getCount() = pages.size

    override fun getItem(position: Int): Fragment = ImageDescriptionFragment.newInstance(pages[position].text, pages[position].image)
}
