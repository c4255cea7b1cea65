/*
 * Holds a request made of a required VPN peer ECMP list and an optional name-value attribute list,
 * and encodes both as one sequence in that order. serialize writes the attribute list only when it
 * is non-null, under the implicit tag built from (2, 0). deserialize creates a new list only when
 * the tag check finds that tag. print and toString show the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeerEcmpList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 Comment : QAsnSetVpnPeerEcmpReq
 */
public class QAsnSetVpnPeerEcmpReq implements FStruct {
	public QAsnVpnPeerEcmpList vpnPeerEcmpList;
	/**
	 * Null means there are no attributes, so nothing is encoded or printed for this field.
	 */
	public QAsnNVSList poAttrNVSList;

	public QAsnSetVpnPeerEcmpReq() {
		super();
		vpnPeerEcmpList = new QAsnVpnPeerEcmpList();
		poAttrNVSList = null;
	}

	// Object copy constructor
	public QAsnSetVpnPeerEcmpReq(QAsnSetVpnPeerEcmpReq arg) {
		super();
		this.vpnPeerEcmpList = new QAsnVpnPeerEcmpList(arg.vpnPeerEcmpList);
		// The attribute list is copied only when the source has one, so copying an object without
		// attributes gives a copy without them.
		if ( arg.poAttrNVSList != null)
			this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		vpnPeerEcmpList.serialize(enc);
		if ( poAttrNVSList != null) {
			// The implicit tag is set just before the list serializes itself, which lets the
			// decoder detect this optional element.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poAttrNVSList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		vpnPeerEcmpList.deserialize(dec);
		if (false == dec.isNextOptional(Decoder.buildTag(
				2, 0))) {
			// A fresh list is created before decoding, so any list held earlier is replaced
			// instead of being decoded into.
			poAttrNVSList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,
					0));
			poAttrNVSList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("vpnPeerEcmpList = ");
		vpnPeerEcmpList.print(os, indent + 2);
		os.println(',');
		if ( poAttrNVSList != null) {
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poAttrNVSList = ");
			poAttrNVSList.print(os, indent + 2);
			// No trailing comma, because this is the last field printed.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
