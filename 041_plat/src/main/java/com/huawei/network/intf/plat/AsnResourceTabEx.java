/*
 * Extends the plain resource entry with an optional list of device maintenance records, giving
 * three optional fields after the DN and the three integers. The optional fields are tagged (2,
 * 0), (2, 1) and (2, 2) in that order. serialize writes each one only when non-null, and
 * deserialize probes the same tags in the same order, so the two methods must change together.
 * print and toString list the same fields and leave out the absent ones.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceTabEx implements net.quarania.fstru.FStruct {

	
	public byte[] aResDN;
	public java.math.BigInteger iResMainType;
	public java.math.BigInteger iResSubType;
	public java.math.BigInteger iResNumber;
	public AsnResourceTabExSeqOf aResAttrTab;
	public AsnResourceTabExSeqOf1 aMaintainInfoTab;
	public byte[] wholeLabel;
	
	
	public AsnResourceTabEx()
	{
		aResAttrTab = null;
		aMaintainInfoTab = null;
		wholeLabel = null;
	}
	
	
	/**
	 * Byte arrays are cloned and both lists are rebuilt through their own copy constructors;
	 * BigInteger fields are shared as immutable values. arg.aResDN must be non-null.
	 */
	public AsnResourceTabEx(AsnResourceTabEx arg)
	{
		aResDN = new byte[arg.aResDN.length];
		java.lang.System.arraycopy(arg.aResDN, 0, aResDN , 0, arg.aResDN.length);
		iResMainType = arg.iResMainType;
		iResSubType = arg.iResSubType;
		iResNumber = arg.iResNumber;
		if (arg.aResAttrTab != null) {
			aResAttrTab = new AsnResourceTabExSeqOf(arg.aResAttrTab);
		} else {
			aResAttrTab = null;
		}
		if (arg.aMaintainInfoTab != null) {
			aMaintainInfoTab = new AsnResourceTabExSeqOf1(arg.aMaintainInfoTab);
		} else {
			aMaintainInfoTab = null;
		}
		if (arg.wholeLabel != null) {
			wholeLabel = new byte[arg.wholeLabel.length];
			java.lang.System.arraycopy(arg.wholeLabel, 0, wholeLabel , 0, arg.wholeLabel.length);
		} else {
			wholeLabel = null;
		}
	}
	
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(aResDN);
		enc.serializeInteger(iResMainType);
		enc.serializeInteger(iResSubType);
		enc.serializeInteger(iResNumber);
		// Optional fields keep their declared order on the wire; reordering them here without
		// doing the same in deserialize makes the probes miss their tags.
		if (aResAttrTab != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			aResAttrTab.serialize(enc);
		}
		if (aMaintainInfoTab != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			aMaintainInfoTab.serialize(enc);
		}
		if (wholeLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(wholeLabel);
		}
		enc.finishedBy(seq_nr);
	}
	
	
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		aResDN = dec.deserializeOctetString();
		iResMainType = dec.deserializeInteger();
		iResSubType = dec.deserializeInteger();
		iResNumber = dec.deserializeInteger();
		// Trace: if only aMaintainInfoTab was encoded, the (2, 0) probe reports absent and
		// aResAttrTab stays null. The (2, 1) probe then succeeds and the list is decoded. The (2,
		// 2) probe reports absent, so wholeLabel stays null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			aResAttrTab = new AsnResourceTabExSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			aResAttrTab.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			aMaintainInfoTab = new AsnResourceTabExSeqOf1();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			aMaintainInfoTab.deserialize(dec);
		}
		// The label is read as a plain octet string under the implicit (2, 2) tag, with no nested
		// structure.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			wholeLabel = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	
	
	public void print(java.io.PrintStream os, int indent)
	{ 
		// Mandatory fields always print; each optional one adds a line only when non-null, and
		// nested lists receive indent+2 so their contents sit one level deeper.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii<indent+2; ii++) os.print(' ');
		os.print("aResDN = ");
		os.print(net.quarania.util.FStruFormat.convertToString(aResDN));
		os.println(',');
		for (int ii = 0; ii<indent+2; ii++) os.print(' ');
		os.print("iResMainType = ");
		os.print(iResMainType.toString());
		os.println(',');
		for (int ii = 0; ii<indent+2; ii++) os.print(' ');
		os.print("iResSubType = ");
		os.print(iResSubType.toString());
		os.println(',');
		for (int ii = 0; ii<indent+2; ii++) os.print(' ');
		os.print("iResNumber = ");
		os.print(iResNumber.toString());
		os.println(',');
		if (aResAttrTab != null) {
			for (int ii = 0; ii<indent+2; ii++) os.print(' ');
			os.print("aResAttrTab = ");
			aResAttrTab.print(os, indent+2);
			os.println(',');
		}
		if (aMaintainInfoTab != null) {
			for (int ii = 0; ii<indent+2; ii++) os.print(' ');
			os.print("aMaintainInfoTab = ");
			aMaintainInfoTab.print(os, indent+2);
			os.println(',');
		}
		if (wholeLabel != null) {
			for (int ii = 0; ii<indent+2; ii++) os.print(' ');
			os.print("wholeLabel = ");
			os.print(net.quarania.util.FStruFormat.convertToString(wholeLabel));
			os.println();
		}
		for (int ii = 0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	
	
	public void print(java.io.PrintStream os)
	{
		print(os, 0); 
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
