/*
 * Holds one Ethernet service record as a tagged sequence of fields and moves it to and from an
 * Encoder/Decoder stream. serialize and deserialize walk the fields in the order of the schema in
 * the Javadoc below, so the two methods and that schema must change together. Nested fields (key,
 * both port lists, attributes, error info, name/value list) hand encoding, decoding and printing
 * down to their own types. Optional fields are boxed or object references where null means absent.
 * print renders an indented text form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** <pre>
QAsnNativeEthSrv ::= SEQUENCE {
	srvKey  QAsnUniResID ,
	srvName  OCTET  STRING ,
	srvMode  [0]  INTEGER  OPTIONAL ,
	uniList  QAsnNativeEthSrvPortList ,
	nniList  QAsnNativeEthSrvPortList ,
	attr  QAsnNativeEthSrvAttr ,
	deployed  INTEGER ,
	poUserLabel  [1]  OCTET  STRING  OPTIONAL ,
	poResult  [2]  QAsnErrInfo  OPTIONAL ,
	poOperBit  [3]  INTEGER  OPTIONAL ,
	poExAttrList  [4]  QAsnNVSList  OPTIONAL 
} </pre> */

public class QAsnNativeEthSrv
implements FStruct
{
	public QAsnUniResID srvKey;
	public byte [] srvName;
	/**
	 * Optional fields here and below use null for absent: serialize skips a null one, and print
	 * leaves it out.
	 */
	public Integer srvMode;
	public QAsnNativeEthSrvPortList uniList;
	public QAsnNativeEthSrvPortList nniList;
	public QAsnNativeEthSrvAttr attr;
	/**
	 * Required primitive; it stays -1 until it is assigned or decoded, and serialize writes
	 * whatever it holds.
	 */
	public int deployed;
	public byte [] poUserLabel;
	public QAsnErrInfo poResult;
	public Integer poOperBit;
	public QAsnNVSList poExAttrList;

	/**
	 * Required nested fields start as empty objects so deserialize can fill them in place. srvName
	 * is the one required field left null, and serialize hands it to the encoder as is.
	 */
	public QAsnNativeEthSrv() {
		srvKey = new QAsnUniResID();
		srvName = null;
		srvMode = null;
		uniList = new QAsnNativeEthSrvPortList();
		nniList = new QAsnNativeEthSrvPortList();
		attr = new QAsnNativeEthSrvAttr();
		deployed = -1;
		poUserLabel = null;
		poResult = null;
		poOperBit = null;
		poExAttrList = null;
	}

	/**
	 * Copies srvName, poUserLabel and every nested structure into new objects, so changes to the
	 * copy's arrays or sub-structures do not reach arg. Integer values are shared because they are
	 * immutable. An optional field that is null in arg stays null here.
	 */
	public QAsnNativeEthSrv(QAsnNativeEthSrv arg) {
		srvKey = new QAsnUniResID(arg.srvKey);
		srvName = new byte[arg.srvName.length];
		System.arraycopy(arg.srvName, 0, srvName, 0, arg.srvName.length);
		if(arg.srvMode != null) {
			srvMode = arg.srvMode;
		}
		uniList = new QAsnNativeEthSrvPortList(arg.uniList);
		nniList = new QAsnNativeEthSrvPortList(arg.nniList);
		attr = new QAsnNativeEthSrvAttr(arg.attr);
		deployed = arg.deployed;
		if(arg.poUserLabel != null) {
			poUserLabel = new byte[arg.poUserLabel.length];
			System.arraycopy(arg.poUserLabel, 0, poUserLabel, 0, arg.poUserLabel.length);
		}
		if(arg.poResult != null) {
			poResult = new QAsnErrInfo(arg.poResult);
		}
		if(arg.poOperBit != null) {
			poOperBit = arg.poOperBit;
		}
		if(arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	
	/**
	 * Writes fields in schema order. Each optional field is preceded by setNextImplicit so its
	 * value carries the bracketed context tag from the schema in place of its own type tag. For
	 * example, srvMode goes out under [0] and poExAttrList under [4]; buildTag's second argument
	 * matches those numbers.
	 */
	public void serialize(Encoder enc)
	throws FStruException {
		int seq_nr = enc.serializeSequence();
		srvKey.serialize(enc);
		enc.serializeOctetString(srvName);
		if (srvMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(srvMode.intValue()));
		}
		uniList.serialize(enc);
		nniList.serialize(enc);
		attr.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(deployed));
		if (poUserLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(poUserLabel);
		}
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poResult.serialize(enc);
		}
		if (poOperBit != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			poExAttrList.serialize(enc);
		}
		// Closes the sequence opened by serializeSequence. seq_nr ties the two calls together.
		enc.finishedBy(seq_nr);
	}

	
	/**
	 * Decodes into this object in place, in the same field order serialize uses. An optional field
	 * whose tag is not found keeps its earlier value, so reusing an instance can leave optional
	 * values from an earlier decode.
	 */
	public void deserialize(Decoder dec)
	throws FStruException {
		int seq_nr = dec.deserializeSequence();
		srvKey.deserialize(dec);
		srvName = dec.deserializeOctetString();
		// The field is read only when isNextOptional for its context tag does not return true.
		// srvMode is first set to 0, so it stays 0 if deserializeInteger returns null.
		if(dec.isNextOptional(Decoder.buildTag(2,0)) != true) {
			srvMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger srvModeValue = dec.deserializeInteger();
			if(null != srvModeValue) srvMode = srvModeValue.intValue();
		}
		uniList.deserialize(dec);
		nniList.deserialize(dec);
		attr.deserialize(dec);
		BigInteger deployedValue = dec.deserializeInteger();
		// If no value comes back, deployed keeps its previous value, which is -1 on a fresh
		// object.
		if(null != deployedValue) deployed = deployedValue.intValue();
		if(dec.isNextOptional(Decoder.buildTag(2,1)) != true) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poUserLabel = dec.deserializeOctetString();
		}
		if(dec.isNextOptional(Decoder.buildTag(2,2)) != true) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poResult.deserialize(dec);
		}
		if(dec.isNextOptional(Decoder.buildTag(2,3)) != true) {
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,3));
			BigInteger poOperBitValue = dec.deserializeInteger();
			if(null != poOperBitValue) poOperBit = poOperBitValue.intValue();
		}
		if(dec.isNextOptional(Decoder.buildTag(2,4)) != true) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	
	/**
	 * Prints each field at indent+2 and the closing brace at indent. Nested structures get
	 * indent+2, so at indent 0 their fields sit at 4 spaces and their brace at 2. The caller
	 * supplies the indentation before the opening brace, which is why this method starts straight
	 * with "{".
	 */
	public void print(PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("srvKey = ");
		srvKey.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("srvName = ");
		os.print(FStruFormat.convertToString(srvName));
		os.println(',');
		if(srvMode != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("srvMode = ");
		os.print(srvMode.toString());
		os.println(',');
		}
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("uniList = ");
		uniList.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("nniList = ");
		nniList.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("attr = ");
		attr.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("deployed = ");
		os.print(deployed);
		os.println(',');
		if(poUserLabel != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poUserLabel = ");
		os.print(FStruFormat.convertToString(poUserLabel));
		os.println(',');
		}
		if(poResult != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poResult = ");
		poResult.print(os, indent+2);
		os.println(',');
		}
		if(poOperBit != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poOperBit = ");
		os.print(poOperBit.toString());
		os.println(',');
		}
		if(poExAttrList != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poExAttrList = ");
		poExAttrList.print(os, indent+2);
		// Only this last optional field ends without a comma. When it is absent, the previous
		// printed line keeps its trailing comma.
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
		// Renders print(os) into memory. close flushes the PrintStream, and baos.toString decodes
		// the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
