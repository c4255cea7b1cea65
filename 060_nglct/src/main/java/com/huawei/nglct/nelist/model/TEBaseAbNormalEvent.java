package com.huawei.nglct.nelist.model;

/**
 * Base of the abnormal events kept per NE by TEEventBrowseMgr.
 */
public abstract class TEBaseAbNormalEvent
{
}
