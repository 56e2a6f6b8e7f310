/*
 * Supplies three fixed, view-based pages for a ViewPager, each an icon with a caption inflated
 * from SettingsPagerItemBinding. instantiateItem builds the page for a position, adds it to the
 * container and returns the view itself as the page key. For that reason isViewFromObject compares
 * by equality, and destroyItem casts the key back to a View to remove it.
 */
package app.earnings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import app.databinding.SettingsPagerItemBinding
import com.smilesbitcoin.smiles.R

class SettingsPagerAdapter(activity: FragmentActivity) : PagerAdapter() {
    val context: Context = activity

    override fun getCount(): Int = 3

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    private fun createPageView(iconRes: Int, text: String, container: ViewGroup): View {
        // Inflated with attachToParent false because instantiateItem adds the view to the
        // container itself.
        val view = SettingsPagerItemBinding.inflate(LayoutInflater.from(context), container, false)
        view.icon.run {
            setImageResource(iconRes)
        }
        view.title.run {
            setText(text)
        }
        return view.root
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The modulo maps any position onto the three pages; since getCount is 3, positions here
        // are 0 to 2.
        val view = when (position % 3) {
            0 -> createPageView(R.drawable.ic_btc_round, context.getString(R.string.withdraw_sats), container)
            1 -> createPageView(R.drawable.temp_ic_person_pic, context.getString(R.string.compete_against_friends), container)
            else -> createPageView(R.drawable.ic_color_star, context.getString(R.string.exclusive_offers), container)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
