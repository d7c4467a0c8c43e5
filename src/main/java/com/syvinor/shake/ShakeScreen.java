/*
 * Configuration stores one of these values as its default screen, and a new Configuration starts
 * at NEW.
 */
package com.syvinor.shake;

/**
 * The screens the SDK can open when it is invoked.
 */
public enum ShakeScreen {
    HOME, NEW
}
