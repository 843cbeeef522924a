package com.lorvato.renviro.sqlite.table;

/**
 * 总结二
 */
public class SummaryConsolidate2Table extends StudyTable {
}
