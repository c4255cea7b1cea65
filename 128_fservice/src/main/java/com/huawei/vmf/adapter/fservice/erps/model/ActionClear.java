/*
 * ActionSwitchInfo subclass that adds no fields; its class alone identifies this action.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

public class ActionClear extends ActionSwitchInfo
{
    private static final long serialVersionUID = 8514319529846879614L;
}
