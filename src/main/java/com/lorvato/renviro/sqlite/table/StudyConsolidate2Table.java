package com.lorvato.renviro.sqlite.table;

/**
 * 复习2的背单词
 */
public class StudyConsolidate2Table extends StudyTable {
}
