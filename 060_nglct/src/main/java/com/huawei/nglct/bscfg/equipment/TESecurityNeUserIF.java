/*
 * Empty interface with no members; implementing it adds no methods.
 */
package com.huawei.nglct.bscfg.equipment;

public interface TESecurityNeUserIF
{
}
