package model

/**
 * The word of a learning page as the older learning screen shows it: the word, its sound
 * (DictVoiceManager loads sounds by the word), its root line, its structure and its meaning.
 */
class SentenceQuery(
    @JvmField val word: String,
    @JvmField val soundUrl: String,
    @JvmField val rootName: String?,
    @JvmField val leafName: String?,
    @JvmField val def: String?
)
