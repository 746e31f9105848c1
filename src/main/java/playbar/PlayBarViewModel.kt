/*
 * Backs the play bar screen by holding LiveData for its expanded or collapsed state, the queue
 * items, the navigation flags, the live-service flag and the sleep-button flag, and by turning
 * user actions into calls on the player, PlayBarQueue or a PlayBarHost. init must run after the
 * lateinit player and appLifecyleManeger are set, because it registers listeners on both.
 * onCleared removes those listeners and disposes the disposers that the carousel and play bar view
 * hand in through acquire. Bottom action sheets are built from the current metadata and the
 * station contact details in TemplateAppCore, and their click actions go back through the host.
 */
package playbar

import androidx.lifecycle.MutableLiveData
import taplaybar.TaPlayBarViewModel
import com.renvolia.framework.base.player.Player2
import com.renvolia.framework.base.player.ServiceMetaData
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.mvvvm.view.PlayBarState
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.ViewModelDelegate
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.playbar.PlayBarQueue
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.view.view.PlayBarCarouselCallback
import com.renvolia.templateapp.view.view.PlayBarCarouselType
import share.ShareUtils
import applifecycle.AppLifecycleListener
import applifecycle.AppLifecycleManager
import transition.TransitionPairProvider
import appbase.AppResources
import appbase.AppSettingsHolder
import download.DownloadRequest
import download.DownloadableOdItem
import actionsheet.ActionSheetAction
import actionsheet.ActionSheetMetadata
import disposable.Disposer
import playerservice.PlayService
import playerservice.ServiceChangeListener
import playerservice.SourceChange
import playbarview.PlayBarListener
import playbarview.PlayBarView
import viewmodel.ScopedViewModel
import stations.StationPreferences
import contact.EmailMessage
import contact.TelephoneNumber
import contact.WhatsAppContact
import login.LoginManager
import theme.PlayBarBgColor
import playbaritem.PlayBarItemVM

/**
 * Registers itself with the AppLifecycleManager in init so it gets the onBackPressed calls handled
 * below, and unregisters in onCleared.
 */
class PlayBarViewModel : ScopedViewModel<Any>(), AppLifecycleListener {

    val taPlayBarVM: TaPlayBarViewModel by ViewModelDelegate(this, TaPlayBarViewModel::class)

    /**
     * Cleared in onCleared, so any click action or callback that runs afterwards reaches no host
     * through the safe calls.
     */
    private var host: PlayBarHost? = null
    /**
     * Set only when the view reports onInit through playBarListener.
     */
    private var playBar: PlayBarView? = null

    /**
     * Stays UNKNOWN until init picks EXPANDED or COLLAPSED.
     */
    val playBarState = MutableLiveData<PlayBarState>(PlayBarState.UNKNOWN)
    /**
     * init replaces this reference with PlayBarQueue.playBarItems, so observers attached before
     * init keep watching the original LiveData and miss queue updates.
     */
    var playBarItems = MutableLiveData<List<PlayBarItem>>()
    /**
     * Supplied by the carousel through onPlayBarCarouselInit and cleared in onCleared. While it is
     * null, skip transitions fall back to an empty list of pairs.
     */
    private var carouselType: PlayBarCarouselType? = null
    private var carouselDisposer: Disposer? = null
    private var listenerDisposer: Disposer? = null

    /**
     * init, service changes and carousel resets set this to false, and scrolling the carousel
     * updates it.
     */
    val nowPlayingInfoVisible = MutableLiveData<Boolean>(true)

