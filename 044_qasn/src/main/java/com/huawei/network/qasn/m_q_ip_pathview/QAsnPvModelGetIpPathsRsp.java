/*
 * Carries the reply to an IP path query: a result record, the element ID and an optional path
 * list, encoded as one sequence in that order. The result record and neID are always written. The
 * path list is written only when non-null, under implicit tag (2, 0). deserialize mirrors this
 * order, and print nests the result and the list inside its own indented block.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvModelGetIpPathsRsp implements FStruct {

	public QAsnErrInfoReturn oResult;
	public int neID;
	public QAsnPvModelIpPathList poIpPaths;

	public QAsnPvModelGetIpPathsRsp() {

		// Both constructors create oResult, so serialize, deserialize and print use it without a
		// null check.
		oResult = new QAsnErrInfoReturn();

		neID = -1;
		poIpPaths = null;
	}

	public QAsnPvModelGetIpPathsRsp(QAsnPvModelGetIpPathsRsp arg) {
		// The nested records are copied through their own copy constructors instead of being
		// shared with arg.
		oResult = new QAsnErrInfoReturn(arg.oResult);

		neID = arg.neID;
		if (arg.poIpPaths != null) {
			poIpPaths = new QAsnPvModelIpPathList(arg.poIpPaths);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oResult.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		if (poIpPaths != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poIpPaths.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Decodes into the existing oResult instance rather than replacing it.
		oResult.deserialize(dec);
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
			// A new list is created before decoding, so contents from an earlier decode are not
			// carried over. The implicit tag is set just before the list's own deserialize reads
			// it.
			poIpPaths = new QAsnPvModelIpPathList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poIpPaths.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("oResult = ");
		oResult.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if (poIpPaths != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poIpPaths = ");
			poIpPaths.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
