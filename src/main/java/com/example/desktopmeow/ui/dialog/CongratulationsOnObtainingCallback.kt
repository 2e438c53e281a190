package com.example.desktopmeow.ui.dialog

/**
 *描述:获得
 */
val CongratulationsOnObtainingCallback: () -> Unit = {

}
