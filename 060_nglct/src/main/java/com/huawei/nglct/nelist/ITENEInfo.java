/*
 * Declares one yes-or-no query, isGateWayNE, for a given NE ID.
 */
package com.huawei.nglct.nelist;

public interface ITENEInfo 
{
	boolean isGateWayNE(int neid);
}
