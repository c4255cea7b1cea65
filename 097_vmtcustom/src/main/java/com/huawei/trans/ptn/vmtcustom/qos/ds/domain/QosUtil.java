/*
 * Static helper that records a priority value on the service-class relations in a list, appending
 * a new relation when none matches.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.domain;

import java.util.List;

public abstract class QosUtil {
	/**
	 * 根据设置列表设置值
	 */
	public static void setDsMapRelPri(List<QosDsMapPriRel> lstPriRel, String encapType, 
			String svrClass, Integer baValue)
	{
		// Only the relation whose service class matches gets the value.
		boolean bFind = false;
		for(QosDsMapPriRel  pri : lstPriRel){
			// svrClass must be non-null. The loop has no break, so every relation with that
			// service class gets the value, not just the first.
			if (svrClass.equals(pri.getSvrClass()))
			{
				bFind = true;
				pri.SetMapRel2PriList(encapType, baValue);
			}
		}
		if (bFind==false)
		{
			QosDsMapPriRel tmpPriRel = new QosDsMapPriRel();
			tmpPriRel.setSvrClass(svrClass);
			lstPriRel.add(tmpPriRel);
		}
	}

}
