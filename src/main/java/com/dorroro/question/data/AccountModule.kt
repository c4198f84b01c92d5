/*
 * Holds observable account fields for bound views to watch; the signed-in flag is private and
 * reachable only through isSignedIn().
 */
package com.dorroro.question.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class AccountModule (
    var mUserName: ObservableField<String> = ObservableField(""),
    var mEmail: ObservableField<String> = ObservableField(""),
    var mAvatarUrl: ObservableField<String> = ObservableField(),
    private val isSignedIn: ObservableBoolean = ObservableBoolean()
){
    fun isSignedIn(): ObservableBoolean = isSignedIn
}
