/*
 * Fills a DialogBuilderHelper for each game result: an offer to pay or watch a video, a win shown
 * with a GIF, a sponsor prize, or a loss. None of these functions shows a dialog. Each one
 * inflates a layout, wires its views and stores the layout in customView, and most also set
 * message, so the caller must call showDialog afterwards.
 */
package app.ui.dialogs

import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextsBinding
import app.databinding.TwoTextBinding
import app.databinding.ButtonPairBinding
import ui.ClickHandler
import com.android.smiles.model.response.Sponsor
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import app.activity.ClickListener
import app.ui.binding2.ViewBindings
import kotlin.random.Random

fun showWinSatsDialog(
    dialogHelper: DialogBuilderHelper,
    sats: Int,
    watchVideoListener: () -> Unit,
    paySatsListener: () -> Unit
) {
    val context = dialogHelper.context

    val layoutInflater = LayoutInflater.from(context)
    val binding: ButtonPairBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_win_sats, null, false)

    dialogHelper.message = context.getString(R.string.win_sats)
    dialogHelper.customView = binding.root

    // The sats count is formatted into the string resource, and the same count also labels the pay
    // button.
    val paySatsText = context.getString(R.string.pay_x_sats, sats)
    binding.payPerPlay.text = paySatsText
    binding.payPerPlay.setOnClickListener(ClickHandler(paySatsListener, 29))

    val watchVideoText = context.getString(R.string.watch_video)
    binding.watchVideo.text = watchVideoText
    // Only the video button gets the gold color, which sets it apart from the pay button.
    binding.watchVideo.setTextColor(ContextCompat.getColor(context, R.color.gold))
    binding.watchVideo.setOnClickListener(ClickHandler(watchVideoListener, 29))
}

fun showGifCongratsDialog(dialogHelper: DialogBuilderHelper, sats: Int) {
    val context = dialogHelper.context
    val assetsManager = context.assets

    // The non-null assertion throws if list returns null, and an empty folder makes nextInt throw
    // IllegalArgumentException.
    val gifFileNames = assetsManager.list("offers_gifs")!!
    val gifFileName = gifFileNames[Random.nextInt(gifFileNames.size)]

    val assetsUri = Uri.parse("file:///android_asset/offers_gifs/$gifFileName")

    // Masking with 0xffffff drops the alpha byte, so only the red, green and blue digits go into
    // the font tag.
    val color = ContextCompat.getColor(context, R.color.gold) and 0xffffff
    val h = Integer.toHexString(color)
    val satStr = context.resources.getQuantityString(R.plurals.n_sats, sats, sats)

    val win = context.getString(R.string.you_won_x, "<font color='#$h'>$satStr!</font>")
    // The two-argument fromHtml needs API 24 or later, so older devices use the single-argument
    // form.
    val winText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(win, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(win)
    }

    val layoutInflater = LayoutInflater.from(context)
    val binding: ImageTextsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_gif_congrats, null, false)

    val gameSats = context.getString(R.string.game_sats)
    dialogHelper.message = gameSats
    dialogHelper.customView = binding.root

    Glide.with(context)
        .asGif()
        .load(assetsUri)
        .into(binding.image)

    // SPANNABLE keeps the colored span that fromHtml produced.
    binding.satsText.setText(winText, TextView.BufferType.SPANNABLE)

    val wow = context.getString(R.string.wow)
    binding.congratsTitle.setText(wow)
}

/**
 * Sets no message, so the title shows whatever message the helper held before this call.
 */
fun showSponsorCongratsDialog(dialogHelper: DialogBuilderHelper, sponsor: Sponsor) {

    val sponsorName = sponsor.name

    val context = dialogHelper.context

    val title = context.getString(R.string.congrats_sponsor_name, sponsorName)
    val subTitle = context.getString(R.string.sponsor_will_contact_you_soon, sponsorName)

    val layoutInflater = LayoutInflater.from(context)
    val binding: TwoTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_sponsor_congrats, null, false)

    binding.title.text = title
    binding.subtitle.text = subTitle
    // The listener gets both the sponsor and the helper, so it can act on the prize and reach the
    // dialog.
    binding.actionButton.setOnClickListener(ClickListener(5, sponsor, dialogHelper))
    ViewBindings.loadSponsorImage(binding.icon, sponsor)

    dialogHelper.customView = binding.root
}

fun showLostDialog(dialogHelper: DialogBuilderHelper) {

    // Yields 0 to 3; both string arrays need at least four entries, or indexing throws.
    val gifIndex = Random.nextInt(0, 4)

    val context = dialogHelper.context

    val title = context.resources.getStringArray(R.array.lost_titles)[gifIndex]
    val description = context.resources.getStringArray(R.array.lost_description)[gifIndex]

    // One index picks the title, the description and the GIF, so they always match; index 2 gives
    // lost_3.gif.
    val gifFileName = "lost_${gifIndex + 1}.gif"

    val layoutInflater = LayoutInflater.from(context)
    val binding: ImageTextsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_gif_congrats, null, false)

    val gameSats = context.getString(R.string.game_sats)
    dialogHelper.message = gameSats
    dialogHelper.customView = binding.root

    val assetsUri = Uri.parse("file:///android_asset/lost_gifs/$gifFileName")

    Glide.with(context)
        .asGif()
        .load(assetsUri)
        .into(binding.image)

    binding.satsText.text = description
    binding.congratsTitle.text = title
}
