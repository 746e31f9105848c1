/*
 * Prepares one day's schedule episodes and a starting position for a list view, reports the
 * schedule detail page to an optional page indexer, then binds itself to the view. Missing start
 * index and day both fall back to 0 for what is loaded, though the stored day keeps its raw value.
 * A disposer received through callback is kept and disposed when the view is cleared.
 */
package app.schedule

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ListDisposerCallback
import disposer.Disposer
import viewmodel.ScopedViewModel

class ScheduleListViewModel : ScopedViewModel<ScheduleListViewModel.ScheduleListView>() {

    /*
    ================================================================================================
    vars & vals
    ================================================================================================
    */

    private var disposable: Disposer? = null

    var episodes: List<Episode>? = null
    var dayOfTheYear: Int? = null
    var startIdx: Int? = null
    lateinit var style: Styles.Style

    /*
    ================================================================================================
    lifecycle
    ================================================================================================
    */

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        // Clearing the reference keeps a second clear from disposing twice.
        disposable = null
    }

    /*
    ================================================================================================
    functions
    ================================================================================================
    */

    fun init(startIdx: Int?, dayOfTheYear: Int?, pageIndexer: PageIndexer?) {
        // A null start index becomes 0, the first episode of the day.
        this.startIdx = startIdx ?: 0
        this.episodes = ScheduleFeedRepo.getEpisodesForDay(dayOfTheYear ?: 0)
        // Stores the argument as given, so a null day leaves this null while episodes hold day 0's
        // list.
        this.dayOfTheYear = dayOfTheYear
        // set page name
        val feature =
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        // The feature lookup runs even with no pageIndexer, and first() throws when the station
        // has no schedule feature, before the view is bound.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SCHEDULE_DETAIL, feature)
        // Runs last so the view sees startIdx, episodes and dayOfTheYear already set; nothing
        // happens without a view.
        view?.bindData(this)
    }

    /*
    ================================================================================================
    disposable callback
    ================================================================================================
    */

    var callback = object : ListDisposerCallback {
        override fun acquire(disposer: Disposer) {
            // A later acquire replaces the stored disposer.
            disposable = disposer
        }
    }

    /*
    ================================================================================================
    interface
    ================================================================================================
    */

    interface ScheduleListView : ScopedViewModel.ScopedView {
        override fun bindData(viewModel: ViewModel)
    }
}
