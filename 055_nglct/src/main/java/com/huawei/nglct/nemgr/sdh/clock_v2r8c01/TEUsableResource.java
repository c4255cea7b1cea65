package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.nemgr.necommon.gencfg.TEUsableResourceSuperBean;

import java.util.ArrayList;

/**
 * 说明 :可用资源类
 */
public class TEUsableResource extends TEUsableResourceSuperBean{

	/**
	 * 用于构造TEUsableResource对象
	 * 
	 * @param slotID
	 *            当前板所占的slotID
	 * @param boardName
	 *            板的名称
	 * @param subboardId
	 *            当前板的子板所占的slotID
	 * @param subboardName
	 *            子板的名称
	 * @param portidList
	 *            端口ID列表
	 * @param portNameList
	 *            端口名列表
	 */
	public TEUsableResource(final int slotID, final String boardName,
			final int subboardId, final String subboardName,final ArrayList portidList,final ArrayList portNameList) {
		// Only hands the fields to the shared base; any equality used by list contains checks
		// comes from that base class.
		super(slotID, boardName, subboardId, subboardName, portidList, portNameList);
	}

}
