package app.click

import androidx.lifecycle.LiveDataScope
import tracking.ClickEventBatch
import tracking.ClickTracking

// Flushes the pending clicks into one batch, sends it and emits the tracker's response.
internal suspend fun LiveDataScope<String>.clickLiveFlow(tracker: ClickContext) {
    val result: String = ClickTracking.clickTracker.run {
        // Copy first, because the batch must still hold these clicks after pendingClicks is
        // cleared on the next line.
        val batch = ClickEventBatch(ArrayList(pendingClicks))
        pendingClicks.clear()
        send(ClickHistory.CLICK, batch, tracker)
    }
    emit(result)
}
