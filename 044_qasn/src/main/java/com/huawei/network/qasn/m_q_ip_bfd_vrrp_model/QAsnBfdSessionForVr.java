/*
 * Holds a key object, an integer type and two optional members, and converts them to and from an
 * fstru SEQUENCE. serialize writes the key and the integer, then each non-null optional member
 * under its own implicit tag. deserialize reads in the same order and fills an optional member
 * only when the decoder finds its tag. The copy constructor and print follow the same field order,
 * and toString is print at indent 0 captured into a string.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

public class QAsnBfdSessionForVr implements net.quarania.fstru.FStruct
{
	public QAsnBfdKeyForVr oBfdKeyForVR;
	public int iBfdType;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList;
	public Integer poCompOperMask;
	public QAsnBfdSessionForVr ()
	{
		oBfdKeyForVR = new QAsnBfdKeyForVr();
		// The value -1 stays if decoding yields no integer for this field.
		iBfdType = -1;
		poExAttrList = null;
		poCompOperMask = null;
	}

		/** Creates a copy of <i>arg</i> */
	public QAsnBfdSessionForVr (QAsnBfdSessionForVr arg)
	{
		// The key and the list are copied through their own copy constructors; the Integer is
		// shared, which is harmless because Integer is immutable.
		oBfdKeyForVR = new QAsnBfdKeyForVr(arg.oBfdKeyForVR);
		iBfdType = arg.iBfdType;
		if(arg.poExAttrList != null)
		{
			this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
		}
		else
		{
			this.poExAttrList = null;
		}
		if(arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
		}
		else
		{
			this.poCompOperMask = null;
		}
	}

	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence ();
		oBfdKeyForVR.serialize(enc);
		enc.serializeInteger (java.math.BigInteger.valueOf(iBfdType));
		if(poExAttrList != null)
		{
			// Tag (2,0) marks the list and (2,1) the mask, and deserialize tests the same pairs,
			// so both sides must change together.
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag(2,0));
			poExAttrList. serialize(enc);
		}
		if(poCompOperMask != null)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag(2,1));
			enc.serializeInteger (java.math.BigInteger.valueOf(poCompOperMask.intValue()));
		}
		enc.finishedBy (seq_nr);
	}

	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		oBfdKeyForVR.deserialize(dec);
		java.math.BigInteger bi;
		bi = dec.deserializeInteger ();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
		if (null != bi)
			iBfdType = bi.intValue();
		// When isNextOptional returns true, the field keeps its current value, which is null for a
		// freshly built object.
		if(! dec.isNextOptional (net.quarania.fstru.Decoder.buildTag(2, 0))) 
		{
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag(2, 0));
			poExAttrList. deserialize (dec);
		}
		if(! dec.isNextOptional (net.quarania.fstru.Decoder.buildTag(2, 1))) 
		{
			// A present mask whose integer decodes as null ends up as 0 rather than null.
			poCompOperMask = new Integer(0);
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag(2, 1));
			java.math.BigInteger bi0;
			bi0 = dec.deserializeInteger ();
			if (null != bi0)
				poCompOperMask = bi0.intValue();
		}
		dec.finishedBy (seq_nr);
	}

	public void print (java.io.PrintStream os,int indent)
	{
		os.println ("{ -- SEQUENCE --");
		int ii;
		for (ii=0;ii<indent+2;ii++) 
			os.print (' ');
		os.print ("oBfdKeyForVR = ");
		oBfdKeyForVR.print (os,indent+2);
		os.println (',');
		for (ii=0;ii<indent+2;ii++) 
			os.print (' ');
		os.print ("iBfdType = ");
		os.print (iBfdType);
		os.println (',');
		// Absent optional members print nothing, matching what serialize leaves out.
		if(poExAttrList != null)
		{
			for (ii=0;ii<indent+2;ii++) 
				os.print (' ');
			os.print ("poExAttrList = ");
			poExAttrList.print(os,indent+2);
			os.println (',');
		}

		if(poCompOperMask != null)
		{
			for (ii=0;ii<indent+2;ii++) 
				os.print (' ');
			os.print ("poCompOperMask = ");
			os.print(poCompOperMask.toString());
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
