/*
 * Applies the inherited port-memo unescaping and adds nothing of its own.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

public class TEMonBandTypeProcessor extends TEPortNameProcessor
{
}
