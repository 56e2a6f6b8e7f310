/*
 * Stand-in for the Pollfish survey SDK's callback interfaces (not served by the Maven registry).
 * Nothing calls them but com.pollfish.Pollfish, which shows no surveys by itself; a completed survey
 * reaches PollfishSurveyCompletedListener through Pollfish.completeSurvey().
 */
package com.pollfish.callback

class SurveyInfo

interface PollfishSurveyCompletedListener { fun onPollfishSurveyCompleted(surveyInfo: SurveyInfo) }
interface PollfishSurveyReceivedListener { fun onPollfishSurveyReceived(surveyInfo: SurveyInfo?) }
interface PollfishOpenedListener { fun onPollfishOpened() }
interface PollfishClosedListener { fun onPollfishClosed() }
interface PollfishSurveyNotAvailableListener { fun onPollfishSurveyNotAvailable() }
interface PollfishUserNotEligibleListener { fun onUserNotEligible() }
interface PollfishUserRejectedSurveyListener { fun onUserRejectedSurvey() }
