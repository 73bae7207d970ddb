package com.example.xvpn.ui

import com.example.xvpn.adapter.LanguageAdapter

/**
 * The language list's listener: LanguageAdapterClickListener reaches the activity through it to
 * call switchLanguage for the tapped row (null = follow the system).
 */
class LanguageActivityListener(val activity: LanguageActivity) : LanguageAdapter.Listener
