/*
 * Supplies four fixed onboarding pages to a RecyclerView. Each position gets its own view type, so
 * onCreateViewHolder can inflate a separate data-binding layout for each page. Nothing is bound
 * afterwards, so each page's content comes entirely from its layout.
 */
package app.onboarding.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseBinding
import app.databinding.EmptyBinding2
import app.databinding.PlainBinding
import app.databinding.SneakersBinding3
import com.smilesbitcoin.smiles.R

class OnboardingPagerAdapter : RecyclerView.Adapter<OnboardingPageHolder>() {

    /**
     * With the position as view type, a holder is only recycled for the same page, which is why
     * binding can stay empty.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingPageHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Positions 0 and 3 share BasicPageHolder but use different binding classes.
        // attachToParent is false because RecyclerView attaches the view itself.
        return when(viewType) {
            0 -> {
                val layout = R.layout.valtatro_onboarding_page_1
                BasicPageHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, parent, false, null) as EmptyBinding2)
            }
            1 -> {
                val layout = R.layout.valtatro_onboarding_page_2
                PlainPageHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, parent, false, null) as PlainBinding)
            }
            2 -> {
                val layout = R.layout.valtatro_onboarding_page_3
                SneakersPageHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, parent, false, null) as SneakersBinding3)
            }
            3 -> {
                val layout = R.layout.valtatro_onboarding_page_4
                BasicPageHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, parent, false, null) as BaseBinding)
            }
            else -> throw IllegalStateException("Unknown type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: OnboardingPageHolder, position: Int) {
        // Pages have nothing to bind
    }

    /**
     * A count of 4 keeps positions within 0 to 3, the range onCreateViewHolder handles; raising it
     * without adding a branch would reach the exception.
     */
    override fun getItemCount(): Int = 4
}
