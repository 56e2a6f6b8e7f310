package app.picker

/** A difficulty choice as app.ui.clicks.ActionClickListener (index 17) uses it: confirming reports [selectedDifficulty] to [onSelected]. */
class DifficultyPicker(val onSelected: (Int) -> Unit) {
    var selectedDifficulty = 0
}
