package app.dialog

/**
 * Held by NumberSelectDialog as `picker`; nothing reads from it yet.
 */
class PickerHelper
