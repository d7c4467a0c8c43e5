/*
 * Two constants with no fields; FATAL has ordinal 0 and NON_FATAL ordinal 1.
 */
package com.syvinor.shake.report;

/**
 * The kinds of crash report.
 */
public enum ReportType {
    FATAL, NON_FATAL
}
