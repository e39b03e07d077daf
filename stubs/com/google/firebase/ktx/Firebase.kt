// Stand-in for the Firebase Kotlin extensions' entry object (not served here): the receiver of
// Firebase.performance.
package com.google.firebase.ktx

object Firebase
