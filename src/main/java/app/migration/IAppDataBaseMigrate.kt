package app.migration

/** A step that moves data out of the old install's databases/AppDataBase.db (see StudyConfigMigrator). */
abstract class IAppDataBaseMigrate
