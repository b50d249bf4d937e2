/*
 * A shared ViewModel base that the activity and fragment bases take as the bound of their VM type.
 */
package com.movie.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
