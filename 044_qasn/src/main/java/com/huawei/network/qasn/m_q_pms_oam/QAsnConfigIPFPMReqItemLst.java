/*
 * Treats a Vector of QAsnConfigIPFPMReqItem elements as an FStru SEQUENCE OF. serialize writes
 * each item in vector order between serializeSequenceOf and finishedBy. deserialize appends
 * decoded items until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**.
 * <p>Title: QAsnConfigIPFPMReqItemLst</p>
 */
public class QAsnConfigIPFPMReqItemLst extends java.util.Vector
		implements FStruct
{
	public QAsnConfigIPFPMReqItemLst()
	{
		super();
	}

	/**
	 * The copy shares arg's item objects; only the vector is new.
	 */
	public QAsnConfigIPFPMReqItemLst(QAsnConfigIPFPMReqItemLst arg)
	{
		super();
		{
			java.util.Enumeration e = arg.elements();
			while (e.hasMoreElements())
			{
				this.addElement(
				(
				(QAsnConfigIPFPMReqItem) (QAsnConfigIPFPMReqItem) e.
						nextElement()));
			}
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			(
			(QAsnConfigIPFPMReqItem) (e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one QAsnConfigIPFPMReqItem until finishedBy reports the end. An empty
		// encoded sequence leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnConfigIPFPMReqItem tmp = new QAsnConfigIPFPMReqItem();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			// Before every item but the first comes a comma line, and after the last a newline. An
			// empty list prints only the header, then indent spaces and the brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			{
				int ii;
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
			}
			(
			(QAsnConfigIPFPMReqItem) (e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements())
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
}
