package com.ixnofen.sdk;

/**
 * What the game shares; handed unchanged to the share plug-in.
 */
public class ShareParams {
}
