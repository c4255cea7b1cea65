/*
 * Describes a measurement index of an integer neID, a name held as raw bytes, and an optional
 * name-value list. Encoding writes neID as an integer, strName as an octet string and the list
 * under an implicit tag built from (2, 0) only when present; decoding reads them back in that
 * order. print renders the bytes through FStruFormat.convertToString and nests the list two spaces
 * deeper.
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

public class QAsnOAMMeasureIndex implements FStruct
{
	public QAsnOAMMeasureIndex()
	{
	}

	public QAsnOAMMeasureIndex(QAsnOAMMeasureIndex arg)
	{
		neID = arg.neID;
		// arg.strName must not be null, since its length is read; the bytes are copied into a new
		// array, so changing one object's name does not affect the other.
		strName = new byte[arg.strName.length];
		  System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length );
		if ( arg.poExAttrList != null )
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(strName);
		if ( poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		BigInteger neIDValue = dec.deserializeInteger();
		if ( null != neIDValue)
		{
			neID = neIDValue.intValue();
		}
		// strName is replaced by whatever array the decoder returns, unlike the integer field,
		// which keeps its default when nothing is decoded.
		strName = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);

		}
		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
		os.print("strName = ");
		// The name is printed through the converter instead of os.print(byte[]) so the output
		// shows its content rather than the array's identity string.
		os.print(FStruFormat.convertToString(strName));
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++){ os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os){ print(os, 0); }

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	public int neID=-1;
	/**
	 * Has no default, so it is null until set or decoded, and the copy constructor cannot copy an
	 * object left in that state.
	 */
	public byte[] strName;
	public QAsnNVSList poExAttrList = null;
}
