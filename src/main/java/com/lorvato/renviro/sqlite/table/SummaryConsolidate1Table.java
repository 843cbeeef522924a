package com.lorvato.renviro.sqlite.table;

/**
 * 总结1
 */
public class SummaryConsolidate1Table extends StudyTable {
}
