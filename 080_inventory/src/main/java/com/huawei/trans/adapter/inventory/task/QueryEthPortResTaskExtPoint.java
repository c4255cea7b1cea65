/*
 * Filters a device's Ethernet port candidates in place. Ports whose parent relative position is 0
 * are dropped first. Then any port whose name equals a name in the device's operation-used port
 * list, from InventoryUtilExtPoint, is dropped too. The same collection that was passed in is
 * changed and returned.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryEthPortResTaskExtPoint;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 以太网接口过滤
 */
public class QueryEthPortResTaskExtPoint implements IQueryEthPortResTaskExtPoint {

    /**
     * 根据BAM端传入的参数网元对象过滤schDAO接口查询回的数据
     * @param devID 网元唯一标识
     * @param portList BAM端传入的参数网元对象
     * @return 过滤后的端口列表
     * {@inheritDoc}
     */
    public Collection<Port> getPortResList(int devID, Collection<Port> portList) {
    	//过滤接口relPosition 为0的接口
    	if (!CollectionUtils.isEmpty(portList)) {
			// Removal goes through the iterator so the collection can shrink while it is walked;
			// the passed collection must support iterator removal.
			Iterator<Port> it = portList.iterator();
			while(it.hasNext()) {
				Port port = it.next();
				if(port.getParentRelPosition() == 0) {
					it.remove();
				}
			}
		}
   
        InventoryUtilExtPoint util = new InventoryUtilExtPoint();
        List<String> apiList = util.getOperationUsedPortList(devID);
        // With no used names nothing more is filtered, and a null portList is returned as null.
        if(apiList.isEmpty()){
        	return portList;
        }
        // Matches are gathered during the scan and removed in one removeAll afterwards. Example:
        // ports GE1 and GE2 with used list [GE2] leave only GE1.
        List<Port> removeList = new ArrayList<Port>();
        if (null != portList) {
            for (Port port : portList) {
                for (String usedIfName : apiList) {
                    if ((null != port.getName()) && port.getName().equals(usedIfName)) {
                        removeList.add(port);
                        break;
                    }
                }
            }
        }
        Collection<Port> fiterMOs = portList;
        if (removeList.size() > 0) {
            fiterMOs.removeAll(removeList);
        }
        return fiterMOs;
    }
}
