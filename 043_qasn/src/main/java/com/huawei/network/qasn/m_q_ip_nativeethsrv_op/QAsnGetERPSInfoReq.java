/*
 * Holds a query made of userID, a required NE ID list, optional VLAN bytes and an optional
 * extra-attribute list, and converts it to and from one encoded sequence. The two optional members
 * are told apart on the wire by implicit tags built from (2, 0) and (2, 1), and serialize writes
 * only the non-null ones. deserialize reads the same positions in the same order, and an optional
 * member that is absent keeps its current value.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.util.FStruFormat;

public class QAsnGetERPSInfoReq implements net.quarania.fstru.FStruct
{
	public int userID = -1; 
	public QAsnNEIDList neIDList = new QAsnNEIDList(); 
	public byte[] poSvcVlan = null; 
	public QAsnNVSList poExAttrList = null; 

	public QAsnGetERPSInfoReq()
	{
	}
	
	/**
	 * neIDList is always copied, while the two optional members are copied only when the source
	 * has them, so a null stays null in the copy; a null arg throws NullPointerException.
	 */
	public QAsnGetERPSInfoReq(QAsnGetERPSInfoReq arg)
	{
		this.userID = arg.userID;
		neIDList = new QAsnNEIDList(arg.neIDList);
		if(null != arg.poSvcVlan)
		{
			poSvcVlan = new byte[arg.poSvcVlan.length];
			System.arraycopy(arg.poSvcVlan, 0, poSvcVlan, 0, arg.poSvcVlan.length);
		}
		if(null != arg.poExAttrList)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger (BigInteger.valueOf(userID));

		neIDList.serialize(enc);

		// Both optional members are skipped entirely when null, so the decoder finds no element
		// with their tag.
		if(null != poSvcVlan)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 0));
			enc.serializeOctetString (poSvcVlan);
		}

		if(null != poExAttrList)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 1));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger ();
		// A null integer leaves userID at -1 on a new object; large values are cut to their low 32
		// bits, so 2^32 + 7 becomes 7.
		if(null != bi) userID = bi.intValue();

		neIDList.deserialize(dec);

		// Each optional member is read only when isNextOptional returns false for its own tag; the
		// tags must be checked in the order serialize wrote them.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag (2, 0)))
		{
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 0));
			poSvcVlan = dec.deserializeOctetString();
		}

		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag (2, 1)))
		{
			// The attribute list starts null, so it is allocated here just before it is filled
			// from the decoder.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 1));
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * userID and neIDList are always printed, and the two optional lines appear only when set;
	 * nested lists are indented 2 more spaces than this sequence.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("neIDList = ");
		neIDList.print(os,indent+2);
		os.println(',');

		if(null != poSvcVlan)
		{
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("poSvcVlan = ");
			os.print(FStruFormat.convertToString(poSvcVlan));
			os.println(',');
		}

		if(null != poExAttrList)
		{
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent+2);
			os.println();
		}

		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
} // end of QAsnGetERPSInfoReq
