/*
 * Single-method send contract taking a module ID, a byte payload and two ints.
 */
package com.huawei.nglct.core.reliableevent;

public interface TEIReliableEventProcesser
{
    int Send(int pModuleID, byte[] pContext, int cParam, int pPs);
}
