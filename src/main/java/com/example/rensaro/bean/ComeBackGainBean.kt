/*
 * A list whose elements are ComeBackGainBeanSubList lists of ConsumablesPool, giving a two-level
 * list.
 */
package com.example.rensaro.bean

class ComeBackGainBean : ArrayList<ComeBackGainBeanSubList>()
