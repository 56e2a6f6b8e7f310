package app.onboarding.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlainBinding
import app.databinding.SneakersBinding3

/** A page of the Valtatro onboarding pager; the pages show static content only. */
open class OnboardingPageHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

class BasicPageHolder(binding: ViewDataBinding) : OnboardingPageHolder(binding)

class PlainPageHolder(binding: PlainBinding) : OnboardingPageHolder(binding)

class SneakersPageHolder(binding: SneakersBinding3) : OnboardingPageHolder(binding)
