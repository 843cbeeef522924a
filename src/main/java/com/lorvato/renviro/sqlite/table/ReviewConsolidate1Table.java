package com.lorvato.renviro.sqlite.table;

/**
 * 复习1
 */
public class ReviewConsolidate1Table extends StudyTable {
}
