/*
 * Carries a request made of a required NE ID list and two optional lists, laid out as the ASN.1
 * SEQUENCE in the class comment, and moves it through the fstru Encoder and Decoder. serialize and
 * deserialize walk the fields in the same fixed order, so the two methods must change together.
 * Each optional list is written only when it is non-null, and read only when the decoder finds its
 * tag. print renders the fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGet2544TestCaseInfoReq implements FStruct
{
/*
	SEQUENCE {
		lstNEID QAsnNEIDList,
		poLstSapKey [0] IMPLICIT QAsnUniResIDList OPTIONAL,
		poLstStatus [1] IMPLICIT QAsnTinyIntList OPTIONAL
	}
*/

	public QAsnNEIDList lstNEID = new QAsnNEIDList();
	public QAsnUniResIDList poLstSapKey = null;
	public QAsnTinyIntList poLstStatus = null;

	public QAsnGet2544TestCaseInfoReq()
	{
	}

	/**
	 * Copies arg list by list through each list's own copy constructor; an optional list that is
	 * null in arg stays null here.
	 */
	public QAsnGet2544TestCaseInfoReq(QAsnGet2544TestCaseInfoReq arg)
	{
		lstNEID = new QAsnNEIDList(arg.lstNEID);
		if (arg.poLstSapKey != null)
		{
			poLstSapKey = new QAsnUniResIDList(arg.poLstSapKey);
		}
		if (arg.poLstStatus != null)
		{
			poLstStatus = new QAsnTinyIntList(arg.poLstStatus);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The returned number identifies this sequence, and finishedBy must receive it after the
		// last field so the encoder closes the matching sequence.
		int seq_nr = enc.serializeSequence();

		lstNEID.serialize(enc);
		if (poLstSapKey != null)
		{
			// Set right before the nested serialize so the list goes out under the schema's [0]
			// tag, which is the tag deserialize checks for.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poLstSapKey.serialize(enc);
		}
		if (poLstStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poLstStatus.serialize(enc);
		}
			enc.finishedBy(seq_nr);
	} // public void serialize(Encoder enc)


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		lstNEID.deserialize(dec);
		// The block runs only when the [0] element is present; otherwise poLstSapKey keeps
		// whatever it already held, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poLstSapKey = new QAsnUniResIDList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poLstSapKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poLstStatus = new QAsnTinyIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poLstStatus.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	} // public void deserialize(Decoder dec)


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("lstNEID = ");
		lstNEID.print(os, indent + 2);
		os.println(',');

		if (poLstSapKey != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poLstSapKey = ");
			poLstSapKey.print(os, indent + 2);
			os.println(',');
		}

		if (poLstStatus != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poLstStatus = ");
			poLstStatus.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	} // public void print(PrintStream os, int indent)


	public void print(PrintStream os)
	{
		this.print(os,0);
	}


	public String toString()
	{
		// use a bytearray
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	} // public String toString()

} // public class QAsnGet2544TestCaseInfoReq implements FStruct
