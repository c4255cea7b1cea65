/*
 * Holds one set of protection group attributes as a flat record and converts it to and from an
 * encoded sequence through the Encoder and Decoder it is given, with a text dump for logs.
 * serialize writes three octet strings, eleven integers, the nested pair list and, when present,
 * the extension list. deserialize must read them back in exactly that order, so adding or moving a
 * field means editing both methods together. Integer fields start at -1, and deserialize keeps
 * that value whenever the decoder yields null for the slot. print and toString render the same
 * fields as an indented block.
 */
package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnATMProtectGroupAttr implements FStruct {		
	/**
	 * Left null by the no-argument constructor, as are strOwner and strNativeEmsName; the copy
	 * constructor needs all three non-null in its source, because it reads their lengths.
	 */
	public byte[] strUserLabel;

	public byte[] strOwner;

	public byte[] strNativeEmsName;

	/**
	 * Every integer field starts at -1, which stays in place when nothing is decoded for it;
	 * serialize writes whatever value is held, -1 included.
	 */
	public int protectType = -1;

	public int switchDirect = -1;

	public int useState = -1;

	public int srcSwitchType = -1;

	public int srcReversionMode = -1;

	public int srcHoldOffTime = -1;

	public int srcWtrTime = -1;

	public int snkSwitchType = -1;

	public int snkReversionMode = -1;

	public int snkHoldOffTime = -1;

	public int snkWtrTime = -1;

	/**
	 * Created empty up front, so serialize and print can use it without a null check; a freshly
	 * built instance encodes it as an empty list.
	 */
	public QAsnATMServiceProtectPairList servicePPList = new QAsnATMServiceProtectPairList();

	/**
	 * Optional: while null, it is left out of both the encoding and the printed output.
	 */
	public QAsnNVSList poExAttrList=null;

	/**
	 * Gives this instance its own byte arrays and its own pair list container, and copies the
	 * extension list only when the source has one.
	 */
	public QAsnATMProtectGroupAttr(QAsnATMProtectGroupAttr arg) {
		strUserLabel = new byte[arg.strUserLabel.length];
		System.arraycopy(arg.strUserLabel,0, this.strUserLabel,0, arg.strUserLabel.length);
		strOwner = new byte[arg.strOwner.length];
		System.arraycopy(arg.strOwner,0, this.strOwner,0, arg.strOwner.length);
		strNativeEmsName = new byte[arg.strNativeEmsName.length];
		System.arraycopy(arg.strNativeEmsName,0, this.strNativeEmsName,0, arg.strNativeEmsName.length);
		this.protectType = arg.protectType;
		this.switchDirect = arg.switchDirect;
		this.useState = arg.useState;
		this.srcSwitchType = arg.srcSwitchType;
		this.srcReversionMode = arg.srcReversionMode;
		this.srcHoldOffTime = arg.srcHoldOffTime;
		this.srcWtrTime = arg.srcWtrTime;
		this.snkSwitchType = arg.snkSwitchType;
		this.snkReversionMode = arg.snkReversionMode;
		this.snkHoldOffTime = arg.snkHoldOffTime;
		this.snkWtrTime = arg.snkWtrTime;
		// The new list holds the source's own pair objects, because
		// QAsnATMServiceProtectPairList's copy constructor adds the same references.
		this.servicePPList = new QAsnATMServiceProtectPairList(arg.servicePPList);
		if (arg.poExAttrList!=null)
			this.poExAttrList =  new QAsnNVSList(arg.poExAttrList);
	}
	
	public QAsnATMProtectGroupAttr() {
	}

	/**
	 * Opens a sequence, writes every field in declaration order and closes it with the number
	 * returned by serializeSequence; this order is the wire order deserialize expects.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(this.strUserLabel);

		enc.serializeOctetString(this.strOwner);

		enc.serializeOctetString(this.strNativeEmsName);

		// BigInteger.valueOf keeps the sign, so an unset field goes out as -1.
		enc.serializeInteger(BigInteger.valueOf(this.protectType));

		enc.serializeInteger(BigInteger.valueOf(this.switchDirect));

		enc.serializeInteger(BigInteger.valueOf(this.useState));

		enc.serializeInteger(BigInteger.valueOf(this.srcSwitchType));

		enc.serializeInteger(BigInteger.valueOf(this.srcReversionMode));

		enc.serializeInteger(BigInteger.valueOf(this.srcHoldOffTime));

		enc.serializeInteger(BigInteger.valueOf(this.srcWtrTime));

		enc.serializeInteger(BigInteger.valueOf(this.snkSwitchType));

		enc.serializeInteger(BigInteger.valueOf(this.snkReversionMode));

		enc.serializeInteger(BigInteger.valueOf(this.snkHoldOffTime));

		enc.serializeInteger(BigInteger.valueOf(this.snkWtrTime));

		this.servicePPList.serialize(enc);

		// The implicit tag is set right before the extension list so it applies to that element
		// only; deserialize checks for and sets the same tag built from (2,0).
		if(poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Fills this instance in place, so on a reused instance any integer slot the decoder returns
	 * null for keeps its earlier value.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.strUserLabel = dec.deserializeOctetString();
		this.strOwner = dec.deserializeOctetString();
		this.strNativeEmsName = dec.deserializeOctetString();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; the
		// same holds for every integer field below.
		BigInteger protectType = dec.deserializeInteger();
		if (null!=protectType) {
			this.protectType = protectType.intValue();
		}
		BigInteger switchDirect = dec.deserializeInteger();
		if (null!=switchDirect) {
			this.switchDirect = switchDirect.intValue();
		}
		BigInteger useState = dec.deserializeInteger();
		if (null!=useState) {
			this.useState = useState.intValue();
		}
		BigInteger srcSwitchType = dec.deserializeInteger();
		if (null!=srcSwitchType) {
			this.srcSwitchType = srcSwitchType.intValue();
		}
		BigInteger srcReversionMode = dec.deserializeInteger();
		if (null!=srcReversionMode) {
			this.srcReversionMode = srcReversionMode.intValue();
		}
		BigInteger srcHoldOffTime = dec.deserializeInteger();
		if (null!=srcHoldOffTime) {
			this.srcHoldOffTime = srcHoldOffTime.intValue();
		}
		BigInteger srcWtrTime = dec.deserializeInteger();
		if (null!=srcWtrTime) {
			this.srcWtrTime = srcWtrTime.intValue();
		}
		BigInteger snkSwitchType = dec.deserializeInteger();
		if (null!=snkSwitchType) {
			this.snkSwitchType = snkSwitchType.intValue();
		}
		BigInteger snkReversionMode = dec.deserializeInteger();
		if (null!=snkReversionMode) {
			this.snkReversionMode = snkReversionMode.intValue();
		}
		BigInteger snkHoldOffTime = dec.deserializeInteger();
		if (null!=snkHoldOffTime) {
			this.snkHoldOffTime = snkHoldOffTime.intValue();
		}
		BigInteger snkWtrTime = dec.deserializeInteger();
		if (null!=snkWtrTime) {
			this.snkWtrTime = snkWtrTime.intValue();
		}

		// Decodes into the existing list, so pairs are appended after any the list already holds.
		this.servicePPList.deserialize(dec);

		// The extension list is made and decoded only when isNextOptional returns false for this
		// tag; otherwise poExAttrList keeps its prior value, which is null on a new instance.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the header, then one 'name = value,' line per field indented by indent+2 spaces, and
	 * ends with indent spaces and '}' without a newline, so a caller can follow it on the same
	 * line. Byte arrays go through FStruFormat.convertToString, and the nested lists print
	 * themselves at indent+2.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("strUserLabel = ");
		os.print(FStruFormat.convertToString(this.strUserLabel));
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("strOwner = ");
		os.print(FStruFormat.convertToString(this.strOwner));
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("strNativeEmsName = ");
		os.print(FStruFormat.convertToString(this.strNativeEmsName));
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("protectType = ");
		os.print(this.protectType);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("switchDirect = ");
		os.print(this.switchDirect);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("useState = ");
		os.print(this.useState);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("srcSwitchType = ");
		os.print(this.srcSwitchType);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("srcReversionMode = ");
		os.print(this.srcReversionMode);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("srcHoldOffTime = ");
		os.print(this.srcHoldOffTime);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("srcWtrTime = ");
		os.print(this.srcWtrTime);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("snkSwitchType = ");
		os.print(this.snkSwitchType);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("snkReversionMode = ");
		os.print(this.snkReversionMode);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("snkHoldOffTime = ");
		os.print(this.snkHoldOffTime);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("snkWtrTime = ");
		os.print(this.snkWtrTime);
		os.println(',');


		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("servicePPList = ");
		// The nested list's header starts on this same line after 'servicePPList = ' and its
		// closing brace ends it.
		this.servicePPList.print(os,indent+2);
		os.println(',');

		if(this.poExAttrList != null) {
			for (int ii=0; ii < indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os,indent+2);
			os.println();
		}

		for (int ii=0; ii < indent; ii++) os.print(' ');
			// Runs once: only the space print belongs to the loop above.
			os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	/**
	 * Renders print(os, 0) into memory. Closing the PrintStream flushes it before the bytes become
	 * a String in the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
