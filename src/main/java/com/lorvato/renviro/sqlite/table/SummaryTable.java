/*
 * Adds nothing to StudyTable; it is a separate model class with the same fields.
 */
package com.lorvato.renviro.sqlite.table;

public class SummaryTable extends StudyTable {
}
