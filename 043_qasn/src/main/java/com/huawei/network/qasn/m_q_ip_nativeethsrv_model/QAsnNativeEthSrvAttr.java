/*
 * Holds the attribute block of an Ethernet service (three integer settings, an optional integer,
 * an error-info record and optional extra name/value attributes) and converts it to and from the
 * Encoder/Decoder stream. serialize and deserialize must visit fields in the Javadoc schema order,
 * where the optional poOperBit [0] sits between tagrole and the required poResult. print and
 * toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** <pre>
QAsnNativeEthSrvAttr ::= SEQUENCE {
	mtu  INTEGER ,
	bpdu  INTEGER ,
	tagrole  INTEGER ,
	poOperBit  [0]  INTEGER  OPTIONAL ,
	poResult  QAsnErrInfo ,
	poExAttrList  [1]  QAsnNVSList  OPTIONAL 
} </pre> */

public class QAsnNativeEthSrvAttr
implements FStruct
{
	public int mtu;
	public int bpdu;
	public int tagrole;
	public Integer poOperBit;
	public QAsnErrInfo poResult;
	public QAsnNVSList poExAttrList;

	/**
	 * The three integers read -1 until they are set or decoded. poResult is required, so it is
	 * created empty, while both optional fields start null.
	 */
	public QAsnNativeEthSrvAttr() {
		mtu = -1;
		bpdu = -1;
		tagrole = -1;
		poOperBit = null;
		poResult = new QAsnErrInfo();
		poExAttrList = null;
	}

	/**
	 * poResult and poExAttrList are copied into new objects, and the Integer is shared because it
	 * is immutable. arg.poResult must be non-null because it is copied unconditionally.
	 */
	public QAsnNativeEthSrvAttr(QAsnNativeEthSrvAttr arg) {
		mtu = arg.mtu;
		bpdu = arg.bpdu;
		tagrole = arg.tagrole;
		if(arg.poOperBit != null) {
			poOperBit = arg.poOperBit;
		}
		poResult = new QAsnErrInfo(arg.poResult);
		if(arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	
	/**
	 * Tags [0] and [1] are applied with setNextImplicit to the optional values only. poResult goes
	 * out with its own tag between them.
	 */
	public void serialize(Encoder enc)
	throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(mtu));
		enc.serializeInteger(BigInteger.valueOf(bpdu));
		enc.serializeInteger(BigInteger.valueOf(tagrole));
		if (poOperBit != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
		}
		poResult.serialize(enc);
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	
	/**
	 * Integers whose decoded value is null keep their prior values (-1 when fresh). poResult is
	 * decoded into the existing object, so it must be non-null here.
	 */
	public void deserialize(Decoder dec)
	throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger mtuValue = dec.deserializeInteger();
		if(null != mtuValue) mtu = mtuValue.intValue();
		BigInteger bpduValue = dec.deserializeInteger();
		if(null != bpduValue) bpdu = bpduValue.intValue();
		BigInteger tagroleValue = dec.deserializeInteger();
		if(null != tagroleValue) tagrole = tagroleValue.intValue();
		// When the [0] field is read, poOperBit is set to 0 first and stays 0 if the decoder
		// returns no value.
		if(dec.isNextOptional(Decoder.buildTag(2,0)) != true) {
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger poOperBitValue = dec.deserializeInteger();
			if(null != poOperBitValue) poOperBit = poOperBitValue.intValue();
		}
		poResult.deserialize(dec);
		if(dec.isNextOptional(Decoder.buildTag(2,1)) != true) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	
	/**
	 * Follows the same layout as the other generated types: fields at indent+2, nested values
	 * printed with indent+2, and the closing brace at indent.
	 */
	public void print(PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("mtu = ");
		os.print(mtu);
		os.println(',');
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("bpdu = ");
		os.print(bpdu);
		os.println(',');
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("tagrole = ");
		os.print(tagrole);
		os.println(',');
		if(poOperBit != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poOperBit = ");
		os.print(poOperBit.toString());
		os.println(',');
		}
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poResult = ");
		poResult.print(os, indent+2);
		os.println(',');
		if(poExAttrList != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poExAttrList = ");
		poExAttrList.print(os, indent+2);
		os.println();
		}
		for(int ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	
	public void print(PrintStream os) {
		print(os, 0);
	}

	
	/**
	* Returns the string representation of 
	* generated Object of this ASN Type
	* @return ASN.1 string representation of this Object
	*/
	public String toString() {
		// close flushes the PrintStream before the bytes are turned into a String.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
