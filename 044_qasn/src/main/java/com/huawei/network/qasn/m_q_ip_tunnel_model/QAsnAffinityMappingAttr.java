/*
 * Encodes, decodes and pretty-prints one record holding an integer type, a byte-string name and
 * two optional members, an operation mask and a name-value list. serialize and deserialize visit
 * the fields in the same fixed order inside one sequence, and each optional member carries its own
 * implicit tag so the decoder can tell which are present. print writes an indented text form,
 * which toString captures into a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * DESC Affinity Mapping Attr
 */

public class QAsnAffinityMappingAttr implements FStruct {

	/**
	 * Stays -1 until deserialize decodes a non-null integer for it.
	 */
	public int iType = -1;
	public byte[] strName;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnAffinityMappingAttr() {
	}
	
	/**
	 * The name bytes are copied into a new array, so arg.strName must be non-null; the mask
	 * Integer is shared, and the list is rebuilt through its own copy constructor.
	 */
	public QAsnAffinityMappingAttr(QAsnAffinityMappingAttr arg) {
		iType = arg.iType;
		strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	public	void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence(); 

		enc.serializeInteger(BigInteger.valueOf(
			(long)(iType)));

		enc.serializeOctetString(strName);

		if (poOperMask != null) {
			// An implicit tag covers only the next item, so it is set right before the mask and
			// again before the list.
			enc.setNextImplicit(Encoder.buildTag(
				2, 0));
			enc.serializeInteger(BigInteger.valueOf(
				(long)(poOperMask.intValue())));
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2, 1));

			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	} 

	public	void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		// Narrowing the long to int keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
		// becomes 5.
		if(null != bi) iType = (int)(bi.longValue());
		strName = dec.deserializeOctetString(); 

		// This block runs only when isNextOptional returns false for tag (2, 0); otherwise
		// poOperMask keeps its prior value, which is null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(
			2, 0))) {

			// Preset to 0 so the member counts as present even if the decoder returns a null
			// integer.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));

			BigInteger biOperMask;
			biOperMask = dec.deserializeInteger();
			if(null != biOperMask) poOperMask = (int)(biOperMask.longValue());
		}

		if(!dec.isNextOptional(Decoder.buildTag(
			2, 1))) {

			poExAttrList = new QAsnNVSList();

			dec.setNextImplicit(Decoder.buildTag(
				2, 1));

			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	} 

	/**
	 * Field lines are indented by indent + 2 and the closing brace by indent, with no trailing
	 * newline, so the caller adds its own separator.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("iType = ");
		os.print(this.iType);
		os.println(',');
		for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("strName = ");
		os.print(FStruFormat.convertToString(
		this.strName));
		os.println(',');
		if(null != this.poOperMask) {
			for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if(null != this.poExAttrList) {
			for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	} 

	public	void print(PrintStream os) {
		print(os, 0);
	} 

    @Override
    public	String toString() {
		ByteArrayOutputStream baos = 
				new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	} 

}
