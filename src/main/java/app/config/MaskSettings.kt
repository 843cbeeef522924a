package app.config

/** The settings a mask window controller is created with; the controller reads none of them yet. */
class MaskSettings
