/*
 * Loads the day, week and month leaderboards from the repository and publishes each into its own
 * value. Any error result goes to errorEvent instead.
 */
package com.android.smiles.fragment.leaderboard

import com.android.smiles.helpers.Constants
import com.android.smiles.repository.LeaderBoardRepository
import leaderboard.LeaderBoardViewModel

suspend fun LeaderBoardViewModel.refreshAll() {

    val dayLeaders = LeaderBoardRepository.getLeaderBoard(repository, Constants.LeaderBoardPeriod.DAY)
    val weekLeaders = LeaderBoardRepository.getLeaderBoard(repository, Constants.LeaderBoardPeriod.WEEK)
    val monthLeaders = LeaderBoardRepository.getLeaderBoard(repository, Constants.LeaderBoardPeriod.MONTH)

    // The three collects run in turn: week is collected only after the day collect returns, and
    // month only after week. An error leaves the earlier list in place, and null data becomes an
    // empty list.
    dayLeaders.collect {

        if (it.isError()) {

            errorEvent.value = it
        }
        else {

            this.dayLeaders.value = it.data?.data ?: listOf()
        }
    }
    weekLeaders.collect {

        if (it.isError()) {

            errorEvent.value = it
        }
        else {

            this.weekLeaders.value = it.data?.data ?: listOf()
        }
    }
    monthLeaders.collect {

        if (it.isError()) {

            errorEvent.value = it
        }
        else {

            this.monthLeaders.value = it.data?.data ?: listOf()
        }
    }
}
