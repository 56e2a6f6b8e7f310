package app.belbetor

import androidx.work.Logger

/**
 * Class containing helpful tags for triaging logs from [BelbeTorWorker]
 */

object BelbeTorTags {
    /**
     * A single tag shared by every log line this worker writes.
     */
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
