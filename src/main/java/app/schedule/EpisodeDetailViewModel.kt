/*
 * Builds the detail state for one schedule episode, chosen by day of the year and its position in
 * that day's list, then hands itself to the attached view through bindData. init takes the
 * station's first schedule feature and that day's episodes, and passes the chosen episode to the
 * episode and playable-item child view models. It also derives a list of past catchup episodes
 * from the same series and a formatted date string. strings must be set before init finds an
 * episode, since getDateTime reads it. A disposer received through callback is kept until the view
 * is cleared.
 */
package app.schedule

import androidx.lifecycle.ViewModel
import app.inject.styledheader.EpisodeViewModel
import com.renvolia.framework.base.player.Player2
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.ViewModelDelegate
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.DisposerCallback
import disposer.Disposer
import viewmodel.ScopedViewModel
import playable.PlayableItemViewModel
import color.PrimaryColor

class EpisodeDetailViewModel : ScopedViewModel<EpisodeDetailViewModel.EpisodeDetailView>() {

    /*
    ================================================================================================
    vars & vals
    ================================================================================================
    */

    val episodeVM by ViewModelDelegate(this, EpisodeViewModel::class)
    val playableItemVM by ViewModelDelegate(
        this,
        PlayableItemViewModel::class
    )

    /**
     * Set only through callback and released in onViewCleared.
     */
    private var disposable: Disposer? = null

    var feature: Startup.Station.Feature? = null
    /**
     * The repo's catchup list for the episode's series in reverse order, without the current
     * episode and anything not yet in the past; null when the episode has no seriesId or the repo
     * returns null.
     */
    var catchupEpisodes: MutableList<Episode>? = null
    var dateTime: String? = null
    lateinit var player: Player2

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    /*
    ================================================================================================
    lifecycle
    ================================================================================================
    */

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        // Clearing the reference keeps a second onViewCleared from disposing the same disposer
        // again.
        disposable = null
    }

    /*
    ================================================================================================
    functions
    ================================================================================================
    */

    fun init(dayOfTheYear: Int, episodeIdx: Int) {

        // first() throws NoSuchElementException when the current station has no schedule feature.
        val feature =
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        val scheduleEpisodes =
            ScheduleFeedRepo.getEpisodesForDay(dayOfTheYear)

        // An index past the end gives null instead of throwing, e.g. index 5 on a five-episode
        // day; the child view models are then skipped and dateTime stays null, but feature is
        // still set and the view still bound.
        val episode = if (episodeIdx < scheduleEpisodes.size) scheduleEpisodes[episodeIdx] else null

        episode?.let {
            episodeVM.init(it, scheduleEpisodes, feature)

            // get catchup items
            catchupEpisodes = it.seriesId?.let { sid ->
                ScheduleFeedRepo.getCatchupForSeries(sid)?.toMutableList()?.asReversed()
            }
            // remove episode from catchup episodes
            catchupEpisodes?.let { ce ->
                ce.remove(it)
                // drop episodes that are not in the past
                ce.toList().forEach { ceItem ->
                    if (!ceItem.isInPast) {
                        // The loop walks a toList snapshot, so removing from ce never changes the
                        // list being iterated; removals through the asReversed view edit the copy
                        // made by toMutableList.
                        ce.remove(ceItem)
                    }
                }
            }

            // init playable item and player
            playableItemVM.init(it, scheduleEpisodes, it.player)
        }

        // set date time
        dateTime = episode?.getDateTime(strings)

        // set feature
        this.feature = feature

        // Binding comes last so the view reads catchupEpisodes, dateTime and feature after they
        // are set; with no view attached nothing is bound.
        view?.bindData(this)
    }

    /*
    ================================================================================================
    disposable callback
    ================================================================================================
    */

    var callback = object : DisposerCallback {
        override fun acquire(disposer: Disposer) {
            // A later acquire replaces the stored disposer.
            disposable = disposer
        }
    }

    val title: String
        get() {
            // Falls back to an empty string when episodeVM has no episode or the episode has no
            // title.
            return episodeVM.episode?.episodeTitle ?: ""
        }

    /*
    ================================================================================================
    interface
    ================================================================================================
    */

    interface EpisodeDetailView : ScopedViewModel.ScopedView {
        override fun bindData(viewModel: ViewModel)
    }
}
