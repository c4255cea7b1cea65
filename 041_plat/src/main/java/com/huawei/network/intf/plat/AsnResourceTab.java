/*
 * Describes one resource entry: a DN byte string, three integers for main type, sub type and
 * number, then an optional attribute list and an optional whole label. The mandatory fields are
 * coded first, in a fixed order. Each optional field is written only when non-null, under its own
 * implicit tag, which deserialize probes before reading. print and toString show the same fields
 * and leave out absent optional ones.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceTab implements net.quarania.fstru.FStruct {

	
	public byte[] aResDN;
	public java.math.BigInteger iResMainType;
	public java.math.BigInteger iResSubType;
	public java.math.BigInteger iResNumber;
	public AsnResourceTabSeqOf aResAttrTab;
	public byte[] wholeLabel;
	
	
	public AsnResourceTab()
	{
		aResAttrTab = null;
		wholeLabel = null;
	}
	
	
	/**
	 * Deep copy: both byte arrays are cloned and the attribute list is rebuilt by its copy
	 * constructor. The BigInteger fields are shared because they are immutable. arg.aResDN must be
	 * non-null.
	 */
	public AsnResourceTab(AsnResourceTab arg)
	{
		aResDN = new byte[arg.aResDN.length];
		java.lang.System.arraycopy(arg.aResDN, 0, aResDN , 0, arg.aResDN.length);
		iResMainType = arg.iResMainType;
		iResSubType = arg.iResSubType;
		iResNumber = arg.iResNumber;
		if (arg.aResAttrTab != null) {
			aResAttrTab = new AsnResourceTabSeqOf(arg.aResAttrTab);
		} else {
			aResAttrTab = null;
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
		// The optional elements carry distinct tags, (2, 0) and (2, 1), so the decoder can tell
		// which one is present when the other is left out.
		if (aResAttrTab != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			aResAttrTab.serialize(enc);
		}
		if (wholeLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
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
		// Each probe uses the tag used when encoding. With only wholeLabel present, the (2, 0)
		// probe reports absent and aResAttrTab stays null. The (2, 1) probe then finds the label.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			aResAttrTab = new AsnResourceTabSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			aResAttrTab.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			wholeLabel = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	
	
	public void print(java.io.PrintStream os, int indent)
	{ 
		// For indent 0, field lines start with two spaces and the closing brace with none; nested
		// lists print at indent+2 so their braces line up under the field name.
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
