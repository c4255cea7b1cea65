/*
 * Maps one atom meter record to and from an FStru SEQUENCE. The record holds four octet strings, a
 * nested SNC list and two optional trailing fields. serialize writes the members in a fixed order
 * and deserialize reads them back in the same order, so the two methods must change together. The
 * optional members are marked with implicit tags (2, 0) and (2, 1); they are written only when
 * non-null and read only when the decoder finds them. print and toString render the same fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**.
 * <p>Title: QAsnAtomMeterInfo</p>
 */
public class QAsnAtomMeterInfo implements FStruct
{
	public byte[] strFDN;
	public byte[] strType;
	public byte[] strAtomVersion;
	public byte[] strESN;
	public QAsnSNCLst sncLst;
	/**
	 * Optional; null leaves it out of both the encoding and the printout.
	 */
	public QAsnNVSList poExAttrList;

	/**.
	 * <p>Title: QAsnAtomMeterInfo</p>
	 */
	public QAsnAtomMeterInfo()
	{
		// sncLst is created up front because deserialize fills it in place rather than replacing
		// it.
		sncLst = new QAsnSNCLst();
		poExAttrList = null;
		strSncSupportVer = null;
	}

	/**
	 * Deep copy. arg's four octet strings and sncLst must be non-null. The two optional members
	 * are copied only when arg has them and otherwise stay null.
	 */
	public QAsnAtomMeterInfo(QAsnAtomMeterInfo arg)
	{
		{
			strFDN = new byte[arg.strFDN.length];
			System.arraycopy(arg.strFDN, 0, strFDN, 0, arg.strFDN.length);
		}
		{
			strType = new byte[arg.strType.length];
			System.arraycopy(arg.strType, 0, strType, 0, arg.strType.length);
		}
		{
			strAtomVersion = new byte[arg.strAtomVersion.length];
			System.arraycopy(arg.strAtomVersion, 0, strAtomVersion, 0, arg.strAtomVersion.length);
		}
		{
			strESN = new byte[arg.strESN.length];
			System.arraycopy(arg.strESN, 0, strESN, 0, arg.strESN.length);
		}
		{
			sncLst = new QAsnSNCLst(arg.sncLst);
		}

		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		
		if (arg.strSncSupportVer != null) {
			strSncSupportVer = new byte[arg.strSncSupportVer.length];
			System.arraycopy(arg.strSncSupportVer, 0, strSncSupportVer, 0, arg.strSncSupportVer.length);
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strFDN);
		enc.serializeOctetString(strType);
		enc.serializeOctetString(strAtomVersion);
		enc.serializeOctetString(strESN);
		sncLst.serialize(enc);
		if (poExAttrList != null) {
            // Tag (2, 0) is set just before poExAttrList is written, and deserialize checks and
            // sets the same pair, so both sides must use matching tags in matching order.
            enc.setNextImplicit(Encoder.buildTag(
                2, 0));
			poExAttrList.serialize(enc);
		}
		
		if (strSncSupportVer != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2, 1));
			enc.serializeOctetString(strSncSupportVer);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strFDN = dec.deserializeOctetString();
		strType = dec.deserializeOctetString();
		strAtomVersion = dec.deserializeOctetString();
		strESN = dec.deserializeOctetString();
		sncLst.deserialize(dec);
		// A field is read only when isNextOptional returns false for its tag. Otherwise the member
		// keeps its current value, which is null on an instance from the no-arg constructor.
		if (!dec.isNextOptional(Decoder.buildTag(
			 2, 0)))
		{
			poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(
                2, 0));
			poExAttrList.deserialize(dec);
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(
			 2, 1)))
		{
            dec.setNextImplicit(Decoder.buildTag(
                2, 1));
			strSncSupportVer = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("strFDN = ");
		os.print(FStruFormat.convertToString(strFDN));
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("strType = ");
		os.print(FStruFormat.convertToString(strType));
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("strAtomVersion = ");
		os.print(FStruFormat.convertToString(strAtomVersion));
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("strESN = ");
		os.print(FStruFormat.convertToString(strESN));
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("sncLst = ");
		sncLst.print(os, indent + 2);
		os.println(',');
		// Every field line ends with a comma except strSncSupportVer's. When that member is null,
		// the last printed field line still ends with a comma before the closing brace.
		if (poExAttrList != null) {
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		
		
		if (strSncSupportVer != null) {
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("strSncSupportVer = ");
			os.print(FStruFormat.convertToString(strSncSupportVer));
			os.println();
		}
		{
			int ii;
			for (ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**.
	 * <p>Description: toString</p>
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
				new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	/**
	 * Optional second extension; null means absent. It is encoded after poExAttrList under tag (2,
	 * 1).
	 */
	public byte[] strSncSupportVer;
}
