/*
 * Declares an empty public class with no fields or methods.
 */
package com.huawei.nglct.gencfg.interf;

public class TEGnlcfgEventHandler
{
}
