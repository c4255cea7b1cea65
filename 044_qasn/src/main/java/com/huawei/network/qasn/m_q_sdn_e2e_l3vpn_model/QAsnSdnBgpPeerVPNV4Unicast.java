/*
 * Carries seven integer fields, two route policies and a byte-string name. serialize writes them
 * into one sequence and deserialize reads them back in the same order. An optional field is
 * written only when it is non-null, preceded by an implicit tag built from (2, n), where n runs 0
 * to 3 across poOperMask, poImportPolicy, poExportPolicy and poPeerGrpName. print and toString
 * render the same fields as indented text and skip any null optional ones.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBgpPeerVPNV4Unicast implements FStruct
{
	public BigInteger iUpe;
	public BigInteger iReflectClient;
	public BigInteger iNextHopLocal;
	/**
	 * Optional: null leaves it out of both the encoding and the printed text. The integer fields
	 * without this treatment must be non-null before print, which calls toString on them.
	 */
	public BigInteger poOperMask = null; 
	public BigInteger iPreferedVal;
	public QAsnSdnRoutePolicy poImportPolicy = null;
	public QAsnSdnRoutePolicy poExportPolicy = null;
	public byte[] poPeerGrpName = null; 
	public BigInteger poAdvCommunity;
	public BigInteger poNextHopInvariable;
	
	public QAsnSdnBgpPeerVPNV4Unicast()
	{
	
	}
	
	
	/**
	 * The policies and the name array get fresh copies, so editing the copy leaves arg untouched.
	 * The integer references are shared because BigInteger cannot change.
	 */
	public QAsnSdnBgpPeerVPNV4Unicast(QAsnSdnBgpPeerVPNV4Unicast arg)
	{
	
		iUpe = arg.iUpe;
	
		iReflectClient = arg.iReflectClient;
	
		iNextHopLocal = arg.iNextHopLocal;
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
	
	
		iPreferedVal = arg.iPreferedVal;
		if (arg.poImportPolicy != null) {
			poImportPolicy = new QAsnSdnRoutePolicy(arg.poImportPolicy);
		}
		if (arg.poExportPolicy != null) {
			poExportPolicy = new QAsnSdnRoutePolicy(arg.poExportPolicy);
		}
		if (arg.poPeerGrpName != null) {
			poPeerGrpName = new byte[arg.poPeerGrpName.length];
			System.arraycopy(arg.poPeerGrpName, 0, poPeerGrpName, 0, arg.poPeerGrpName.length);
		}
		
			poAdvCommunity = arg.poAdvCommunity;
		
			poNextHopInvariable = arg.poNextHopInvariable;
	}
	
	
	/**
	 * The write order here is the wire layout. Reordering a line or adding a field needs the
	 * matching change in deserialize, or decoding will misread every later field.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUpe);
		enc.serializeInteger(iReflectClient);
		enc.serializeInteger(iNextHopLocal);
		if (null != poOperMask) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poOperMask);
		}
		enc.serializeInteger(iPreferedVal);
		if (null != poImportPolicy) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poImportPolicy.serialize(enc);
		}
		if (null != poExportPolicy) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExportPolicy.serialize(enc);
		}
		if (null != poPeerGrpName) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poPeerGrpName);
		}
		
		enc.serializeInteger(poAdvCommunity);
		
		enc.serializeInteger(poNextHopInvariable);
		enc.finishedBy(seq_nr);
	}
	
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUpe = dec.deserializeInteger();
		iReflectClient = dec.deserializeInteger();
		iNextHopLocal = dec.deserializeInteger();
		// Each optional field is read only when isNextOptional reports false for its tag, and the
		// tag numbers must match those used in serialize. A field found absent keeps whatever
		// value the object already held.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poOperMask = dec.deserializeInteger();
		}
		
	
		iPreferedVal = dec.deserializeInteger();
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			poImportPolicy = new QAsnSdnRoutePolicy();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poImportPolicy.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			poExportPolicy = new QAsnSdnRoutePolicy();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poExportPolicy.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poPeerGrpName = dec.deserializeOctetString();
		}
		
	
		poAdvCommunity = dec.deserializeInteger();
	
	
		poNextHopInvariable = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	
	
	/**
	 * Each field line starts at indent + 2 spaces and ends with a comma, except the last, which
	 * ends with a newline. The closing brace sits at indent with no newline after it. With indent
	 * 0, a nested policy is printed at indent 2, so its own fields land at 4 spaces.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUpe = ");
		os.print(iUpe.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iReflectClient = ");
		os.print(iReflectClient.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNextHopLocal = ");
		os.print(iNextHopLocal.toString());
		os.println(',');
		if (null != poOperMask) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iPreferedVal = ");
		os.print(iPreferedVal.toString());
		os.println(',');
		if (null != poImportPolicy) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poImportPolicy = ");
			poImportPolicy.print(os, indent + 2);
			os.println(',');
		}
		if (null != poExportPolicy) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExportPolicy = ");
			poExportPolicy.print(os, indent + 2);
			os.println(',');
		}
		if (null != poPeerGrpName) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poPeerGrpName = ");
			os.print(FStruFormat.convertToString(poPeerGrpName));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("poAdvCommunity = ");
		os.print(poAdvCommunity.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("poNextHopInvariable = ");
		os.print(poNextHopInvariable.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	
	/**
	 * Renders print(os) into a byte buffer and returns it as a string decoded with the platform
	 * default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
