/*
 * Rebuilds a VplsInstance key from an ASN resource ID: the FDN parser yields an index object, and
 * only its device and VR IDs, copied by AsnTranslatorUtil, and its instance name move into a fresh
 * instance.
 */
package com.huawei.trans.nativeeth.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsVsiFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

public class TEQAsnVsiTranslator {
	public static VplsInstance decodeKeyProperties(QAsnUniResID vsiKey) {
		VplsInstance inst = new VplsInstance();
		VplsVsiFdnParser fdnParser = new VplsVsiFdnParser();
		VplsInstance temp = (VplsInstance)fdnParser.getIndexMo(vsiKey);
		AsnTranslatorUtil.copyDevAndVrId(temp, inst);
		inst.setInstanceName(temp.getInstanceName());
		return inst;
	}
}
