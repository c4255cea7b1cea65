/*
 * Contract for turning device interface records into transport ports; each implementation chooses
 * which interfaces it handles.
 */
package com.huawei.weblct.pkt_maint.performance.port.common;

import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.List;

public interface ILogicPortParser {
	public List<TETransPort> ConvertPort(Collection<Interface> ifs);
}
