package com.lorvato.renviro.database.tables;

/**
 * LitePal row of an older install: a word (by wordId) and its type in the summary. Same columns as
 * BatchTable; its rows live in a table of its own, named after the class.
 */
public class SummaryTable extends BatchTable {
}
