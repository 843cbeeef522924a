package config

/**
 * Start-up hooks: RenviRoApp calls init() in onCreate, MainActivity calls initialize() when it sets
 * up its listeners. Nothing in the tree needs work at these points, so both do nothing.
 */
object AppInitializer {
    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun initialize() {
    }
}
