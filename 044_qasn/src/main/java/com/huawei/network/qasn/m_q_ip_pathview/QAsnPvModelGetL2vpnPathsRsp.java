/*
 * Carries the reply to an L2VPN path query as one sequence: the result record first, then neID,
 * then the optional path list under implicit tag (2, 0) when non-null. deserialize reads them back
 * in that order. The copy constructor copies the nested records rather than sharing them. print
 * shows the nested records indented two more spaces.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvModelGetL2vpnPathsRsp implements FStruct {

	public QAsnErrInfoReturn oResult;
	public int neID;
	public QAsnPvModelL2vpnPathList poL2vpnPaths;

	public QAsnPvModelGetL2vpnPathsRsp() {

		// oResult is never left null by either constructor, so every method uses it directly.
		oResult = new QAsnErrInfoReturn();

		neID = -1;
		poL2vpnPaths = null;
	}

	public QAsnPvModelGetL2vpnPathsRsp(QAsnPvModelGetL2vpnPathsRsp arg) {
		// The copy gets its own result record and path list, built through their copy
		// constructors.
		oResult = new QAsnErrInfoReturn(arg.oResult);

		neID = arg.neID;
		if (arg.poL2vpnPaths != null) {
			poL2vpnPaths = new QAsnPvModelL2vpnPathList(arg.poL2vpnPaths);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oResult.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		if (poL2vpnPaths != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poL2vpnPaths.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Fills the existing oResult in place. Its fields are replaced by what the decoder reads.
		oResult.deserialize(dec);
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
			// A new list is made for each decode, so nothing from a previous decode remains. The
			// implicit tag must be set right before the list's deserialize so the list is read
			// under it.
			poL2vpnPaths = new QAsnPvModelL2vpnPathList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poL2vpnPaths.deserialize(dec);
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
		if (poL2vpnPaths != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poL2vpnPaths = ");
			// The list prints its own block at indent + 2, and this method then ends the line.
			poL2vpnPaths.print(os, indent + 2);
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
