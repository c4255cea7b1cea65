/*
 * Holds a record keyed by oTNPKey: three byte-string labels, source and sink element ids, two
 * optional group keys, seven integer settings, an optional lsrID, a tunnel list, two optional
 * boxed integers and an optional hop list. serialize writes these fields as one fstru sequence in
 * declaration order. Each optional field is written only when non-null, under its own implicit tag
 * numbered 0 to 5 in field order. deserialize must read in exactly that order and uses the same
 * tags to find which optional fields are present. print lists the fields that are set, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_tnp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class  QAsnTNP implements FStruct
{
	
/**
 * Required object fields get empty instances so deserialize can fill them in place. Optional ones
 * start null, meaning absent. Every int starts at -1, and a null decoded integer leaves it there.
 */
public QAsnTNP()
	{
			oTNPKey = new QAsnUniResID();
			userLabel = null;
			aliasName = null;
			owner = null;
			iSrcNeID = -1; 
			iSinkNeID = -1; 
			oProtectedGroupA = null;
			oProtectedGroupB = null;
			iProtectionGroupType = -1; 
			iProtectionSchemeState = -1; 
			iReversionMode = -1; 
			iHoldOffTime = -1; 
			iSwitchMode = -1; 
			iSwitchPosition = -1; 
			iWtrTime = -1; 
			lsrID = null;
			oTunnellList = new QAsnTunnelList();
			apsFunction = null;
			poOperMask = null;
			poPgHopList = null;
	}
	

/**
 * Deep copy: arg's userLabel, aliasName and owner must be non-null, since their lengths are read
 * without a check. Optional fields are copied only when present and are otherwise set to null.
 */
public QAsnTNP(QAsnTNP arg)
	{
			oTNPKey = new QAsnUniResID(arg.oTNPKey);
			userLabel = new byte[arg.userLabel.length];
			System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
			aliasName = new byte[arg.aliasName.length];
			System.arraycopy(arg.aliasName, 0, aliasName, 0, arg.aliasName.length);
			owner = new byte[arg.owner.length];
			System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
			iSrcNeID = arg.iSrcNeID;
			iSinkNeID = arg.iSinkNeID;
			if (arg.oProtectedGroupA != null) {
				oProtectedGroupA = new QAsnUniResID(arg.oProtectedGroupA);
			} else {
				oProtectedGroupA = null;
			}
			if (arg.oProtectedGroupB != null) {
				oProtectedGroupB = new QAsnUniResID(arg.oProtectedGroupB);
			} else {
				oProtectedGroupB = null;
			}
			iProtectionGroupType = arg.iProtectionGroupType;
			iProtectionSchemeState = arg.iProtectionSchemeState;
			iReversionMode = arg.iReversionMode;
			iHoldOffTime = arg.iHoldOffTime;
			iSwitchMode = arg.iSwitchMode;
			iSwitchPosition = arg.iSwitchPosition;
			iWtrTime = arg.iWtrTime;
			if (arg.lsrID != null) {
				lsrID = new byte[arg.lsrID.length];
				System.arraycopy(arg.lsrID, 0, lsrID, 0,arg.lsrID.length);
			} else {
				lsrID = null;
			}
			oTunnellList = new QAsnTunnelList(arg.oTunnellList);
			if (arg.apsFunction != null) {
				// Integer objects cannot change, so sharing the reference gives the copy the same
				// value without tying the two objects together.
				apsFunction = arg.apsFunction; 
			} else {
				apsFunction = null; 
			}
			if (arg.poOperMask != null) {
				poOperMask = arg.poOperMask; 
			} else {
				poOperMask = null; 
			}
			if (arg.poPgHopList != null) {
				poPgHopList = new QAsnTNPHopList(arg.poPgHopList);
			} else {
				poPgHopList = null;
			}
	}
	

 public QAsnUniResID oTNPKey;
 public byte[] userLabel;
 public byte[] aliasName;
 public byte[] owner;
 public int iSrcNeID ;
 public int iSinkNeID ;
 public QAsnUniResID oProtectedGroupA;
 public QAsnUniResID oProtectedGroupB;
 public int iProtectionGroupType ;
 public int iProtectionSchemeState ;
 public int iReversionMode ;
 public int iHoldOffTime ;
 public int iSwitchMode ;
 public int iSwitchPosition ;
 public int iWtrTime ;
 public byte[] lsrID;
 public QAsnTunnelList oTunnellList;
 public Integer apsFunction; 
 public Integer poOperMask; 
 public QAsnTNPHopList poPgHopList;
	
