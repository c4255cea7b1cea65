/*
 * Groups a mandatory peer list with three optional lists, converts them to and from one encoded
 * sequence, and prints them as indented text. The peer list is always written first. Each optional
 * list is written only when it is non-null, behind a tag built from (2, 0), (2, 1) or (2, 2) in
 * field order. deserialize checks the same tags with isNextOptional to decide which lists to
 * create. Each list does its own encoding, so this class only orders the calls and sets the tags.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Sequence
public class QAsnSdnBgpInfo implements FStruct {

	public QAsnSdnBgpPeerInfoList lstBgpPeerInfo;
	public QAsnSdnNetWorkList polstNetWork;
	public QAsnSdnAggNetWorkList polstAggrSegment;
	public QAsnSdnL3vpnImportRouteList polstImportRoute;

	/**
	 * Only the peer list exists at first. The optional lists stay null until they are set or
	 * decoded, and null is what marks them absent when encoding.
	 */
	public QAsnSdnBgpInfo() {
		lstBgpPeerInfo = new QAsnSdnBgpPeerInfoList();
		polstNetWork = null;
		polstAggrSegment = null;
		polstImportRoute = null;
	}

	public QAsnSdnBgpInfo(QAsnSdnBgpInfo arg) {
		// The QAsnSdnBgpPeerInfoList copy constructor copies element references, so both objects
		// share the same peer entries. The optional lists are copied only when they are present.
		lstBgpPeerInfo = new QAsnSdnBgpPeerInfoList(arg.lstBgpPeerInfo);
		if (arg.polstNetWork != null) {
			polstNetWork = new QAsnSdnNetWorkList(arg.polstNetWork);
		}
		if (arg.polstAggrSegment != null) {
			polstAggrSegment = new QAsnSdnAggNetWorkList(arg.polstAggrSegment);
		}
		if (arg.polstImportRoute != null) {
			polstImportRoute = new QAsnSdnL3vpnImportRouteList(arg.polstImportRoute);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		lstBgpPeerInfo.serialize(enc);

		if (polstNetWork != null) {
			// The tag is set right before the list it labels and must match the tag deserialize
			// checks for polstNetWork.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			polstNetWork.serialize(enc);
		}

		if (polstAggrSegment != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			polstAggrSegment.serialize(enc);
		}

		if (polstImportRoute != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			polstImportRoute.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		lstBgpPeerInfo.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// A new empty list is created only when its tagged element comes next. A freshly
			// constructed object therefore keeps null for any list that is absent.
			polstNetWork = new QAsnSdnNetWorkList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			polstNetWork.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			polstAggrSegment = new QAsnSdnAggNetWorkList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			polstAggrSegment.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			polstImportRoute = new QAsnSdnL3vpnImportRouteList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			polstImportRoute.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstBgpPeerInfo = ");
		lstBgpPeerInfo.print(os, indent + 2);
		os.println(',');

		if (polstNetWork != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("polstNetWork = ");
			polstNetWork.print(os, indent + 2);
			os.println(',');
		}

		if (polstAggrSegment != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("polstAggrSegment = ");
			polstAggrSegment.print(os, indent + 2);
			os.println(',');
		}

		if (polstImportRoute != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("polstImportRoute = ");
			polstImportRoute.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
