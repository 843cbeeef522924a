package com.lorvato.renviro.sqlite.table;

/**
 * 学习 1
 */
public class StudyConsolidate1Table extends StudyTable {
}
