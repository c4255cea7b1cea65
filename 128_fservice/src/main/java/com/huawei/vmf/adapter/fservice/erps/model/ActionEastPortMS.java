/*
 * A field-less ActionSwitchInfo subclass; its type alone tells the action apart.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

public class ActionEastPortMS extends ActionSwitchInfo
{
    private static final long serialVersionUID = 4188010462711945771L;
}
