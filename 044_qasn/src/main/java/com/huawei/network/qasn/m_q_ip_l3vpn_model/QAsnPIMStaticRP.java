/*
 * Holds one record made of a mandatory strIpAddr value plus four optional values. It converts the
 * record to and from an encoded SEQUENCE with the fstru Encoder and Decoder, and to indented text.
 * Null optional fields are left out of the encoding, keep their value when their tag is not next
 * on decoding, and are not printed. The mandatory value comes first with no tag, so its position
 * alone identifies it. The optional values carry tag numbers 0 to 3 in field order, and serialize
 * and deserialize must agree on both order and numbers.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPIMStaticRP  implements FStruct
{
	/**
	 * Mandatory: built here, written first with no tag, and cloned in the copy constructor.
	 */
	public QAsnIPAddress		strIpAddr         	        = new QAsnIPAddress();
	public byte[]				iACLPolicy         	        = null; /* OPTIONAL */
	public QAsnNVSList			poExAttrList         	    = null; /* OPTIONAL */
	public Integer				poCompOperMask         	    = null; /* OPTIONAL */
	public Integer				iPreferredEnable         	= null; /* OPTIONAL */


	public QAsnPIMStaticRP()
	{
	}


	/**
	 * iACLPolicy is copied into a new array so the two objects do not share it. poExAttrList goes
	 * through its copy constructor, and the Integer values are immutable, so sharing them is
	 * harmless.
	 */
	public QAsnPIMStaticRP(QAsnPIMStaticRP arg)
	{
		this.strIpAddr = new QAsnIPAddress(arg.strIpAddr);
		if (arg.iACLPolicy != null)
		{
			this.iACLPolicy = new byte[arg.iACLPolicy.length];
			System.arraycopy(arg.iACLPolicy, 0, this.iACLPolicy, 0, arg.iACLPolicy.length);
		}
		if (arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
		}
		if (arg.iPreferredEnable != null)
		{
			this.iPreferredEnable = arg.iPreferredEnable;
		}
	}


	/**
	 * Optional fields are written only when non-null, each preceded by tag (2, n): n is 0 for
	 * iACLPolicy, 1 for poExAttrList, 2 for poCompOperMask and 3 for iPreferredEnable. These
	 * numbers differ from the dynamic record's, where poCompOperMask is 5.
	 */
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence ();
		this.strIpAddr.serialize (enc);
		if (this.iACLPolicy != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 0 ));
			enc.serializeOctetString (this.iACLPolicy);
		}
		if (this.poExAttrList != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 1 ));
			this.poExAttrList.serialize (enc);
		}
		if (this.poCompOperMask != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 2 ));
			enc.serializeInteger (java.math.BigInteger.valueOf(this.poCompOperMask.intValue()));
		}
		if (this.iPreferredEnable != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 3 ));
			enc.serializeInteger (java.math.BigInteger.valueOf(this.iPreferredEnable.intValue()));
		}
		enc.finishedBy (seq_nr);
	}


	/**
	 * Reads in serialize's order. A skipped field keeps its current value, which is null on a
	 * fresh instance.
	 */
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence ();
		this.strIpAddr.deserialize (dec);
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 0 )) )
			{
				dec.setNextImplicit (Decoder.buildTag (2, 0 ));
				this.iACLPolicy = dec.deserializeOctetString ();
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 1 )) )
			{
				this.poExAttrList = new QAsnNVSList();
				dec.setNextImplicit (Decoder.buildTag (2, 1 ));
				this.poExAttrList.deserialize (dec);
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 2 )) )
			{
				// Starts at 0 so that a null decoded integer still marks the field present. A
				// decoded value outside the int range keeps only its low 32 bits through intValue.
				this.poCompOperMask = new Integer(0);
				dec.setNextImplicit (Decoder.buildTag (2, 2 ));
				java.math.BigInteger bi = dec.deserializeInteger ();
				if (null != bi)
					this.poCompOperMask = bi.intValue();
			}
		}
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 3 )) )
			{
				this.iPreferredEnable = new Integer(0);
				dec.setNextImplicit (Decoder.buildTag (2, 3 ));
				java.math.BigInteger bi = dec.deserializeInteger ();
				if (null != bi)
					this.iPreferredEnable = bi.intValue();
			}
		}
		dec.finishedBy (seq_nr);
	}

    /**
     * Prints one line per present field at indent+2, and the closing brace at indent with no
     * trailing newline. Only iPreferredEnable, the last field, ends without a comma.
     */
    public void print (java.io.PrintStream os, int indent)
    {
    	os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("strIpAddr = ");
		this.strIpAddr.print (os, indent+2);
		os.println (',');
    	if (this.iACLPolicy != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("iACLPolicy = ");
			os.print (FStruFormat.convertToString(this.iACLPolicy));
			os.println (',');
    	}
    	if (this.poExAttrList != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("poExAttrList = ");
			this.poExAttrList.print (os, indent+2);
			os.println (',');
    	}
    	if (this.poCompOperMask != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("poCompOperMask = ");
			os.print (this.poCompOperMask.toString());
			os.println (',');
    	}
    	if (this.iPreferredEnable != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("iPreferredEnable = ");
			os.print (this.iPreferredEnable.toString());
			os.println ();
    	}
		for (int ii=0; ii<indent; ii++) os.print (' ');
		os.print ('}');
	}

    public void print (java.io.PrintStream os)
    {
    	this.print (os,0);
    }

    /**
     * Returns print(os, 0) as a String via a byte buffer; after close flushes the stream, the
     * bytes are decoded with the platform default charset.
     */
    public String toString()
    {
    	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    	java.io.PrintStream ps = new java.io.PrintStream (baos);
    	this.print (ps);
    	ps.close ();
    	return baos.toString ();
    }
};
