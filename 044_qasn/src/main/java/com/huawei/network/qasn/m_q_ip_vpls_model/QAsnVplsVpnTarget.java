/*
 * Holds an octet-string value, two mandatory integers and two optional members, and converts it to
 * and from the fstru encoding and to indented text. serialize and deserialize handle the members
 * strictly in declaration order, with the optional ones under context tags [0] and [1], so the two
 * methods must stay in step. print writes the readable form, and toString captures that form as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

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
 * <pre>QAsnVplsVpnTarget ::= SEQUENCE {
 *		strValue OCTET STRING,
 *		iType INTEGER,
 *		iOperType INTEGER,
 *		poExAttrList [0] QAsnNVSList OPTIONAL,
 *		poCompOperMask [1] INTEGER OPTIONAL
 * }</pre>
 */
public class QAsnVplsVpnTarget implements FStruct
{

	/**
	 * Raw bytes; deserialize replaces them with whatever deserializeOctetString returns.
	 */
	public byte[] strValue;
	
	public int iType;
	
	public int iOperType;
	
	public QAsnNVSList poExAttrList;
	
	public Integer poCompOperMask;

	/**
	 * strValue is not set here, so it stays null until it is assigned or decoded.
	 */
	public QAsnVplsVpnTarget()
	{
		
		iType = -1;
		iOperType = -1;
		poExAttrList = null;
		poCompOperMask = null;
	}

	/**
	 * Requires o.strValue to be non-null, since its length is read. The bytes are cloned into a
	 * new array and poExAttrList is copied through its own copy constructor. The Integer is
	 * shared, which is harmless because Integer is immutable.
	 */
	public QAsnVplsVpnTarget(QAsnVplsVpnTarget o)
	{
		strValue = new byte[o.strValue.length];
		System.arraycopy(o.strValue, 0, strValue, 0, o.strValue.length);
		
		iType = o.iType;
		iOperType = o.iOperType;
		if (o.poExAttrList != null)
			poExAttrList = new QAsnNVSList(o.poExAttrList);
		if (o.poCompOperMask != null)
			poCompOperMask = o.poCompOperMask;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The octet string must come first, because deserialize reads it before either integer.
		enc.serializeOctetString(strValue);
		enc.serializeInteger(BigInteger.valueOf(iType));
		enc.serializeInteger(BigInteger.valueOf(iOperType));
		if (poExAttrList != null)
		{
			// Here [0] tags the attribute list, the reverse of QAsnVplsUnknowFrameProcess, where
			// [0] is the integer; each class's decode must test the same tags its encode writes.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		if (poCompOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strValue = dec.deserializeOctetString();
		BigInteger tmp_BigInteger = null;
		tmp_BigInteger = dec.deserializeInteger();
		if (null != tmp_BigInteger)
		{
			// Truncated to the low 32 bits; a null result leaves the -1 default in place.
			iType = tmp_BigInteger.intValue();
		}
		
		tmp_BigInteger = dec.deserializeInteger();
		if (null != tmp_BigInteger)
		{
			iOperType = tmp_BigInteger.intValue();
		}
		
		// The list is created and filled only when isNextOptional returns false for tag [0];
		// otherwise it keeps its current value, null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// Starts at 0 so that a null integer from the decoder still yields a present mask of
			// 0.
			poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			tmp_BigInteger = dec.deserializeInteger();
			if (null != tmp_BigInteger)
			{
			    poCompOperMask = tmp_BigInteger.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strValue = ");
		os.print(FStruFormat.convertToString(strValue));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iType = ");
		os.print(iType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iOperType = ");
		os.print(iOperType);
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// Ends with a comma because poCompOperMask may follow; the last member ends its line
			// with a plain newline.
			os.println(',');
		}
		if (poCompOperMask != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		// The closing brace gets no newline, so a caller such as a list printer can append a comma
		// or line break after it.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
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
