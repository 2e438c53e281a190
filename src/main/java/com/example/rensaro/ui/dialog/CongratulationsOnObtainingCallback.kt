package com.example.rensaro.ui.dialog

/**
 *描述:获得
 */
val CongratulationsOnObtainingCallback: () -> Unit = {

}
