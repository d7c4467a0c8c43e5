package com.syvinor.shake.report;

import java.io.Serializable;

/**
 * A file the host app attaches to a report.
 */
public class ShakeFile implements Serializable {
}
