/*
 * Holds one record of five mandatory fields, two of them raw byte arrays, plus an optional
 * attribute list, and converts it to and from an encoded SEQUENCE with the fstru Encoder and
 * Decoder. serialize and deserialize handle the fields in the same fixed order, with the attribute
 * list last under implicit tag (2,0). print lists every mandatory field, followed by the list when
 * it is present.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTPOamResNouse implements  FStruct
{

	public int iSeviceTypeNouse;
	public byte[] strSrvIndexNouse;	// OCTET STRING
	public byte[] strServiceInfoNouse;	// OCTET STRING
	public int iSourceMEPIDNouse;
	public int iLsrIDNouse;
	public QAsnNVSList poExAttrList;

	/**
	 * Integers start at -1, which deserialize keeps when the decoder returns null for them.
	 */
	public QAsnTPOamResNouse()
	{
		iSeviceTypeNouse = -1;
		strSrvIndexNouse = null;
		strServiceInfoNouse = null;
		iSourceMEPIDNouse = -1;
		iLsrIDNouse = -1;
		poExAttrList = null;
	}

	public QAsnTPOamResNouse(QAsnTPOamResNouse arg)
	{
		iSeviceTypeNouse = arg.iSeviceTypeNouse;
		// Both byte arrays are copied into new arrays, so later changes to arg's bytes do not show
		// through this object; the attribute list is rebuilt from arg's list when present.
		strSrvIndexNouse = new byte[arg.strSrvIndexNouse.length];
		System.arraycopy(arg.strSrvIndexNouse,0,strSrvIndexNouse,0,arg.strSrvIndexNouse.length);
		strServiceInfoNouse = new byte[arg.strServiceInfoNouse.length];
		System.arraycopy(arg.strServiceInfoNouse,0,strServiceInfoNouse,0,arg.strServiceInfoNouse.length);
		iSourceMEPIDNouse = arg.iSourceMEPIDNouse;
		iLsrIDNouse = arg.iLsrIDNouse;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iSeviceTypeNouse));
		enc.serializeOctetString(strSrvIndexNouse);
		enc.serializeOctetString(strServiceInfoNouse);
		enc.serializeInteger(BigInteger.valueOf(iSourceMEPIDNouse));
		enc.serializeInteger(BigInteger.valueOf(iLsrIDNouse));
		// Only the attribute list is optional; it is written after all mandatory fields with
		// implicit tag (2,0), which deserialize checks for.
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger serice_type_nouse_value = dec.deserializeInteger();
		if (null != serice_type_nouse_value)
		{
		  iSeviceTypeNouse = serice_type_nouse_value.intValue();
		}
		// The octet strings take whatever array the decoder returns, with no default kept, unlike
		// the integers.
		strSrvIndexNouse = dec.deserializeOctetString();
		strServiceInfoNouse = dec.deserializeOctetString();
		BigInteger source_meid_nouse_value = dec.deserializeInteger();
		if (null != source_meid_nouse_value)
		{
		  iSourceMEPIDNouse = source_meid_nouse_value.intValue();
		}
		BigInteger lsr_id_nouse_value = dec.deserializeInteger();
		if (null != lsr_id_nouse_value)
		{
		  iLsrIDNouse = lsr_id_nouse_value.intValue();
		}

		// The list is created and read only when isNextOptional returns false for tag (2,0);
		// otherwise poExAttrList keeps its earlier value.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iSeviceTypeNouse = ");
		os.print(iSeviceTypeNouse);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("strSrvIndexNouse = ");
		// Byte arrays are printed through FStruFormat.convertToString rather than as Java array
		// references.
		os.print(FStruFormat.convertToString(strSrvIndexNouse));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("strServiceInfoNouse = ");
		os.print(FStruFormat.convertToString(strServiceInfoNouse));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iSourceMEPIDNouse = ");
		os.print(iSourceMEPIDNouse);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iLsrIDNouse = ");
		os.print(iLsrIDNouse);
		os.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
