/*
 * ActionSwitchInfo subclass with no fields; the class itself marks the action.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

public class ActionWestPortFS extends ActionSwitchInfo
{
    private static final long serialVersionUID = 5505477963745420153L;
}
