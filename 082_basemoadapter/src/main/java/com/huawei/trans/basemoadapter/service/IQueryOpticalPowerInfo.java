/*
 * Triggers an optical power query for a list of ports; no result is returned.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

public interface IQueryOpticalPowerInfo
{
	void queryOpticalPower(List<TETransPort> portList);
}
