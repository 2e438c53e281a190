/*
 * Groups one category's free item, instant products, package goods and remaining free count as
 * read-only values.
 */
package com.example.rensaro.bean

import java.util.ArrayList

data class CategoryDataBean(val freeInstantItem: FreeInstantItem,val instantProductList: InstantProductList,val packageGoodsList: ArrayList<ConsumablesPool>,val remainFreeCount:Int)
