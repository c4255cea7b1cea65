/*
 * Holds the AsnViewTab entries that AsnEmsIfGetViewAttrAck carries in aViewAttrList, as a
 * BaseFStructList; an instance is built empty or filled from another one by the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.view.AsnViewTab;

/**  
 * <pre>
从视图中获取相应属性的数据结构数组，用于StEmsIfGetViewAttrAck
 * </pre>
 * 
*/
public class AsnEmsIfGetViewAttrAckSeqOf extends BaseFStructList<AsnViewTab> {
	private static final long serialVersionUID = 4958430108795424525L;

	public AsnEmsIfGetViewAttrAckSeqOf() {
		super();
	}

	public AsnEmsIfGetViewAttrAckSeqOf(final AsnEmsIfGetViewAttrAckSeqOf other) {
		super();
		copy(other);
	}


}
