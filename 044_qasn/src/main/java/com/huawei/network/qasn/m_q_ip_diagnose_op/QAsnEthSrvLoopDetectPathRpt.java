/*
 * Carries a path report of three resource identifiers, three integers and an octet string, and
 * converts it to and from the encoder stream as one sequence. serialize and deserialize walk the
 * fields in the same interleaved order, and the integers pass through BigInteger on both sides.
 * Integer fields start at -1 and are overwritten only when the decoder yields a value, so a reused
 * instance can keep earlier values. print and toString give an indented text form of the same
 * fields.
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

public class QAsnEthSrvLoopDetectPathRpt implements FStruct {

	public QAsnUniResID serviceKey;

	public int vlanID;

	public int importValid;

	public QAsnUniResID importResID;

	public int exportValid;

	public QAsnUniResID exportResID;

	public byte[] macAddress;

	/**
	 * Each int starts at -1. macAddress stays null, and the copy constructor reads its length, so
	 * it must be set before an instance is copied.
	 */
	public QAsnEthSrvLoopDetectPathRpt() {
		super();
		serviceKey = new QAsnUniResID();
		vlanID = (int) -1;
		importValid = (int) -1;
		importResID = new QAsnUniResID();
		exportValid = (int) -1;
		exportResID = new QAsnUniResID();

	}

	public QAsnEthSrvLoopDetectPathRpt(QAsnEthSrvLoopDetectPathRpt arg) {
		super();
		serviceKey = new QAsnUniResID(arg.serviceKey);
		this.vlanID = arg.vlanID;
		this.importValid = arg.importValid;
		importResID = new QAsnUniResID(arg.importResID);
		this.exportValid = arg.exportValid;
		exportResID = new QAsnUniResID(arg.exportResID);
		this.macAddress = new byte[arg.macAddress.length];
		System.arraycopy(arg.macAddress, 0, this.macAddress, 0, arg.macAddress.length);
	}

	/**
	 * Integers are widened to BigInteger for the encoder. This write order must match the read
	 * order in deserialize field for field, because the two are positional.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.serviceKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.vlanID));
		enc.serializeInteger(BigInteger.valueOf(this.importValid));
		this.importResID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.exportValid));
		this.exportResID.serialize(enc);

		enc.serializeOctetString(this.macAddress);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.serviceKey.deserialize(dec);
		// A null result leaves the current value in place, which is -1 on a fresh object. intValue
		// keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
		BigInteger vlanIDValue = dec.deserializeInteger();
		if (null != vlanIDValue) {
			this.vlanID = vlanIDValue.intValue();
		}

		BigInteger importValidValue = dec.deserializeInteger();
		if (null != importValidValue) {
			this.importValid = importValidValue.intValue();
		}

		this.importResID.deserialize(dec);
		BigInteger exportValidValue = dec.deserializeInteger();
		if (null != exportValidValue) {
			this.exportValid = exportValidValue.intValue();
		}

		this.exportResID.deserialize(dec);

		// The decoded array replaces the field's reference outright, so any array held before is
		// no longer attached to this object.
		this.macAddress = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 4, the header is printed as is, field lines start after 6 spaces, nested
	 * identifiers print with indent 6, and the closing brace follows 4 spaces. Only the macAddress
	 * line lacks a trailing comma, because it is last.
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
		os.print("vlanID = "); //$NON-NLS-1$
		os.print(this.vlanID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("importValid = "); //$NON-NLS-1$
		os.print(this.importValid);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("importResID = "); //$NON-NLS-1$
		this.importResID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("exportValid = "); //$NON-NLS-1$
		os.print(this.exportValid);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("exportResID = "); //$NON-NLS-1$
		this.exportResID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("macAddress = "); //$NON-NLS-1$
		os.print(FStruFormat.convertToString(macAddress));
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
