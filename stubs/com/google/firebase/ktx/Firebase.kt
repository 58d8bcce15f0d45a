// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), which no registry here serves:
// the receiver of the `Firebase.remoteConfig` extension in app/remoteconfig.
package com.google.firebase.ktx

object Firebase
