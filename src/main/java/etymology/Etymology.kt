package etymology

/**
 * 词源处理的类
 */
sealed class Etymology(
        val title: String,
        val meaning: String){
    /**
     * pie
     */
    data class Pie(val pie: String, val chineseMeaning: String, val explain: String): Etymology("PIE$pie", chineseMeaning)

    /**
     * 词
     */
    data class Word(val word: String, val trs: String): Etymology(word, trs)

    /**
     * 词根
     */
    data class WordRoot(val pie: String, val derivedWordRoot: String, val wordRootExplain: String): Etymology(derivedWordRoot, "源于PIE$pie")
}
