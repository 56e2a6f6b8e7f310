/*
 * Lists the outcome and progress states, with a distinct captcha error state.
 */
package com.android.smiles.model

enum class Status {
  SUCCESS, ERROR, LOADING, CAPTCHA_ERROR
}
