package com.example.rensaro.ui.aty

import com.example.rensaro.service.WidgetServiceSmall2

/**
 * Second 2x2 widget whose content is drawn by WidgetServiceSmall2.
 */
class WidgetSmall2 : ServiceWidget(WidgetServiceSmall2::class.java)
