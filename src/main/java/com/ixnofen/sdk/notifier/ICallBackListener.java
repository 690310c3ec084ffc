package com.ixnofen.sdk.notifier;

/**
 * Handed to the analytics2 plug-in with openGame; the plug-in defines what it reports.
 */
public interface ICallBackListener {
}
