package com.syvinor.shake.internal.domain.models.crash;

import java.io.Serializable;

/**
 * A thread of a crash report.
 */
public class CrashThread implements Serializable {
}
