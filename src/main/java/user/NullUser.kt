/*
 * A User that holds nothing. Every getter returns a fixed empty value: null, false, or -1 for
 * createDate. Every setter, observer method and callback does nothing, so code holding a User can
 * call any member of this one without extra checks.
 */
package user

import account.User
import account.UserObserver
import android.net.Uri

class NullUser : User {

    override fun addObserver(observer: UserObserver) {}

    override fun deleteObservers() {}

    /**
     * The setter drops the assigned value, so reading createDate after a set still gives -1.
     */
    override var createDate: Long
        get() = -1
        set(createDate) {}

    override var dob: String?
        get() = null
        set(dob) {}

    override var email: String?
        get() = null
        set(email) {}

    override var gender: String?
        get() = null
        set(gender) {}

    override var isMarketing: Boolean
        get() = false
        set(marketing) {}

    override var isSignUpComplete: Boolean
        get() = false
        set(signUpComplete) {}

    override var name: String?
        get() = null
        set(name) {}

    override var password: String?
        get() = null
        set(password) {}

    override var photoUrl: String?
        get() = null
        set(photoUrl) {}

    override fun setPhotoUrlFromUri(photoUrl: Uri?) {}

    override var postcode: String?
        get() = null
        set(postcode) {}

    override var provider: String?
        get() = null
        set(provider) {}

    override var uid: String?
        get() = null
        set(uid) {}

    /**
     * Nothing is copied from the given user, so every property keeps its fixed empty value after
     * this call.
     */
    override fun initFromUser(user: User) {}

    override val isEmailVerificationSent: Boolean
        get() = false

    override fun setEmailVerificationRequestSent(sent: Boolean) {}

    override fun onCancelled() {}

    override fun onDataChange(user: User?) {}

    override fun removeObserver(observer: UserObserver) {}
}
