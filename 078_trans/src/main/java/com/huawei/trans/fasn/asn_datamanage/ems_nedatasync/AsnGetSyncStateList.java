/*
 * Typed list of per-NE sync state entries, built on the generic list base; it serves as the
 * syncStateList field of the sync-state response.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元最近一次同步配置、告警以及资源的状态列表<br/>
 *  
 */
@NiClass
public class AsnGetSyncStateList extends BaseFStructList<AsnNESyncState>
{
	/**
	 * Fixed serialization ID; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 4997602650420955735L;

	public AsnGetSyncStateList()
	{
	}

	public AsnGetSyncStateList(AsnGetSyncStateList o)
	{
		copy(o);
	}
}
