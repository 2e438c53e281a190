/*
 * A plain ArrayList of ConsumablesPool, used as the element type of ComeBackGainBean.
 */
package com.example.rensaro.bean

class ComeBackGainBeanSubList : ArrayList<ConsumablesPool>()
