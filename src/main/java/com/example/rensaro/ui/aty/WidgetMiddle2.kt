package com.example.rensaro.ui.aty

import com.example.rensaro.service.WidgetServiceMiddle2

/**
 * Second 4x2 widget whose content is drawn by WidgetServiceMiddle2.
 */
class WidgetMiddle2 : ServiceWidget(WidgetServiceMiddle2::class.java)
