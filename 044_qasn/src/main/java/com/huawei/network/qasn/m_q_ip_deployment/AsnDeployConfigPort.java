/*
 * Describes one port configuration: a port type, a start and an end port name, a duplex type, an
 * administrative state, and two optional integers. serialize and deserialize visit the members in
 * the same order. They hand the three enumerated members to those members' own methods and put
 * each optional integer under its own implicit tag. print nests the enumerated members' output
 * inside this record's indented block.
 */
package com.huawei.network.qasn.m_q_ip_deployment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDeployConfigPort implements FStruct {

	/**
	 * The three enumerated members start as fresh objects holding 0, so deserialize can fill them
	 * in place and a no-arg instance never has them null.
	 */
	public AsnDeployPortTypeEnum iPortType = new AsnDeployPortTypeEnum();
	public byte[] strStartPortName;
	public byte[] strEndPortName;
	public AsnDeployDuplxTypeEnum iDuplexType = new AsnDeployDuplxTypeEnum();
	public AsnDeployPortAdminStateEnum iAadminState = new AsnDeployPortAdminStateEnum();
	public BigInteger poiStartVlan = null;
	public BigInteger poiVlanStep = null;

	public AsnDeployConfigPort() {
	}

	/** Copy constructor. */
	public AsnDeployConfigPort(AsnDeployConfigPort original) {
		// Enumerated members are copied into new objects and both name arrays into fresh buffers;
		// both name arrays must be non-null, since their lengths are read.
		iPortType = new AsnDeployPortTypeEnum(original.iPortType);
		strStartPortName = new byte[original.strStartPortName.length];
		System.arraycopy(original.strStartPortName, 0, strStartPortName, 0, original.strStartPortName.length);
		strEndPortName = new byte[original.strEndPortName.length];
		System.arraycopy(original.strEndPortName, 0, strEndPortName, 0, original.strEndPortName.length);
		iDuplexType = new AsnDeployDuplxTypeEnum(original.iDuplexType);
		iAadminState = new AsnDeployPortAdminStateEnum(original.iAadminState);
		if (original.poiStartVlan != null) {
			poiStartVlan = original.poiStartVlan;
		}
		if (original.poiVlanStep != null) {
			poiVlanStep = original.poiVlanStep;
		}
	}
	public void serialize(Encoder encoder) throws FStruException {
		int seq_nr            = encoder.serializeSequence();
		iPortType.serialize(encoder);
		encoder.serializeOctetString(strStartPortName);
		encoder.serializeOctetString(strEndPortName);
		iDuplexType.serialize(encoder);
		iAadminState.serialize(encoder);
		// The two optionals get distinct tags, (2, 0) and (2, 1), so either can be present without
		// the other. Each is written only when non-null.
		if (poiStartVlan != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			encoder.serializeInteger(poiStartVlan);
		}
		if (poiVlanStep != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 1));
			encoder.serializeInteger(poiVlanStep);
		}
		encoder.finishedBy(seq_nr);
	}
	public void deserialize(Decoder decoder) throws FStruException {
		int seq_nr          = decoder.deserializeSequence();
		iPortType.deserialize(decoder);
		strStartPortName    = decoder.deserializeOctetString();
		strEndPortName      = decoder.deserializeOctetString();
		iDuplexType.deserialize(decoder);
		iAadminState.deserialize(decoder);
		// Each optional is checked in the order it was written. An absent value leaves its field
		// unchanged, which is null on a fresh object.
		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			poiStartVlan = decoder.deserializeInteger();
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
			decoder.setNextImplicit(Decoder.buildTag(2, 1));
			poiVlanStep = decoder.deserializeInteger();
		}
		decoder.finishedBy(seq_nr);
	}
	public void print(PrintStream out, int level) {
		out.println("{ -- SEQUENCE --");
		// -- iPortType
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("iPortType = ");
		// Enumerated members print their raw number through their own print, which receives
		// level+2 so any nested output lines up with this record's fields.
		iPortType.print(out,level+2);
		out.println(',');
		// -- strStartPortName
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("strStartPortName = ");
		out.print(FStruFormat.convertToString(strStartPortName));
		out.println(',');
		// -- strEndPortName
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("strEndPortName = ");
		out.print(FStruFormat.convertToString(strEndPortName));
		out.println(',');
		// -- iDuplexType
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("iDuplexType = ");
		iDuplexType.print(out,level+2);
		out.println(',');
		// -- iAadminState
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("iAadminState = ");
		iAadminState.print(out,level+2);
		out.println(',');
		// -- poiStartVlan
		if (poiStartVlan != null) {
			for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
			out.print("poiStartVlan = ");
			out.print(poiStartVlan.toString());
			out.println(',');
		}
		// -- poiVlanStep
		if (poiVlanStep != null) {
			for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
			out.print("poiVlanStep = ");
			out.print(poiVlanStep.toString());
			out.println();
		}
		for (int ii=0; ii<level; ii++ ) {out.print(' ');};
		out.print('}');
	}
	public void print(PrintStream out) {
		print(out,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream            out  = new PrintStream(baos);
		print(out);
		out.close();
		return baos.toString();
	}
}
