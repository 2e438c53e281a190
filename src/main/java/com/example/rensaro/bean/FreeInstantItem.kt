/*
 * Read-only record of one item, with every field non-null.
 */
package com.example.rensaro.bean

/**
 * Constructing it requires all twenty-one values, and equality and copy compare every field.
 */
data class FreeInstantItem(
    val appType: Int,
    val cid: Int,
    val clean: Int,
    val createDt: String,
    val deleted: Int,
    val description: String,
    val hungry: Int,
    val id: Int,
    val imageUrl: String,
    val instantTag: Int,
    val level: Int,
    val mood: Int,
    val name: String,
    val putPackage: Int,
    val remark: String,
    val resource: String,
    val status: String,
    val thirsty: Int,
    val type: Int,
    val updateDt: String,
    val videoPath: String
)
