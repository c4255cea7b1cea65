/*
 * Empty marker interface, taken as the first argument of each init method.
 */
package com.huawei.nglct.core.reliableevent;

public interface TEICreateTaskFunc
{
}
