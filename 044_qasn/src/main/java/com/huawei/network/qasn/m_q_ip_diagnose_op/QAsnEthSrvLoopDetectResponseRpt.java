/*
 * Carries a response report made of three resource identifiers, three integers and an octet
 * string, and converts it to and from the encoder stream as one sequence. Field order is the same
 * in serialize, deserialize and print, and identifiers delegate to their own methods at each step.
 * Integers default to -1 and change on decode only when the decoder returns a value.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSrvLoopDetectResponseRpt implements FStruct {

	public QAsnUniResID serviceKey;

	public QAsnUniResID startResID;

	public int vlanID;

	public int detectResult;

	public QAsnUniResID receiveResID;

	public int srvState;

	public byte[] sequence;

	/**
	 * sequence is left null here, so an instance must get one before the copy constructor, which
	 * reads its length, is used on it.
	 */
	public QAsnEthSrvLoopDetectResponseRpt() {
		super();
		serviceKey = new QAsnUniResID();
		startResID = new QAsnUniResID();
		vlanID = (int) -1;
		detectResult = (int) -1;
		receiveResID = new QAsnUniResID();
		srvState = (int) -1;

	}

	/**
	 * Each identifier gets a new object and the byte array is copied element by element, so later
	 * changes to arg's array do not reach this instance.
	 */
	public QAsnEthSrvLoopDetectResponseRpt(QAsnEthSrvLoopDetectResponseRpt arg) {
		super();
		serviceKey = new QAsnUniResID(arg.serviceKey);
		startResID = new QAsnUniResID(arg.startResID);
		this.vlanID = arg.vlanID;
		this.detectResult = arg.detectResult;
		receiveResID = new QAsnUniResID(arg.receiveResID);
		this.srvState = arg.srvState;
		this.sequence = new byte[arg.sequence.length];
		System.arraycopy(arg.sequence, 0, this.sequence, 0, arg.sequence.length);
	}

	/**
	 * The order serviceKey, startResID, vlanID, detectResult, receiveResID, srvState, sequence is
	 * positional on the wire, and deserialize reads it back in the same order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.serviceKey.serialize(enc);
		this.startResID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.vlanID));
		enc.serializeInteger(BigInteger.valueOf(this.detectResult));
		this.receiveResID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.srvState));

		enc.serializeOctetString(this.sequence);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.serviceKey.deserialize(dec);
		this.startResID.deserialize(dec);
		// When the decoder returns null, vlanID keeps its prior value. A value beyond the int
		// range is cut to its low 32 bits by intValue.
		BigInteger vlanIDValue = dec.deserializeInteger();
		if (null != vlanIDValue) {
			this.vlanID = vlanIDValue.intValue();
		}

		BigInteger detectResultValue = dec.deserializeInteger();
		if (null != detectResultValue) {
			this.detectResult = detectResultValue.intValue();
		}

		this.receiveResID.deserialize(dec);
		BigInteger srvStateValue = dec.deserializeInteger();
		if (null != srvStateValue) {
			this.srvState = srvStateValue.intValue();
		}

		// The octet string is last, so finishedBy closes the sequence right after it.
		this.sequence = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Identifier fields print with indent + 2, integers print in decimal, and the sequence bytes
	 * go through FStruFormat. Only the last line has no comma.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("serviceKey = "); //$NON-NLS-1$
		this.serviceKey.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("startResID = "); //$NON-NLS-1$
		this.startResID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vlanID = "); //$NON-NLS-1$
		os.print(this.vlanID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("detectResult = "); //$NON-NLS-1$
		os.print(this.detectResult);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("receiveResID = "); //$NON-NLS-1$
		this.receiveResID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("srvState = "); //$NON-NLS-1$
		os.print(this.srvState);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("sequence = "); //$NON-NLS-1$
		os.print(FStruFormat.convertToString(sequence));
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
