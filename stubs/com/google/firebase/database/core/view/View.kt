// Stand-in for the Realtime Database's query spec.
package com.google.firebase.database.core.view

class QuerySpec
