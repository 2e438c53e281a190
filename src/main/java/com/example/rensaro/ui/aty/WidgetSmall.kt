package com.example.rensaro.ui.aty

import com.example.rensaro.service.WidgetServiceSmall

/**
 * 2x2 widget whose content is drawn by WidgetServiceSmall.
 */
class WidgetSmall : ServiceWidget(WidgetServiceSmall::class.java)
