/*
 * One item of an IPFPM configuration request: a BigInteger sequence value, an int NE identifier
 * and a nested operator item list. These are encoded as an FStru SEQUENCE in that order and
 * decoded in the same order. QAsnConfigIPFPMReqItemLst creates and decodes these items one at a
 * time.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**.
 * <p>Title: QAsnConfigIPFPMReqItem</p>
 */
public class QAsnConfigIPFPMReqItem implements FStruct
{
	public BigInteger iSeq;
	public int neID;
	public QAsnIPFPMOperatorItemLst operatorItemLst;

	/**.
	 * <p>Title: QAsnConfigIPFPMReqItem</p>
	 */
	public QAsnConfigIPFPMReqItem()
	{
		// operatorItemLst exists from construction because deserialize fills it in place.
		neID = -1;
		operatorItemLst = new QAsnIPFPMOperatorItemLst();
	}

	/**
	 * iSeq is shared, since BigInteger is immutable; the operator list is rebuilt through its own
	 * copy constructor.
	 */
	public QAsnConfigIPFPMReqItem(QAsnConfigIPFPMReqItem arg)
	{
		this.iSeq = arg.iSeq;
		this.neID = arg.neID;
		{
			operatorItemLst = new QAsnIPFPMOperatorItemLst(
			arg.operatorItemLst);
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iSeq);
		
		enc.serializeInteger(BigInteger.valueOf(neID));
		
		operatorItemLst.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iSeq = dec.deserializeInteger();
		// A null integer leaves neID at -1 from the constructor. Otherwise intValue keeps the low
		// 32 bits.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			neID = bi.intValue();
		operatorItemLst.deserialize(dec);
		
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
		os.print("iSeq = ");
		// iSeq must be non-null when printing.
		os.print(iSeq.toString());
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		{
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("operatorItemLst = ");
		operatorItemLst.print(os, indent + 2);
		// There is no comma after operatorItemLst because it is the last field.
		os.println();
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
