package com.example.rensaro.ui.aty

import com.example.rensaro.service.WidgetServiceMiddle

/**
 * 4x2 widget whose content is drawn by WidgetServiceMiddle.
 */
class WidgetMiddle : ServiceWidget(WidgetServiceMiddle::class.java)
