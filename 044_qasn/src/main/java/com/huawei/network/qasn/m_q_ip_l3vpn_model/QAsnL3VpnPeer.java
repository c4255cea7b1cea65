/*
 * Pairs a mandatory key and a mandatory peer list with an optional extra-attribute list, and
 * converts the record to and from the fstru encoding. The two mandatory members are written
 * untagged in a fixed order. The optional list follows under tag 0 only when it is non-null, and
 * deserialize reads everything back in that same order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL3VpnPeer implements FStruct {

	/**
	 * Pre-built so that serialize, deserialize and print can use the mandatory members without a
	 * null check; deserialize fills these existing objects in place rather than replacing them.
	 */
	public QAsnUniResID l3vpnKey = new QAsnUniResID();

	public QAsnVpnPeerList vpnPeerList = new QAsnVpnPeerList();

	public QAsnNVSList poExAttrList = null;

	public QAsnL3VpnPeer() {
	}

	/**
	 * Both mandatory members are copied unconditionally through their copy constructors;
	 * poExAttrList is copied only when arg has one.
	 */
	public QAsnL3VpnPeer(QAsnL3VpnPeer arg) {

		this.l3vpnKey = new QAsnUniResID(arg.l3vpnKey);

		this.vpnPeerList = new QAsnVpnPeerList(arg.vpnPeerList);

		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// Write SEQUENCE header
		int seq_nr = enc.serializeSequence();

		this.l3vpnKey.serialize(enc);

		this.vpnPeerList.serialize(enc);

		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Read SEQUENCE header
		int seq_nr = dec.deserializeSequence();

		// The mandatory members carry no tag of their own, so their position alone tells the
		// decoder which is which; reordering them here or in serialize breaks decoding of existing
		// data.
		this.l3vpnKey.deserialize(dec);

		this.vpnPeerList.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("l3vpnKey = ");
		this.l3vpnKey.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vpnPeerList = ");
		this.vpnPeerList.print(os, indent + 2);
		os.println(',');

		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();
		return baos.toString();
	}
}
