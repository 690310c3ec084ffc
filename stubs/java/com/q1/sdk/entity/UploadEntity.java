/*
 * Stand-in for the Q1 platform SDK's upload answer (com.q1.sdk.entity.UploadEntity, outside code
 * that can't be had): only the type of its ResultEntity is used.
 */
package com.q1.sdk.entity;

public class UploadEntity {

    public static class ResultEntity {
    }
}
