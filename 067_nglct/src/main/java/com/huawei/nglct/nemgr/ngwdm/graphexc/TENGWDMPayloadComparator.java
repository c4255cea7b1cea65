/*
 * Orders TENGWDMSingleXCBean objects by service level, then by source slot, port and path, then by
 * sink slot, port and path. The first field that differs decides the order, and a full match gives
 * 0. If either object is not such a bean, the result is -1.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 波长payload比较类
 */
public class TENGWDMPayloadComparator implements Comparator, Serializable {

	@Override
	public int compare(Object o1, Object o2) {
		if (o1 instanceof TENGWDMSingleXCBean
				&& o2 instanceof TENGWDMSingleXCBean) {
			TENGWDMSingleXCBean xc1 = (TENGWDMSingleXCBean) o1;
			TENGWDMSingleXCBean xc2 = (TENGWDMSingleXCBean) o2;

			// For example, levels 3 and 5 give -2, so the lower level sorts first.
			if (xc1.getServiceLevel() != xc2.getServiceLevel()) {
				return xc1.getServiceLevel() - xc2.getServiceLevel();
			}

			if (xc1.getSrcSlotID() != xc2.getSrcSlotID()) {
				return xc1.getSrcSlotID() - xc2.getSrcSlotID();
			}

			if (xc1.getSrcPortID() != xc2.getSrcPortID()) {
				return xc1.getSrcPortID() - xc2.getSrcPortID();
			}

			if (xc1.getSrcPathID() != xc2.getSrcPathID()) {
				return xc1.getSrcPathID() - xc2.getSrcPathID();
			}

			if (xc1.getSnkSlotID() != xc2.getSnkSlotID()) {
				return xc1.getSnkSlotID() - xc2.getSnkSlotID();
			}

			if (xc1.getSnkPortID() != xc2.getSnkPortID()) {
				return xc1.getSnkPortID() - xc2.getSnkPortID();
			}

			if (xc1.getSnkPathID() != xc2.getSnkPathID()) {
				return xc1.getSnkPathID() - xc2.getSnkPathID();
			}
		} else {
			return -1;
		}

		return 0;
	}

}
