/*
 * Stand-in for the Q1 platform SDK's account binding result (com.q1.sdk.entity.BindingResult,
 * outside code that can't be had): only its type is used.
 */
package com.q1.sdk.entity;

public class BindingResult {
}
