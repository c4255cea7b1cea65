/*
 * Response that carries only the links found for the queried NE; the nested list type binds the
 * generic list base to QAsnLinkInfo elements.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询连接响应：连接列表
 */
@NiClass
public class QAsnGetLinkByNeRsp extends BaseFStruct {
	/** SEQUENCE OF QAsnLinkInfo */
	public static class LinkInfList extends BaseFStructList<QAsnLinkInfo> {
		/**
		 * Pins the Java serialization version id of the nested list type.
		 */
		private static final long serialVersionUID = 1L;
	}

	public LinkInfList linkInf = new LinkInfList();

	public QAsnGetLinkByNeRsp() {
	}

	public QAsnGetLinkByNeRsp(QAsnGetLinkByNeRsp other) {
		copy(other);
	}
}
