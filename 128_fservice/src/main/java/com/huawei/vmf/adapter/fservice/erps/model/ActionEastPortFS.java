/*
 * Adds nothing to ActionSwitchInfo; only the class distinguishes this action type.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

public class ActionEastPortFS extends ActionSwitchInfo
{
    private static final long serialVersionUID = 8371768107798018833L;
}
