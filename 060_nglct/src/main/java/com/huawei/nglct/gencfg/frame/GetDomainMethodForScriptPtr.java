/*
 * Declares a one-method callback that takes a string and returns a yes-or-no judgement on it.
 */
package com.huawei.nglct.gencfg.frame;

public interface GetDomainMethodForScriptPtr
{
	boolean judge(String str);
}
