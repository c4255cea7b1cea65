/*
 * Holds one LDP LSP monitoring result (network element, optional VR id, destination IP bytes and
 * optional operation result) and encodes and decodes it as an fstru sequence. The optional VR id
 * sits between neID and the destination bytes, so serialize and deserialize both handle it at that
 * exact position. Each optional field carries its own implicit tag and is written only when
 * non-null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 
 * LDP Lsp监控单条信息；监控信息一条记录
 * 
 */
public class QAsnLDPMonitorInfo implements FStruct {
	
	public int neID;
	public Integer poVrID;
	public byte[] strDestinationIP;
	public QAsnErrInfo poOperResult;

	/**
	 * strDestinationIP stays null here; the copy constructor reads its length, so the source must
	 * have it set.
	 */
	public QAsnLDPMonitorInfo() {
		neID = -1;
		poVrID = null;
		poOperResult = null;
	}

	/**
	 * Copies the destination bytes into a new array and builds a new QAsnErrInfo from the
	 * source's; poVrID is shared, which is harmless because Integer is immutable.
	 */
	public QAsnLDPMonitorInfo(QAsnLDPMonitorInfo arg) {
		neID = arg.neID;
		if (arg.poVrID != null) {
			poVrID = arg.poVrID;
		}
		strDestinationIP = new byte[arg.strDestinationIP.length];
		System.arraycopy(arg.strDestinationIP, 0, strDestinationIP, 0,
				arg.strDestinationIP.length);
		if (arg.poOperResult != null) {
			poOperResult = new QAsnErrInfo(arg.poOperResult);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		if (poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID));
		}
		enc.serializeOctetString(strDestinationIP);
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poOperResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger biNeID = null;
		// A null decoded integer leaves neID unchanged, and intValue keeps only the low 32 bits of
		// an out-of-range value.
		biNeID = dec.deserializeInteger();
		if (null != biNeID)
			neID = biNeID.intValue();
		// The VR id is read only when isNextOptional reports false for its tag; it is preset to 0,
		// so a present tag whose integer decodes to null yields 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger biPoVrID = null;
			biPoVrID = dec.deserializeInteger();
			if (null != biPoVrID)
				poVrID = biPoVrID.intValue();
		}
		strDestinationIP = dec.deserializeOctetString();
		// Same rule for the operation result: when its tag is not next it is left untouched, which
		// is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOperResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poOperResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints optional fields only when non-null and leaves the closing brace at indent spaces with
	 * no newline, so an enclosing list can add a comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if (poVrID != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDestinationIP = ");
		os.print(FStruFormat.convertToString(strDestinationIP));
		os.println(',');
		if (poOperResult != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
