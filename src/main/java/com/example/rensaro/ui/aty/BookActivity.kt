/*
 * Plain activity that only inflates activity_book as its content; it has no view model or logic.
 */
package com.example.rensaro.ui.aty

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.rensaro.R

class BookActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book)
    }
}
