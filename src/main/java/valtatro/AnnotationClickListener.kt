/*
 * Handles taps on map point annotations by parsing each annotation's JSON data into a
 * ValtatroReward and asking the fragment's view model to load location info for that reward's id.
 */
package valtatro

import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import app.rewards.model.ValtatroReward

class AnnotationClickListener(private val fragment: ValtatroFragment) : OnPointAnnotationClickListener {
  override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
    annotation.run {
      with(data) {
        this?.let {
          val reward = ValtatroFragment.GsonHolder.gson.fromJson(this, ValtatroReward::class.java)
          fragment.viewModel.getLocationInfoById(reward.id)
        }
      }
    }
    // Returning true marks the click as consumed.
    return true
  }
}
