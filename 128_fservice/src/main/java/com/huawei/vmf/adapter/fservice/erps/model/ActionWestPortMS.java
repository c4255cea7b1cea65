/*
 * Adds no state to ActionSwitchInfo; only its class distinguishes this action.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

public class ActionWestPortMS extends ActionSwitchInfo
{
    private static final long serialVersionUID = -5703113844718538074L;
}