    /**
     * Passed to the carousel view, which hands back its disposer, its type, card expansion
     * requests, scroll positions and station switch requests.
     */
    var playBarCarouselCallback: PlayBarCarouselCallback = object : PlayBarCarouselCallback {
        override fun acquire(disposer: Disposer) {
            carouselDisposer = disposer
        }

        override fun expandCard(vm: PlayBarItemVM) {
            this@PlayBarViewModel.expandCard(vm)
        }

        override fun onPlayBarCarouselInit(playBarCarouselType: PlayBarCarouselType) {
            this@PlayBarViewModel.carouselType = playBarCarouselType
        }

        override fun onScrolledTo(playBarItem: PlayBarItem) {
            // Scrolling onto a NOW_PLAYING item hides the info, and scrolling to an item of any
            // other type shows it.
            this@PlayBarViewModel.nowPlayingInfoVisible.value =
                playBarItem.type != PlayBarItem.Type.NOW_PLAYING

        }

        override fun switchStation(station: Startup.Station, transitionPairProvider: TransitionPairProvider?) {
            // A locked station with no logged-in user starts login and does not switch, so the
            // user has to pick the station again after logging in.
            if (station.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !LoginManager.isLoggedIn()) {
                LoginManager.startLoginProcess(false)
                return
            }
            // A station without an id is ignored.
            station.stationId?.let {
                this@PlayBarViewModel.host?.showStationChangePage(it, true, transitionPairProvider)
            }
        }
    }

    val hasNext = MutableLiveData<Boolean>()
    val hasPrevious = MutableLiveData<Boolean>()

    val expandedPlayBarItemVM = MutableLiveData<PlayBarItemVM>()

    val isLiveService = MutableLiveData<Boolean>()
    val showSleepButton = MutableLiveData<Boolean>()

    lateinit var playBarBgColor: PlayBarBgColor

    lateinit var player: Player2
    lateinit var strings: Languages.Language.Strings
    lateinit var appLifecyleManeger: AppLifecycleManager

    interface PlayBarHost {
        fun showSleepTimerPage()
        fun showStationChangePage(stationId: String, showPlayBar: Boolean, transitionPairProvider: TransitionPairProvider?)
        fun callStation(telephone: TelephoneNumber)
        fun whatsAppStation(whatsApp: WhatsAppContact)
        fun textStation(telephone: TelephoneNumber, message: String)
        fun emailStation(email: EmailMessage)
        fun share(shareTask: contact.ShareTask)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun startDownload(request: DownloadRequest)
    }

    /**
     * Only service changes matter here: they recompute the live and navigation flags from the new
     * service and hide the now-playing info.
     */
    private val serviceChangeListener = object : ServiceChangeListener {
        override fun onSourceChanged(to: SourceChange?) {
        }

        override fun onServiceChanged(to: PlayService?) {
            updateLiveService(to)
            updateNavFlags()
            nowPlayingInfoVisible.value = false
        }
    }

    /**
     * Stations open the station change page with the given transition. ODItem and Episode services
     * start playing directly, and any other service type is ignored.
     */
    private fun openService(service: PlayService, activityTransitionPairProvider: TransitionPairProvider) {
        when (service) {
            is Startup.Station -> if (service.stationId != null)
                host?.showStationChangePage(service.stationId!!, true, activityTransitionPairProvider)
            is ODItem, is Episode -> service.play()
        }
    }

    private fun hasMultipleItems() = (playBarItems.value?.size ?: 0) > 1

    private fun hasMoreThanOneItem() = (playBarItems.value?.size ?: 0) > 1

    /**
     * Both flags are true only when the queue holds more than one item, and a null list counts as
     * zero. For example, one item gives false and false, and three items give true and true.
     */
    private fun updateNavFlags() {
        hasNext.value = hasMultipleItems()
        hasPrevious.value = hasMoreThanOneItem()
    }

    private fun updateLiveService(to: PlayService?) {
        isLiveService.value = to is Startup.Station
    }

