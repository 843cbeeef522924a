package com.lorvato.renviro.sqlite.table;

/**
 * 复习 2
 */
public class ReviewConsolidate2Table extends StudyTable {
}
