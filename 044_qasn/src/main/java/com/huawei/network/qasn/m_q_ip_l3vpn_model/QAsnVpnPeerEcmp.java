/*
 * Pairs a vrfKey and a peer identity (peerLsrId, peerLabel) with an integer isEcmp and an optional
 * poOperResult, and converts the record to and from the encoder's sequence form. The four required
 * fields are written and read by position in declaration order, so serialize and deserialize must
 * change together. Only poOperResult is tagged, with (2, 0). print and toString give an indented
 * text view.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVpnPeerEcmp implements FStruct
{
	public QAsnUniResID vrfKey = new QAsnUniResID();
	public byte[] peerLsrId;
	/**
	 * Both ints default to -1 and keep that value after deserialize if the decoder returns no
	 * integer for them.
	 */
	public int peerLabel = -1;
	public int isEcmp = -1;
	public QAsnSingleReturn poOperResult = null;
	
	public QAsnVpnPeerEcmp() {
	}
	
	public QAsnVpnPeerEcmp(QAsnVpnPeerEcmp arg) {
		// copy constructor
		
		vrfKey = new QAsnUniResID(arg.vrfKey);
		// Copies the bytes into a new array so later edits to either object's peerLsrId do not
		// reach the other. The source array must be non-null.
		peerLsrId = new byte[arg.peerLsrId.length];
		System.arraycopy(arg.peerLsrId, 0, peerLsrId, 0, arg.peerLsrId.length);
		peerLabel = arg.peerLabel;
		isEcmp = arg.isEcmp;
		if (arg.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		vrfKey.serialize(enc);
		enc.serializeOctetString(peerLsrId);
		enc.serializeInteger(BigInteger.valueOf(peerLabel));
		enc.serializeInteger(BigInteger.valueOf(isEcmp));
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poOperResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		vrfKey.deserialize(dec);
		peerLsrId = dec.deserializeOctetString();
		BigInteger bi;
		// peerLabel and isEcmp are read back in the order they were written. Because both are
		// untagged integers, swapping the two reads would silently exchange their values.
		bi = dec.deserializeInteger();
		
		if (null != bi)
			peerLabel = bi.intValue();
		
		BigInteger bi1;
		bi1 = dec.deserializeInteger();
		if (null != bi1)
			isEcmp = bi1.intValue();
		
		// poOperResult is created only when isNextOptional returns false for tag (2, 0); otherwise
		// it is left unchanged.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poOperResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("vrfKey = ");
		vrfKey.print(os, indent+2);
		os.println(',');
		
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("peerLsrId = ");
		os.print(FStruFormat.convertToString(peerLsrId));
		os.println(',');
		
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("peerLabel = ");
		os.print(peerLabel);
		os.println(',');
		
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("isEcmp = ");
		os.print(isEcmp);
		os.println(',');
		
		if (poOperResult != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println();
		}
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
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
