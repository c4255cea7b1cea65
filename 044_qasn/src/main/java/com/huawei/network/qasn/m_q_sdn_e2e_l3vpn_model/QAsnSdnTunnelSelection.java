/*
 * Holds one tunnel selection record with two required integers and ten optional fields, and
 * converts it to and from the encoded form through the Encoder and Decoder passed in. serialize
 * and deserialize walk the fields in the same fixed order, so they must be changed together
 * whenever a field is added, removed or moved. An optional field that is null is left out of the
 * encoding, and on decoding a field whose tag is not found keeps its current value. print writes
 * an indented text dump that nested types extend by calling their own print with a larger indent,
 * and toString captures that dump as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelSelection implements FStruct {
	public QAsnSdnTunnelSelection() {
	}

	/**
	 * Builds a copy of arg, which must not be null. Byte arrays get fresh arrays with the same
	 * contents, and nested record types are rebuilt through their one-argument constructors.
	 * BigInteger fields share the same instance, which is fine because BigInteger is immutable.
	 * Null optional fields in arg stay null here.
	 */
	public QAsnSdnTunnelSelection(QAsnSdnTunnelSelection arg){
		this.iNEID = arg.iNEID;

		this.type = arg.type;

		if (arg.iVrID != null) {
			this.iVrID = arg.iVrID;
		}

		if (arg.poTnlPolicy != null) {
			this.poTnlPolicy = new byte[arg.poTnlPolicy.length];
			System.arraycopy(arg.poTnlPolicy,0,this.poTnlPolicy,0,arg.poTnlPolicy.length);
		}

		if (arg.poTnlVpnBinding != null) {
			this.poTnlVpnBinding = new QAsnSdnTunnelVpnBinding(arg.poTnlVpnBinding);
		}

		if (arg.poTnlKey != null) {
			this.poTnlKey = new QAsnUniResID(arg.poTnlKey);
		}

		if (arg.poTnlDynSel != null) {
			this.poTnlDynSel = new QAsnSdnTunnelDynSel(arg.poTnlDynSel);
		}

		if (arg.poTnlPolicyAttr != null) {
			this.poTnlPolicyAttr = new QAsnSdnTnlPolicyAttr(arg.poTnlPolicyAttr);
		}

		if (arg.poPeerNeId != null) {
			this.poPeerNeId = arg.poPeerNeId;
		}

		if (arg.poEgressTnlKey != null) {
			this.poEgressTnlKey = new QAsnUniResID(arg.poEgressTnlKey);
		}

		if (arg.poTnlName != null) {
			this.poTnlName = new byte[arg.poTnlName.length];
			System.arraycopy(arg.poTnlName,0,this.poTnlName,0,arg.poTnlName.length);
		}

		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}

	}
	/**
	 * iNEID and type are required: serialize writes them with no null check, and print calls
	 * toString on them, so both must be set before either method is used.
	 */
	public BigInteger iNEID;	
	public BigInteger type;	
	/**
	 * Every field from here on is optional, and null means absent. Each one has a fixed tag index
	 * in declaration order, from 0 for iVrID to 9 for poOperMask, and serialize and deserialize
	 * must agree on it.
	 */
	public BigInteger iVrID = null;
	public byte [] poTnlPolicy = null;
	public QAsnSdnTunnelVpnBinding poTnlVpnBinding = null;
	public QAsnUniResID poTnlKey = null;
	public QAsnSdnTunnelDynSel poTnlDynSel = null;
	public QAsnSdnTnlPolicyAttr poTnlPolicyAttr = null;
	public BigInteger poPeerNeId = null;
	public QAsnUniResID poEgressTnlKey = null;
	public byte [] poTnlName = null;
	public BigInteger poOperMask = null;

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here is handed back to finishedBy at the end to close this record,
		// and every field written in between belongs to it.
		int seq_nr = enc.serializeSequence();
		{
			enc.serializeInteger(iNEID);
		}
		{
			enc.serializeInteger(type);
		}
		// For each optional field, setNextImplicit is called just before the write it goes with,
		// using the tag built from 2 and that field's index. A null field writes nothing at all.
		if (iVrID != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(iVrID);
		}
		if (poTnlPolicy != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poTnlPolicy);
		}
		if (poTnlVpnBinding != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poTnlVpnBinding.serialize(enc);
		}
		if (poTnlKey != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poTnlKey.serialize(enc);
		}
		if (poTnlDynSel != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poTnlDynSel.serialize(enc);
		}
		if (poTnlPolicyAttr != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poTnlPolicyAttr.serialize(enc);
		}
		if (poPeerNeId != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(poPeerNeId);
		}
		if (poEgressTnlKey != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			poEgressTnlKey.serialize(enc);
		}
		if (poTnlName != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(poTnlName);
		}
		if (poOperMask != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(poOperMask);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reads fields in exactly the order serialize wrote them, so any mismatch in order or tag
		// index between the two methods misreads the input.
		int seq_nr = dec.deserializeSequence();
		{
			iNEID=dec.deserializeInteger();
		}
		{
			type=dec.deserializeInteger();
		}
		// A field is read only when isNextOptional returns false for its tag. Otherwise it keeps
		// its current value, which is null on a fresh object but may be stale on an object that
		// was already filled.
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			iVrID=dec.deserializeInteger();
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poTnlPolicy=dec.deserializeOctetString();
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// The nested record is created first so that setNextImplicit sits directly before the
			// nested deserialize call, mirroring the order in serialize.
			poTnlVpnBinding = new QAsnSdnTunnelVpnBinding();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poTnlVpnBinding.deserialize(dec);
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poTnlKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poTnlKey.deserialize(dec);
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poTnlDynSel = new QAsnSdnTunnelDynSel();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poTnlDynSel.deserialize(dec);
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poTnlPolicyAttr = new QAsnSdnTnlPolicyAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poTnlPolicyAttr.deserialize(dec);
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poPeerNeId=dec.deserializeInteger();
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poEgressTnlKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poEgressTnlKey.deserialize(dec);
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poTnlName=dec.deserializeOctetString();
		}
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			poOperMask=dec.deserializeInteger();
		}
		// Closes the record opened by deserializeSequence, using the same sequence number.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the opening brace with no leading spaces because the caller has already placed the
	 * cursor. Each present field goes on its own line indented by indent+2, and the closing brace
	 * is indented by indent with no newline after it, leaving the separator to the caller. For
	 * indent 2, field lines start with four spaces and the brace with two. Nested records are
	 * printed with indent+2, so their fields sit two spaces deeper.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		{
			os.println('{'+" -- SEQUENCE --");
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("iNEID = ");
					os.print(iNEID.toString());
			os.println(',');
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("type = ");
					os.print(type.toString());
			os.println(',');
			if (iVrID != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("iVrID = ");
					os.print(iVrID.toString());
					os.println(',');
			}
			if (poTnlPolicy != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poTnlPolicy = ");
						os.print(FStruFormat.convertToString(poTnlPolicy));
					os.println(',');
			}
			if (poTnlVpnBinding != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poTnlVpnBinding = ");
					poTnlVpnBinding.print(os, indent+2);
					os.println(',');
			}
			if (poTnlKey != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poTnlKey = ");
					poTnlKey.print(os, indent+2);
					os.println(',');
			}
			if (poTnlDynSel != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poTnlDynSel = ");
					poTnlDynSel.print(os, indent+2);
					os.println(',');
			}
			if (poTnlPolicyAttr != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poTnlPolicyAttr = ");
					poTnlPolicyAttr.print(os, indent+2);
					os.println(',');
			}
			if (poPeerNeId != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poPeerNeId = ");
					os.print(poPeerNeId.toString());
					os.println(',');
			}
			if (poEgressTnlKey != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poEgressTnlKey = ");
					poEgressTnlKey.print(os, indent+2);
					os.println(',');
			}
			if (poTnlName != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poTnlName = ");
						os.print(FStruFormat.convertToString(poTnlName));
					os.println(',');
			}
			// poOperMask is the last field, so its line ends with a plain newline instead of a
			// comma. When poOperMask is null, the line before the closing brace keeps its trailing
			// comma.
			if (poOperMask != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poOperMask = ");
					os.print(poOperMask.toString());
					os.println();
			}
			for (ii=0; ii<indent; ++ii)
				os.print(' ');
			os.print('}');
		}
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Captures print(os, 0) in memory. Closing the PrintStream flushes it before the bytes are
	 * turned into a String using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
