/*
 * Shows user search results in a RecyclerView, binding each row from a UserViewModel built out of
 * the matching ResponseUserInfo. Two parallel lists are kept: itemViewModels drives binding and
 * the item count, while items supplies the entry passed to onItemClick, so callers must replace
 * both together with the same order and length.
 */
package com.android.smiles.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding
import app.model.UserViewModel
import com.android.smiles.model.response.ResponseUserInfo

class SearchPeopleAdapter(val onItemClick: (ResponseUserInfo)->Unit): RecyclerView.Adapter<SearchPeopleAdapter.PersonViewHolder>() {

    var itemViewModels = emptyList<UserViewModel>()
    var items: List<ResponseUserInfo>

    init {
        items = emptyList()
        itemViewModels = items.map { UserViewModel(it) }
    }

    class PersonViewHolder(
        val binding: ProfileHeaderBinding,
        val onClick: (Int)->Unit
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, and NO_POSITION is skipped, which
                // RecyclerView reports while the holder is detached or its data is being changed.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = itemViewModels[position]
        holder.binding.setProfile(person)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding = ProfileHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PersonViewHolder(binding) { position ->
            onItemClick(items[position])
        }
    }

    override fun getItemCount() = itemViewModels.size
}
