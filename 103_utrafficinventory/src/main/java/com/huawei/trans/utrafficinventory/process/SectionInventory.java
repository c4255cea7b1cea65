/*
 * Builds SECTION records for one device from its section entries, attaching to each the interface
 * FDN looked up by the entry's interface name. A null device ID, a null section query or a null
 * FDN map gives null; otherwise the result is a list, possibly empty.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.SectionUnit;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Section资源信息。
 */
public class SectionInventory extends InventoryProcess {

	/**
	 * 
	 * 构造函数。
	 * @param missionId 任务ID
	 * @param strFilterCon 过滤条件
	 * @param lstColNames 总的列名列表
	 * @throws InventoryException
	 */
	public SectionInventory(String missionId, List<String> lstColNames, String strFilterCon) throws InventoryException
	{
		super(missionId, lstColNames, strFilterCon);
	}

	/**
	 * 根据设备ID获取资源列表。
	 * @param devId 设备ID
	 * @return
	 */
	@Override
	public List<Record> queryInventoryByDev(Integer devId) {
		if(devId == null) return null;

		Collection<SectionMe> sms = BaseFuncs.querySectionByDevID(devId);
		if(sms == null) return null;

		Map<String, String> ifmFdnMap = getInterfaceFdnMap(devId);
		if(ifmFdnMap == null) return null;

		List<Record> resourceList = new LinkedList<Record>();
		for(SectionMe sectionMe : sms) {
			// Entries without an interface name are skipped, and so are those whose section ID is
			// zero or less; a null ID passes, so IDs 0 and -1 are dropped while null is kept.
			if(sectionMe.getIfName() == null
					|| (sectionMe.getSectionId() != null && sectionMe.getSectionId().intValue() <= 0)) {
				continue;
			}
			// The FDN lookup yields null when no interface of that name is in the map, and that
			// null is passed to SectionUnit.create as is.
			SectionUnit unit = SectionUnit.create(sectionMe, ifmFdnMap.get(sectionMe.getIfName()));
			if(unit != null) {
				resourceList.add(unit.getRecord());
			}
		}

		return resourceList;
	}

	/*
	 * 获取资源类型
	 */
	@Override
	public String getResType() {
		return "SECTION";
	}	
}
