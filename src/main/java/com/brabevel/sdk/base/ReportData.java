package com.brabevel.sdk.base;

/**
 * Handed to a channel's init for what it may report back. No channel here reports anything, so
 * BrabeVel passes null.
 */
public interface ReportData {
}
