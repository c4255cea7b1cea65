/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

public class TimeZoneTest {


}