public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr = enc.serializeSequence();
			// Fields are written in declaration order, and deserialize reads them in that same
			// order, so adding, removing or moving a field needs a matching change there.
			oTNPKey.serialize(enc);
			enc.serializeOctetString(userLabel);
			enc.serializeOctetString(aliasName);
			enc.serializeOctetString(owner);
		enc.serializeInteger(BigInteger.valueOf(iSrcNeID));
		enc.serializeInteger(BigInteger.valueOf(iSinkNeID));

		// Each optional field is preceded by setNextImplicit with its own second argument, from 0
		// for oProtectedGroupA to 5 for poPgHopList. The decoder checks these same tags, so two
		// fields must not share one.
		if (oProtectedGroupA != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oProtectedGroupA.serialize(enc);
		}

		if (oProtectedGroupB != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			oProtectedGroupB.serialize(enc);
		}

		enc.serializeInteger(BigInteger.valueOf(iProtectionGroupType));
		enc.serializeInteger(BigInteger.valueOf(iProtectionSchemeState));
		enc.serializeInteger(BigInteger.valueOf(iReversionMode));
		enc.serializeInteger(BigInteger.valueOf(iHoldOffTime));
		enc.serializeInteger(BigInteger.valueOf(iSwitchMode));
		enc.serializeInteger(BigInteger.valueOf(iSwitchPosition));
		enc.serializeInteger(BigInteger.valueOf(iWtrTime));

		if (lsrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(lsrID);
		}
				// oTunnellList has no tag and is always written, between lsrID and apsFunction.
				oTunnellList.serialize(enc);

		if (apsFunction != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(apsFunction.intValue()));
		}

		if (poOperMask != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		if (poPgHopList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poPgHopList.serialize(enc);
		}

	enc.finishedBy(seq_nr);
}
	

 public void deserialize(Decoder dec) throws FStruException
	{
	int seq_nr = dec.deserializeSequence();
			// Required nested objects decode into the instances the constructor made, whereas
			// optional ones get a new instance only once their tag is seen.
			oTNPKey.deserialize(dec);
			userLabel = dec.deserializeOctetString();
			aliasName = dec.deserializeOctetString();
			owner = dec.deserializeOctetString();
		// One BigInteger variable is reused for every plain integer. A null result keeps the
		// field's earlier value, such as -1 on a fresh object, and intValue keeps only the low 32
		// bits.
		BigInteger bi = dec.deserializeInteger();
		if (null !=  bi) iSrcNeID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null !=  bi) iSinkNeID = bi.intValue();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
		// A fresh instance is made only when the group is present, so an absent group leaves the
		// field as it was, which is null for a new object.
		oProtectedGroupA = new QAsnUniResID();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
			oProtectedGroupA.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
		oProtectedGroupB = new QAsnUniResID();
		dec.setNextImplicit(Decoder.buildTag(2, 1));
			oProtectedGroupB.deserialize(dec);
		}
		bi = dec.deserializeInteger();
		if (null !=  bi) iProtectionGroupType = bi.intValue();
		bi = dec.deserializeInteger();
		if (null !=  bi) iProtectionSchemeState = bi.intValue();
		bi = dec.deserializeInteger();
		if (null !=  bi) iReversionMode = bi.intValue();
		bi = dec.deserializeInteger();
		if (null !=  bi) iHoldOffTime = bi.intValue();
		bi = dec.deserializeInteger();
		if (null !=  bi) iSwitchMode = bi.intValue();
		bi = dec.deserializeInteger();
		if (null !=  bi) iSwitchPosition = bi.intValue();
		bi = dec.deserializeInteger();
		if (null !=  bi) iWtrTime = bi.intValue();

		// An absent lsrID keeps its previous value rather than being cleared.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			lsrID = dec.deserializeOctetString();
		}
				oTunnellList.deserialize(dec);

		if (!dec.isNextOptional(
			Decoder.buildTag(2, 3)))
		{
			// The field is set to 0 first, so a present field whose integer decodes as null ends
			// as 0, not null. For example, if the tag is seen and deserializeInteger returns null,
			// apsFunction is 0.
			apsFunction = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger tmpbi = dec.deserializeInteger();
			if (null != tmpbi) apsFunction = tmpbi.intValue();
		}

		if (!dec.isNextOptional(
			Decoder.buildTag(2, 4)))
		{
			// Same pattern as apsFunction: the tag alone makes poOperMask non-null, with 0 as its
			// default.
			poOperMask = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger tmpbi = dec.deserializeInteger();
			if (null != tmpbi) poOperMask = tmpbi.intValue();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
			{
				// As with the groups, a new hop list is made only when its tag is present, and it
				// is filled from the decoder.
				poPgHopList = new QAsnTNPHopList();
				dec.setNextImplicit(Decoder.buildTag(2, 5));
				poPgHopList.deserialize(dec);
			}

	// Closes the sequence opened at the start, using the number that deserializeSequence returned.
	dec.finishedBy(seq_nr);
}
/**
 * Optional fields are printed only when non-null, so the output shows exactly which ones serialize
 * would write. Each field line ends with a comma except the one for poPgHopList, the last field.
 */
