package com.ixnofen.sdk.impl.jzsdk.da;

/**
 * Outcome of a report: success when the report server answers resultCode 0.
 */
public interface HCallBack {

    void success();

    void fail();
}
