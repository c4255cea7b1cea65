/*
 * Holds the two integers cir and pir, a profile name in bytes and two optional members, and moves
 * it through the fstru encoder and decoder and into indented text. serialize writes cir, pir and
 * profileName in a fixed order, followed by the optional members under context tags [0] and [1],
 * and deserialize must read them back in exactly that order. print renders each member on its own
 * line, and toString returns that rendering.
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
 * QAsnVplsVsiQosCar ::= SEQUENCE {
 *		cir INTEGER,
 *		pir INTEGER,
 *		profileName OCTET STRING,
 *		poOperBit[0] Integer OPTIONAL,
 *		poExAttrList [1] QAsnNVSList OPTIONAL
 * }
 */
public class QAsnVplsVsiQosCar implements FStruct
{

	/**
	 * Default -1; decoded values are truncated to their low 32 bits.
	 */
	public int cir;

	public int pir;

	/**
	 * Left null by the default constructor; the copy constructor needs it to be non-null.
	 */
	public byte[] profileName;

	public Integer poOperBit ;

	public QAsnNVSList poExAttrList;

	public QAsnVplsVsiQosCar()
	{
		cir = -1;
		pir = -1;
		poOperBit = null;
		poExAttrList = null;
	}

	/**
	 * The integers are copied directly and profileName is cloned into a new array, so later edits
	 * to o's bytes do not show here. poExAttrList is duplicated through its copy constructor.
	 */
	public QAsnVplsVsiQosCar(QAsnVplsVsiQosCar o)
	{
		cir = o.cir;
		pir = o.pir;

		profileName = new byte[o.profileName.length];
		System.arraycopy(o.profileName, 0, profileName, 0, o.profileName.length);

		if (o.poOperBit != null)
		{
			poOperBit = o.poOperBit;
		}
		if (o.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(o.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(cir));
		enc.serializeInteger(BigInteger.valueOf(pir));
		// The octet string sits between pir and the optional members, so deserialize has to read
		// it at the same point.
		enc.serializeOctetString(profileName);
		if (poOperBit != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperBit));
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A single BigInteger is reused for every integer member, and each one is checked for null
		// before it is used.
		BigInteger val = null;
		val = dec.deserializeInteger();
		if (null != val)
		{
			cir = val.intValue();
		}
		val = dec.deserializeInteger();
		if (null != val)
		{
			pir = val.intValue();
		}
		profileName = dec.deserializeOctetString();
		// Skipped when isNextOptional returns true for [0], in which case poOperBit keeps its
		// prior value.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Starts at 0, so a null from deserializeInteger still marks the member as present
			// with value 0.
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			val = dec.deserializeInteger();
			if (null != val)
			{
			    poOperBit = val.intValue();
			}
		}
		// Read only after [0] has been handled, following the order serialize writes them.
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("cir = ");
		os.print(cir);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pir = ");
		os.print(pir);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("profileName = ");
		os.print(FStruFormat.convertToString(profileName));
		os.println(',');
		if (poOperBit != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperBit = ");
			os.print(poOperBit.toString());
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// Last member, so its line ends without a comma.
			os.println();
		}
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
