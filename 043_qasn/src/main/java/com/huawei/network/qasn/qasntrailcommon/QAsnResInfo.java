/*
 * Describes one resource entry as a SEQUENCE of a key, a name as raw bytes, an error record and an
 * optional type, in that order. Each nested object encodes or decodes itself into the same Encoder
 * or Decoder, so its output sits inside this sequence between serializeSequence and finishedBy.
 * The optional type is written under implicit tag [0] only when non-null. On decode it is created
 * only if the decoder shows it present. print indents each nested value two spaces deeper than its
 * parent.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnResInfo implements FStruct
{

	public QAsnUniResID resKey; 
	
	/**
	 * Has no default value. The copy constructor reads its length, so it must be non-null before
	 * an object is copied.
	 */
	public byte[] strResName; 
	
	public QAsnErrInfo oErrReturn; 
	
	public QAsnPMSResType oPMSResType; 
	
	/**
	 * resKey and oErrReturn start as empty objects so that deserialize can fill them in place;
	 * oPMSResType stays null until decoding finds it.
	 */
	public QAsnResInfo()
	{
		resKey = new QAsnUniResID();
		oErrReturn = new QAsnErrInfo();
		oPMSResType = null;
	}

    
	/**
	 * Deep copy: nested objects go through their own copy constructors and the name bytes are
	 * duplicated.
	 */
	public QAsnResInfo(QAsnResInfo a)
	{
		resKey = new QAsnUniResID(a.resKey);
		strResName = new byte[a.strResName.length];
		System.arraycopy(a.strResName, 0, strResName, 0, a.strResName.length);
		oErrReturn = new QAsnErrInfo(a.oErrReturn);
		if (a.oPMSResType != null)
		{
			oPMSResType = new QAsnPMSResType(a.oPMSResType);
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		resKey.serialize(enc);
		enc.serializeOctetString(strResName);
		oErrReturn.serialize(enc);
		// optional field, tagged [0]
		if (oPMSResType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oPMSResType.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		resKey.deserialize(dec);
		strResName = dec.deserializeOctetString();
		oErrReturn.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A fresh object is needed here because the default constructor leaves this field
			// null.
			oPMSResType = new QAsnPMSResType();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oPMSResType.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("resKey = ");
		// The nested print gets indent + 2 so that its fields and closing brace line up under this
		// field.
		resKey.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strResName = ");
		os.print(FStruFormat.convertToString(strResName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("oErrReturn = ");
		oErrReturn.print(os, indent + 2);
		os.println(',');
		if (oPMSResType != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("oPMSResType = ");
			oPMSResType.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
