/*
 * Pairs a group ID with a list of integer object IDs, with equality and hashing both computed from
 * the two fields.
 */
package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntArrayList;

//定义表示层分组记录的类
public class GnlGroupRecord
{
	//分组ID号
	public int m_groupID;
	//记录内容
	public TIntArrayList m_objectID;

	public GnlGroupRecord(int groupID, TIntArrayList obj)
	{
		m_groupID = groupID;
		m_objectID = obj;
	}
	@Override
	public int hashCode() {
		// Combines the group ID and the list's own hash with multiplier 31; a null list
		// contributes 0, which agrees with equals treating two null lists as equal.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + m_groupID;
		result = PRIME * result + ((m_objectID == null) ? 0 : m_objectID.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison rather than instanceof means a subclass instance never equals a
		// base instance.
		if (getClass() != obj.getClass())
			return false;
		GnlGroupRecord other = (GnlGroupRecord) obj;
		if (m_groupID != other.m_groupID)
			return false;
		if (m_objectID == null)
		{
			if (other.m_objectID != null)
				return false;
		}
		else if (!m_objectID.equals(other.m_objectID))
			return false;
		return true;
	}
}
