/*
 * Ordered list of port QoS flow objects. The copy constructor passes its argument to the inherited
 * copy and does no setup of its own.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPortQoSFlowPfmObjList extends BaseFStructList<AsnGetPortQoSFlowPfmObj> {
	/**
	 * A fixed serialVersionUID keeps the serialized form of this list stable across builds.
	 */
	private static final long serialVersionUID = -6517655683192855464L;
	public AsnGetPortQoSFlowPfmObjList() {
		
	}
	
	public AsnGetPortQoSFlowPfmObjList(AsnGetPortQoSFlowPfmObjList arg)
	{
		copy(arg);
	}
}
