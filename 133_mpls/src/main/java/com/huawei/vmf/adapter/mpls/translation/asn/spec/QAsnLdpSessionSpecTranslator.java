/*
 * Encodes LdpSession fields into a QAsnLdpSession; every decode hook is empty. encodeIMD5Flag does
 * more than set the flag: it also writes the NE and VR IDs and looks up the remote device ID
 * through MplsDao from the peer LSR ID. The two boolean flags become 2 for true and 1 for false,
 * and the TCP connection is written as a single text of source and destination.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLdpSession;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpSession;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLdpSessionTranslator;

public class QAsnLdpSessionSpecTranslator extends
		AbstractAsnSpecTranslator<QAsnLdpSessionTranslator> {

	public void decodeIMD5Flag(QAsnLdpSession asn, LdpSession mo,
			IAsnTranslationContext context) throws VMFException {
		// nothing to do
	}

	public void encodeIMD5Flag(LdpSession mo, QAsnLdpSession asn,
			IAsnTranslationContext context) throws VMFException {
	    // Key fields are filled here, so they are only set when this encoder runs.
	    asn.neID = mo.getDevID();
	    asn.vrID = mo.getVrID();
	    MplsDao dao = MplsDao.newInstance();
	    String strPeerLrsid = null;
	    if(null != mo.getPeerLsrid() && !mo.getPeerLsrid().isEmpty()) {
	        strPeerLrsid = mo.getPeerLsrid().substring(0, mo.getPeerLsrid().indexOf(":"));
	        asn.iRemoteDevID = dao.queryDevIDByLsrID(strPeerLrsid);
	    }
	    
	    if(mo.getMd5Flag()) {
	        asn.iMD5Flag = 2;
	    } else {
	        asn.iMD5Flag = 1;
	    }
	}

	public void decodeStrTCPConn(QAsnLdpSession asn, LdpSession mo,
			IAsnTranslationContext context) throws VMFException {
		// nothing to do
	}

	public void encodeStrTCPConn(LdpSession mo, QAsnLdpSession asn,
			IAsnTranslationContext context) throws VMFException {
		asn.strTCPConn = AsnUtil.getBytes(mo.getTcpSourceAddr() + " -> " + mo.getTcpDestAddr());
	}
	
	public void encodeISessionFTFlag(LdpSession mo, QAsnLdpSession asn,
			IAsnTranslationContext context) throws VMFException {
	    if(mo.getFtFlag()) {
	        asn.iSessionFTFlag = 2;
	    } else {
	        asn.iSessionFTFlag = 1;
	    }
	}

	public void decodeISessionFTFlag(QAsnLdpSession asn, LdpSession mo,
			IAsnTranslationContext context) throws VMFException {
		// nothing to do
	}
}
