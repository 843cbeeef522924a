package com.lorvato.renviro.module.setting

/** The page SettingStubActivity shows, passed as the "type" extra. */
enum class SettingPageType {
    HELP,
    SETTINGS,
    AGREEMENT
}
