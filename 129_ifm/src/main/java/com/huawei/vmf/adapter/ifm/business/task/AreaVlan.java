/*
 * Holds the begin and end bounds of a VLAN range as package-visible ints.
 */
package com.huawei.vmf.adapter.ifm.business.task;

/**
 * vlan范围边界
 */
final class AreaVlan {
    int begin;
    int end;
}
