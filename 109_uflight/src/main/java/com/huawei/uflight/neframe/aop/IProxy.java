/*
 * Lets a proxy report the class it stands for, which MOUtil.getRealType reads.
 */
package com.huawei.uflight.neframe.aop;

public interface IProxy
{
    Class<?> getRealType();
}
