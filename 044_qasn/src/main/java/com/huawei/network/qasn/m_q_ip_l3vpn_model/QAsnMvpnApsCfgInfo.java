/*
 * Groups a key, a list of QAsnMultiCastVpnAps records and an optional result into one SEQUENCE,
 * with matching serialize, deserialize and print methods. The key and the list are always written,
 * the list as a nested SEQUENCE OF. The result is written under implicit tag 0 only when non-null,
 * and deserialize reads it back only when that tag is reported present.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMvpnApsCfgInfo implements FStruct {

	public QAsnMvpnApsCfgInfo() {
	}

	/**
	 * The key and the list container are rebuilt, but the list's elements are the source's own
	 * objects. Both the source key and the source list must be non-null.
	 */
	public QAsnMvpnApsCfgInfo(QAsnMvpnApsCfgInfo str) {
		this.vrfKey = new QAsnUniResID(str.vrfKey);
		this.mVpnApsLst = new QAsnMultiCastVpnApsList(str.mVpnApsLst);
		if (str.poResult != null) {
			this.poResult = new QAsnSingleReturn(str.poResult);
		}
	}

	public QAsnUniResID vrfKey = new QAsnUniResID();

	public QAsnMultiCastVpnApsList mVpnApsLst = new QAsnMultiCastVpnApsList();

	public QAsnSingleReturn poResult = null;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		this.vrfKey.serialize(enc);

		this.mVpnApsLst.serialize(enc);

		if (this.poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poResult.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		this.vrfKey.deserialize(dec);

		// The list's deserialize appends rather than replaces. Decoding into an object whose list
		// already has entries keeps those entries ahead of the decoded ones.
		this.mVpnApsLst.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poResult.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested values print at indent + 2. The result line, when present, is the only field printed
	 * without a trailing comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vrfKey = ");
		this.vrfKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("mVpnApsLst = ");
		this.mVpnApsLst.print(os, indent + 2);
		os.println(',');
		if (this.poResult != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);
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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