public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("oTNPKey = ");
oTNPKey.print(os, indent + 2);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("userLabel = ");
os.print(FStruFormat.convertToString(userLabel));
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("aliasName = ");
os.print(FStruFormat.convertToString(aliasName));
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("owner = ");
os.print(FStruFormat.convertToString(owner));
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iSrcNeID = ");
os.print(iSrcNeID);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iSinkNeID = ");
os.print(iSinkNeID);
os.println(',');

										if (oProtectedGroupA != null)
										{
									for (int ii = 0; ii < indent + 2; ii++) {
									os.print(' ');
										}
									os.print("oProtectedGroupA = ");
									oProtectedGroupA.print(os, indent + 2);
									os.println(',');
									}
				

										if (oProtectedGroupB != null)
										{
									for (int ii = 0; ii < indent + 2; ii++) {
									os.print(' ');
										}
									os.print("oProtectedGroupB = ");
									oProtectedGroupB.print(os, indent + 2);
									os.println(',');
									}
				
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iProtectionGroupType = ");
os.print(iProtectionGroupType);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iProtectionSchemeState = ");
os.print(iProtectionSchemeState);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iReversionMode = ");
os.print(iReversionMode);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iHoldOffTime = ");
os.print(iHoldOffTime);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iSwitchMode = ");
os.print(iSwitchMode);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iSwitchPosition = ");
os.print(iSwitchPosition);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iWtrTime = ");
os.print(iWtrTime);
os.println(',');

										if (lsrID != null)
										{
									for (int ii = 0; ii < indent + 2; ii++) {
									os.print(' ');
										}
									os.print("lsrID = ");
									os.print(FStruFormat.convertToString(lsrID));
									os.println(',');
									}
				
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("oTunnellList = ");
oTunnellList.print(os, indent + 2);
os.println(',');

		// Boxed integers are printed through toString, which gives plain decimal text.
		if (apsFunction != null)
	{
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
	os.print("apsFunction = ");
	os.print(apsFunction.toString());
	os.println(',');
	}

		if (poOperMask != null)
	{
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
	os.print("poOperMask = ");
	os.print(poOperMask.toString());
	os.println(',');
	}

		if (poPgHopList != null)
{
for (int ii = 0; ii < indent + 2; ii++) {
	os.print(' ');
}
os.print("poPgHopList = ");
poPgHopList.print(os, indent + 2);
os.println();
}
	
	// The closing brace is printed at the caller's indent, the same column where the enclosing
	// print wrote this field's name.
	for (int ii = 0; ii < indent; ii++) {
		os.print(' ');
	}
	os.print('}');
}
public void print(PrintStream os) {
	print(os, 0);
}

/**
 * Prints with indent 0 into a byte buffer. Closing the stream flushes it, and the bytes become
 * text in the platform default charset.
 */
public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	this.print(ps);
	ps.close();
	return baos.toString();
}
}
