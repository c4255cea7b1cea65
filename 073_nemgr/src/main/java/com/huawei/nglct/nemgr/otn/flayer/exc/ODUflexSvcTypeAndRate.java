/*
 * Package-private value holder of three int fields and one String field, with no methods or logic.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

class ODUflexSvcTypeAndRate
{
    int mSvcType;
    String mSvcRate;
    int mCanModify;
    int mTimeSlot;
}
