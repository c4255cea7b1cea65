/*
 * Decides whether a column needs sorting by asking a registered IInterfaceSortedExtPoint extension
 * about the column's XPath. A null type, an empty path or no registered extension all give false.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.extendpoint.ifm.IInterfaceSortedExtPoint;

import org.apache.commons.lang3.StringUtils;

public class DBDataUtil {
    
	public static boolean isNeedSorted(SimpleType simpType){
		boolean isNeedSorted = false;
		if(simpType == null){
			return false;
		}
		String xPath = simpType.getXPath();
		isNeedSorted = isNeedSortedByExtPoint(xPath);
		return isNeedSorted;
	}
	
	public static boolean isNeedSorted(String xPath){
		boolean isNeedSorted = false;
		if(StringUtils.isEmpty(xPath)){
			return false;
		}
		isNeedSorted = isNeedSortedByExtPoint(xPath);
		return isNeedSorted;
	}
	
	/**
	 * Fetches the extension from FrameExtendPointServiceMgr on each call instead of caching it,
	 * and returns its isNeedSorted answer unchanged.
	 */
	private static boolean isNeedSortedByExtPoint(String xPath) {
		boolean isNeedSorted = false;
		IInterfaceSortedExtPoint sortInterfaceExtPoint = (IInterfaceSortedExtPoint) FrameExtendPointServiceMgr.getInstance()
				.getExtendPoitService(IInterfaceSortedExtPoint.class);
		if (sortInterfaceExtPoint == null) {
			return false;
		}
		isNeedSorted = sortInterfaceExtPoint.isNeedSorted(xPath);
		return isNeedSorted;
    }
    
}
