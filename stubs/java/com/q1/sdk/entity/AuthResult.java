/*
 * Stand-in for the Q1 platform SDK's real-name result (com.q1.sdk.entity.AuthResult, outside code
 * that can't be had): only its type is used.
 */
package com.q1.sdk.entity;

public class AuthResult {
}