    /**
     * The current service is read directly here because the listener registered just before only
     * reports later changes. The sleep button appears when the current station has at least one
     * SLEEP_TIMER feature.
     */
    fun init(playBarHost: PlayBarHost, openPlayBar: Boolean = false) {
        host = playBarHost
        taPlayBarVM.init()
        playBarItems = PlayBarQueue.playBarItems
        playBarState.value = if (openPlayBar) PlayBarState.EXPANDED else PlayBarState.COLLAPSED
        player.addServiceChangeListener(serviceChangeListener)
        updateNavFlags()
        updateLiveService(player.currentService)
        nowPlayingInfoVisible.value = false
        showSleepButton.value = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).firstOrNull() != null
        appLifecyleManeger.addActivityLifeCycleCallback(this)
    }

    /**
     * Does nothing when nothing is playing. TPP reads carouselType only when the transition asks
     * for its pairs, so it sees the carousel as it is at that moment.
     */
    fun skipForward() {

        class TPP : TransitionPairProvider {
            override fun getTransitionPairs() = carouselType?.getTransitionPairsForNextItem() ?: emptyList()
        }

        if(player.currentService == null)
            return

        PlayBarQueue.nextItem?.service?.let { openService(it, TPP()) }
    }

    /**
     * Mirrors skipForward, but uses the previous queue item and the carousel's previous-item
     * transition pairs.
     */
    fun skipBackward() {

        class TPP : TransitionPairProvider {
            override fun getTransitionPairs() = carouselType?.getTransitionPairsForPreviousItem() ?: emptyList()
        }

        if(player.currentService == null)
            return

        PlayBarQueue.previousItem?.service?.let { openService(it, TPP()) }
    }

    fun resetCarouselPosition() {
        carouselType?.resetPosition()
        nowPlayingInfoVisible.value = false
    }

    fun seekToStartOfWindow() {
        player.seekTo(0)
    }

    /**
     * Seeks to two seconds before the end, clamped at zero. For example, a duration of 60000 ms
     * seeks to 58000, and a duration of 1500 ms seeks to 0.
     */
    fun seekToLive() {
        player.seekTo((player.durationMs - 2000).coerceAtLeast(0))
    }

    fun expandCard(playBarItemVM: PlayBarItemVM) {
        expandedPlayBarItemVM.value = playBarItemVM
    }

    fun collapseExpandedCard() {
        expandedPlayBarItemVM.value = null
    }

    fun collapsePlayBar() {
        playBarState.value = PlayBarState.COLLAPSED
    }

    fun expandPlayBar() {
        playBarState.value = PlayBarState.EXPANDED
    }

    /**
     * A back press while the bar is expanded collapses it, and any other state is left as it is.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(playBarState.value == PlayBarState.EXPANDED)
            playBarState.value = PlayBarState.COLLAPSED
    }

    /**
     * Share always comes first. A download option follows for downloadable items. Each contact
     * option is added only when the station has that contact detail and the metadata is live or
     * absent. Set-as-default is added only when the metadata is live and the user is allowed to
     * choose a default.
     */
    fun getActions(metaDataState: MetaDataState, playBarItem: PlayBarItem): List<ActionSheetAction> {

        val actions = ArrayList<ActionSheetAction>()

        val live = MetaDataRepo.isLive(metaDataState)
        val noData = MetaDataRepo.isThereNoMetadata(metaDataState)

        // Each flag is true when the detail is missing or empty, so the negated checks below mean
        // the detail is present.
        val emailUs = TemplateAppCore.currentStationEmail.isNullOrEmpty()
        val talkToUs = TemplateAppCore.currentStationTelephone.isNullOrEmpty()
        val txtUs = TemplateAppCore.currentStationSMSNumber.isNullOrEmpty()
        val recordMessage = TemplateAppCore.currentStationRecordAudioEmails.isEmpty()
        val whatsApp = TemplateAppCore.currentStationWhatsApp.isNullOrEmpty()

        val canSelectDefaultStation = TemplateAppCore.userCanSelectDefaultStation()
        val station = TemplateAppCore.currentStation
        val newDefaultStationId = station?.stationId
        val oldDefaultStationId = StationPreferences.defaultStation?.stationId

        // Add the "share current item" option
        actions.add(ActionSheetAction(
            icon =  AppResources.home_button_share_android,
            title =  strings.options_menu_share?:"",
            type = OptionType.SHARE,
            clickAction = {
                ShareUtils.shareNowPlaying(LanguagesFeedRepo.strings) { shareTask ->
                    if (shareTask != null) host?.share(shareTask)
                }
            }))

        (playBarItem.service as? DownloadableOdItem)?.let { odi -> actions.add(downloadOptionFor(odi)) }

        // Add options for the live station
        if (!talkToUs && (live || noData))
            actions.add(ActionSheetAction(
                icon = AppResources.aim_button_phone,
                title = strings.options_menu_call_studio?:"",
                type = OptionType.CALL_US,
                clickAction = { callStation2() }
            ))

        if (!whatsApp && (live || noData))
            actions.add(ActionSheetAction(
                icon = AppResources.aim_button_whatsapp,
                title = strings.options_menu_whatsapp?:"",
                type = OptionType.WHATS_APP,
                clickAction = { whatsAppStation() }
            ))

        if (!txtUs && (live || noData))
            actions.add(ActionSheetAction(
                icon = AppResources.aim_button_sms,
                title = strings.options_menu_sms?:"",
                type = OptionType.TEXT_US,
                clickAction = { textStation2() }
            ))

        if (!emailUs && (live || noData))
            actions.add(ActionSheetAction(
                icon = AppResources.aim_button_email,
                title = strings.options_menu_email?:"",
                type = OptionType.EMAIL_US,
                clickAction = { emailStation2() }
            ))

        if (!recordMessage && (live || noData))
            actions.add(ActionSheetAction(
                icon = AppResources.aim_button_record,
                title = strings.options_menu_record_message?:"",
                type = OptionType.RECORD_MESSAGE,
                clickAction = { recordMessageForStation() }
            ))

        // If the current station is "A" and the saved default is also "A", no option appears. If
        // the saved default is null or another station, the option is offered.
        if (live && canSelectDefaultStation) {
            if (newDefaultStationId != null && newDefaultStationId != oldDefaultStationId)
                actions.add(ActionSheetAction(
                    icon = AppResources.aim_actionsheet_defaultstation_layered,
                    title = strings.set_default_station?:"",
                    type = OptionType.SET_AS_DEFAULT_STATION,
                    clickAction = { StationPreferences.setUsersDefaultStation(newDefaultStationId) }
                ))
        }

        return actions
    }

    /**
     * Null message title and text become empty strings, and the image fields are passed through
     * unchanged.
     */
    private fun toMetadata(currentServiceMetaData: ServiceMetaData) = ActionSheetMetadata(
                            currentServiceMetaData.largeImageUrl,
                            currentServiceMetaData.largeImageErrorUrl,
                            currentServiceMetaData.largeImageErrorRes,
                            currentServiceMetaData.messageTitle?:"",
                            currentServiceMetaData.messageText?:"")

    /**
     * Does nothing when the card has no item. The item that is currently playing uses the live
     * service metadata, and other items use their own image, title and subtitle. In both cases the
     * actions are computed from the current metadata state.
     */
    fun onMoreOptionSelected(playBarItemVM: PlayBarItemVM) {

        val playBarItem = playBarItemVM.playBarItem ?: return

        val itemService = playBarItemVM.playBarItem?.service

        host?.displayBottomActionSheet(
            if(itemService == player.currentService) toMetadata(TemplateAppCore.currentServiceMetaData)
            else ActionSheetMetadata(
                playBarItem.service?.imageUrl,
                playBarItem.service?.imageErrorUrl,
                playBarItem.service?.imageErrorRes,
                playBarItemVM.title?:"",
                playBarItemVM.subTitle?:""),
            getActions(
                metaDataState = MetaDataRepo.getCurrentMetaDataState(),
                playBarItem = playBarItem
            ))
    }

    fun onSleepTimerSelected() {
        host?.showSleepTimerPage()
    }

    /**
     * Checks run in this order: a downloaded item offers delete, a requested item offers cancel,
     * and otherwise start is offered. When download options are locked, start triggers login
     * instead of the download.
     */
    private fun downloadOptionFor(odItem: DownloadableOdItem): ActionSheetAction {
        val request = DownloadRequest(odItem.downloadTitle, odItem = odItem)
        val downloaded = DownloadManager.isContentDownloaded(odItem)
        return when {
            downloaded -> ActionSheetAction(
                icon = AppResources.aim_actionsheet_delete_layered,
                title = strings.podcasts_menu_option_download_delete?:"",
                type = OptionType.DELETE_DOWNLOAD,
                clickAction = { DownloadManager.deleteDownload(request) })
            DownloadManager.isRequested(odItem) -> ActionSheetAction(
                icon = AppResources.ic_download_cancel_black_24dp,
                title = strings.podcasts_menu_option_download_cancel?:"",
                type = OptionType.CANCEL_DOWNLOAD,
                clickAction = { DownloadManager.cancel(request) })
            else -> ActionSheetAction(
                icon = AppResources.aim_actionsheet_download_layered,
                title = strings.podcasts_menu_option_download_start?:"",
                type = OptionType.START_DOWNLOAD,
                clickAction = {
                    if(TemplateAppCore.dowloadOptionsLocked())
                        LoginManager.startLoginProcess(false)
                    else
                        startDownload(request)
                })
        }
    }

    /**
     * Returns silently when there is no SMS number, and a missing prefix becomes an empty message.
     */
    private fun textStation2() {
        val station = TemplateAppCore.currentStationSMSNumber ?: return
        host?.textStation(
            telephone = TelephoneNumber(station),
            message = TemplateAppCore.currentStationSMSPrefix?:"")
    }

    /**
     * Returns silently when the station has no email, and otherwise sends an email to that single
     * address.
     */
    private fun emailStation2() {
        val station = TemplateAppCore.currentStationEmail?: return
        host?.emailStation(
            email = EmailMessage(arrayOf(station)))
    }

    private fun whatsAppStation() {
        val station = TemplateAppCore.currentStationWhatsApp?: return
        host?.whatsAppStation(
            whatsApp = WhatsAppContact(station))
    }

    /**
     * Collapses the bar after handing the addresses to the host.
     */
    private fun recordMessageForStation() {
        host?.recordMessageForStation(
                emailAddresses = TemplateAppCore.currentStationRecordAudioEmails)
        collapsePlayBar()
    }

    /**
     * Returns silently when the station has no telephone number.
     */
    private fun callStation2() {
        val stationNumber = TemplateAppCore.currentStationTelephone ?: return
        host?.callStation(
                TelephoneNumber(stationNumber)
        )
    }

    private fun startDownload(request: DownloadRequest) {
        host?.startDownload(request)
    }

    /**
     * Given to the PlayBarView, which hands back its disposer, reports itself through onInit and
     * reports each state change.
     */
    val playBarListener = object : PlayBarListener {
        override fun acquire(disposer: Disposer) {
            listenerDisposer = disposer
        }

        override fun onInit(playBar: PlayBarView) {
            this@PlayBarViewModel.playBar = playBar
            // Plays the call-to-action once, and only while the bar is not expanded, then records
            // it in app settings. If the settings are unavailable, the lookup yields null rather
            // than false, so nothing is shown or saved.
            if(playBar.state != PlayBarState.EXPANDED) {
                if (AppSettingsHolder.instance?.appSettings?.getBoolean(
                        "have_performed_exp_play_bar_cta",
                        false
                    ) == false
                ) {
                    playBar.callToAction()
                    AppSettingsHolder.instance?.appSettings?.edit()?.run {
                        putBoolean("have_performed_exp_play_bar_cta", true)
                        apply()
                    }
                }
            }
        }

        // Mirrors the view's state into LiveData and stops the app from exiting while the bar is
        // expanded.
        override fun onStateChange(state: PlayBarState) {
            super.onStateChange(state)
            playBarState.value = state
            appLifecyleManeger.suppressAppExit = (state == PlayBarState.EXPANDED)
        }

    }

    /**
     * Undoes everything init and the acquire callbacks set up, so the player, the lifecycle
     * manager and the views hold no references back to this model.
     */
    override fun onCleared() {
        super.onCleared()
        host = null
        player.removeServiceChangeListener(serviceChangeListener)
        listenerDisposer?.dispose()
        listenerDisposer = null
        carouselDisposer?.dispose()
        carouselDisposer = null
        carouselType = null
        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }
}
