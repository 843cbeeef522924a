/*
 * Declares a ViewModel that holds no state and has no methods.
 */
package com.lorvato.renviro.module.viewmodel

import androidx.lifecycle.ViewModel

class UserViewModel : ViewModel() {

}
