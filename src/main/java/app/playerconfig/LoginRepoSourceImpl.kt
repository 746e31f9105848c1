package app.playerconfig

import com.renvolia.templateapp.core.LoginRepoSource
import defaultlogin.DefaultLoginRepo
import externallogin.ExternalLoginRepo
import login.LoginRepo
import unnamed.LoginType

/**
 * Picks the external repo only when that login type sits at ordinal 2; every other build gets the
 * default repo.
 */
object LoginRepoSourceImpl : LoginRepoSource {

    /** The logged in repo API */
    override val loginRepo: LoginRepo?
        // 2 is the ordinal of the login type the app is built with
        get() = if (2 == LoginType.LOGIN_PRISA_PROSER.ordinal) ExternalLoginRepo else DefaultLoginRepo
}
