/*
 * Pairs two required key objects with an optional result and an optional extra-attribute list, and
 * converts them to and from an fstru SEQUENCE. serialize writes both required members and then the
 * result under tag (2,0) and the list under tag (2,1), each only when it is non-null. deserialize
 * reads in the same order and builds an optional member only when its tag is next. Both required
 * members are created in the constructor, so deserialize and print can call them without null
 * checks.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

public class QAsnInterfaceTrackVrrp implements net.quarania.fstru.FStruct
{
	public com.huawei.network.qasn.m_q_common.QAsnUniResID strIfFDN;
	public QAsnVrrpVrKeyEx vrKeyEx;
	public com.huawei.network.qasn.m_q_common.QAsnSingleReturn poResult;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList;
	public QAsnInterfaceTrackVrrp ()
	{
		// These members are never set to null here, because serialize, deserialize and print use
		// them without checks.
		strIfFDN = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
		vrKeyEx = new QAsnVrrpVrKeyEx();
		poResult = null;
		poExAttrList = null;
	}

		/** Creates a copy of <i>arg</i> */
	public QAsnInterfaceTrackVrrp (QAsnInterfaceTrackVrrp arg)
	{
		// All members are rebuilt through their own copy constructors, so the copy shares no
		// member objects with arg.
		strIfFDN = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.strIfFDN);
		vrKeyEx = new QAsnVrrpVrKeyEx(arg.vrKeyEx);
		if(arg.poResult != null)
		{
			this.poResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.poResult);
		}
		else
		{
			this.poResult = null;
		}
		if(arg.poExAttrList != null)
		{
			this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
		}
		else
		{
			this.poExAttrList = null;
		}
	}

	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence ();
		strIfFDN.serialize(enc);
		vrKeyEx.serialize(enc);
		if(poResult != null)
		{
			// Here the result takes tag (2,0) and the list (2,1), the reverse of the order in the
			// other structures, and deserialize must use the same assignment.
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag(2,0));
			poResult. serialize(enc);
		}
		if(poExAttrList != null)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag(2,1));
			poExAttrList. serialize(enc);
		}
		enc.finishedBy (seq_nr);
	}

	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		strIfFDN.deserialize(dec);
		vrKeyEx.deserialize(dec);
		// If isNextOptional returns true, the field keeps its current value, which is null for a
		// newly constructed object.
		if(! dec.isNextOptional (net.quarania.fstru.Decoder.buildTag(2, 0))) 
		{
			poResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag(2, 0));
			poResult. deserialize (dec);
		}
		if(! dec.isNextOptional (net.quarania.fstru.Decoder.buildTag(2, 1))) 
		{
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag(2, 1));
			poExAttrList. deserialize (dec);
		}
		dec.finishedBy (seq_nr);
	}

	public void print (java.io.PrintStream os,int indent)
	{
		os.println ("{ -- SEQUENCE --");
		int ii;
		for (ii=0;ii<indent+2;ii++) 
			os.print (' ');
		os.print ("strIfFDN = ");
		strIfFDN.print (os,indent+2);
		os.println (',');
		for (ii=0;ii<indent+2;ii++) 
			os.print (' ');
		os.print ("vrKeyEx = ");
		vrKeyEx.print (os,indent+2);
		os.println (',');
		// An optional member that is null is left out of the printed form, in the same way
		// serialize leaves it out.
		if(poResult != null)
		{
			for (ii=0;ii<indent+2;ii++) 
				os.print (' ');
			os.print ("poResult = ");
			poResult.print(os,indent+2);
			os.println (',');
		}

		if(poExAttrList != null)
		{
			for (ii=0;ii<indent+2;ii++) 
				os.print (' ');
			os.print ("poExAttrList = ");
			poExAttrList.print(os,indent+2);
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
