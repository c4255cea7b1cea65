/*
 * Identifies a VLAN by two mandatory integers and an optional byte array, encoded as a SEQUENCE.
 * The integers are written with no extra tag. The byte array, when non-null, is written as an
 * octet string under implicit tag buildTag(2, 0).
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVlanIndex implements FStruct {
	/**
	 * Both integers start at -1, and serialize writes -1 as is when they are never assigned.
	 */
	public int neIndex = -1;
	public int vlanID = -1;
	public byte[] postrVlanList = null;

	public QAsnVlanIndex() {
	};

	/** copy constructor */
	public QAsnVlanIndex(QAsnVlanIndex arg) {
		neIndex = arg.neIndex;
		vlanID = arg.vlanID;
		
		if (arg.postrVlanList != null) {
			// The byte array is cloned, so the copy and arg can be changed independently.
			postrVlanList = new byte[arg.postrVlanList.length];
			System.arraycopy(arg.postrVlanList, 0, postrVlanList, 0,
					arg.postrVlanList.length);
		}
		
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neIndex));
		enc.serializeInteger(java.math.BigInteger.valueOf(vlanID));
		if (postrVlanList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrVlanList);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The two integers are read in this fixed order, matching serialize. A null result leaves
		// the field at its current value, and values outside int range keep only their low 32
		// bits.
		java.math.BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			neIndex = bi.intValue();
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
			vlanID = bi1.intValue();
		// When the octet string is absent, postrVlanList is not reset, so a reused object keeps
		// its earlier bytes.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrVlanList = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neIndex = ");
		os.print(neIndex);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vlanID = ");
		os.print(vlanID);
		os.println(',');
		if (postrVlanList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("postrVlanList = ");
			os.print(FStruFormat.convertToString(postrVlanList));
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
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
