/*
 * Holds an identifier object, an integer status and two optional members, and maps them to and
 * from an fstru SEQUENCE. The identifier and the status are always written, followed by the
 * extra-attribute list under tag (2,0) and the result under tag (2,1), each only when it is
 * non-null. deserialize walks the same order and keeps an optional member null unless its tag is
 * found. The copy constructor builds new copies of all members, and print and toString render the
 * fields in encoding order.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

public class QAsnBfdSessionStatus implements net.quarania.fstru.FStruct
{
	public com.huawei.network.qasn.m_q_common.QAsnUniResID bfdFdn;
	public int iSessionStatus;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList exAttrList;
	public com.huawei.network.qasn.m_q_common.QAsnSingleReturn poResult;
	public QAsnBfdSessionStatus ()
	{
		bfdFdn = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
		// The value -1 remains if the decoder returns no integer for the status.
		iSessionStatus = -1;
		exAttrList = null;
		poResult = null;
	}

		/** Creates a copy of <i>arg</i> */
	public QAsnBfdSessionStatus (QAsnBfdSessionStatus arg)
	{
		bfdFdn = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.bfdFdn);
		iSessionStatus = arg.iSessionStatus;
		if(arg.exAttrList != null)
		{
			// Each present member is rebuilt through its own copy constructor rather than shared
			// with arg.
			this.exAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.exAttrList);
		}
		else
		{
			this.exAttrList = null;
		}
		if(arg.poResult != null)
		{
			this.poResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.poResult);
		}
		else
		{
			this.poResult = null;
		}
	}

	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence ();
		bfdFdn.serialize(enc);
		// BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative integer.
		enc.serializeInteger (java.math.BigInteger.valueOf(iSessionStatus));
		if(exAttrList != null)
		{
			// These tag pairs must match the ones deserialize tests, or the optional members will
			// not be recognized when read back.
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag(2,0));
			exAttrList. serialize(enc);
		}
		if(poResult != null)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag(2,1));
			poResult. serialize(enc);
		}
		enc.finishedBy (seq_nr);
	}

	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		bfdFdn.deserialize(dec);
		java.math.BigInteger bi;
		bi = dec.deserializeInteger ();
		if (null != bi)
			iSessionStatus = bi.intValue();
		if(! dec.isNextOptional (net.quarania.fstru.Decoder.buildTag(2, 0))) 
		{
			exAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag(2, 0));
			exAttrList. deserialize (dec);
		}
		// The result object is created before decoding so it can fill its own fields from the
		// stream.
		if(! dec.isNextOptional (net.quarania.fstru.Decoder.buildTag(2, 1))) 
		{
			poResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag(2, 1));
			poResult. deserialize (dec);
		}
		dec.finishedBy (seq_nr);
	}

	public void print (java.io.PrintStream os,int indent)
	{
		os.println ("{ -- SEQUENCE --");
		int ii;
		for (ii=0;ii<indent+2;ii++) 
			os.print (' ');
		os.print ("bfdFdn = ");
		bfdFdn.print (os,indent+2);
		os.println (',');
		for (ii=0;ii<indent+2;ii++) 
			os.print (' ');
		os.print ("iSessionStatus = ");
		os.print (iSessionStatus);
		os.println (',');
		if(exAttrList != null)
		{
			for (ii=0;ii<indent+2;ii++) 
				os.print (' ');
			os.print ("exAttrList = ");
			exAttrList.print(os,indent+2);
			os.println (',');
		}

		if(poResult != null)
		{
			for (ii=0;ii<indent+2;ii++) 
				os.print (' ');
			os.print ("poResult = ");
			poResult.print(os,indent+2);
			// The final optional field ends with a plain newline instead of a comma.
			os.println ();
		}

		for (ii=0;ii<indent;ii++) os.print (' ');
		os.print ('}');
	}

	public void print (java.io.PrintStream os)
	{
		print (os,0);
	}

	public String toString ()
	{
		java.io.ByteArrayOutputStream	baos = new java.io.ByteArrayOutputStream ();
		java.io.PrintStream ps   = new java.io.PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
