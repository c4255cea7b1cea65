/*
 * Holds one record mixing fixed int fields, a mandatory byte array, a mandatory nested list and
 * two optional values. It converts the record to and from an encoded SEQUENCE and to indented
 * text. The int fields start at -1 and are always encoded, so -1 is sent like any other value.
 * Only poVrID and poExAttrList can be left out; they are tagged (2, 0) and (2, 1). Mandatory
 * values carry no tag, so serialize and deserialize must keep the same field order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnProtocol  implements FStruct
{
	public int					neID         	            = -1;
	public Integer				poVrID         	            = null; /* OPTIONAL */
	public int					routingInstanceID         	= -1;
	/**
	 * Mandatory but not initialised here: the copy constructor reads its length, so it must be
	 * set, by assignment or deserialize, before a copy is made.
	 */
	public byte[]				vrfName;
	public int					protocolType              	= -1;
	public int         	    instID                   	= -1;
	public int         	    deployStatus             	= -1;
	/**
	 * Mandatory nested list that starts empty; it is encoded between deployStatus and the optional
	 * poExAttrList.
	 */
	public QAsnStaticRouteList	staticRouteList         	= new QAsnStaticRouteList();
	public QAsnNVSList			poExAttrList         	    = null; /* OPTIONAL */


	public QAsnProtocol()
	{
	}


	/**
	 * Copies the ints directly, gives vrfName a fresh array, and rebuilds staticRouteList through
	 * its copy constructor.
	 */
	public QAsnProtocol(QAsnProtocol arg)
	{
		this.neID = arg.neID;
		if (arg.poVrID != null)
		{
			this.poVrID = arg.poVrID;
		}
		this.routingInstanceID = arg.routingInstanceID;
		this.vrfName = new byte[arg.vrfName.length];
		System.arraycopy(arg.vrfName, 0, this.vrfName, 0, arg.vrfName.length);
		this.protocolType = arg.protocolType;
		this.instID = arg.instID;
		this.deployStatus = arg.deployStatus;
		this.staticRouteList = new QAsnStaticRouteList(arg.staticRouteList);
		if (arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}


	/**
	 * Writes neID, then poVrID only when set, then the remaining mandatory values in declaration
	 * order, and poExAttrList last when set. Because poVrID sits between two untagged integers,
	 * its tag (2, 0) is what lets the decoder tell it apart from routingInstanceID.
	 */
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence ();
		enc.serializeInteger (java.math.BigInteger.valueOf(this.neID));
		if (this.poVrID != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 0 ));
			enc.serializeInteger (java.math.BigInteger.valueOf(this.poVrID.intValue()));
		}
		enc.serializeInteger (java.math.BigInteger.valueOf(this.routingInstanceID));
		enc.serializeOctetString (this.vrfName);
		enc.serializeInteger (java.math.BigInteger.valueOf(this.protocolType));
		enc.serializeInteger (java.math.BigInteger.valueOf(this.instID));
		enc.serializeInteger (java.math.BigInteger.valueOf(this.deployStatus));
		this.staticRouteList.serialize (enc);
		if (this.poExAttrList != null)
		{
			enc.setNextImplicit (Encoder.buildTag (2, 1 ));
			this.poExAttrList.serialize (enc);
		}
		enc.finishedBy (seq_nr);
	}


	/**
	 * When the decoder returns null, each mandatory integer keeps its previous value, which is -1
	 * on a fresh object. Otherwise it takes intValue, which keeps only the low 32 bits of a wider
	 * number.
	 */
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence ();
		{
			java.math.BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				this.neID = bi.intValue();
		}
		{
			// When tag (2, 0) is not next, poVrID is skipped and the following untagged integer is
			// read as routingInstanceID.
			if (!dec.isNextOptional (Decoder.buildTag (2, 0 )) )
			{
				// Preset to 0, so a null decoded integer still leaves poVrID present with value 0.
				this.poVrID = new Integer(0);
				dec.setNextImplicit (Decoder.buildTag (2, 0 ));
				java.math.BigInteger bi = dec.deserializeInteger ();
				if (null != bi)
					this.poVrID = bi.intValue();
			}
		}
		{
			java.math.BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				this.routingInstanceID = bi.intValue();
		}
		// Replaces vrfName with whatever array the decoder returns.
		this.vrfName = dec.deserializeOctetString ();
		{
			java.math.BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				this.protocolType = bi.intValue();
		}
		{
			java.math.BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				this.instID = bi.intValue();
		}
		{
			java.math.BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				this.deployStatus = bi.intValue();
		}
		// Decodes into the list object this record already holds rather than a new one.
		this.staticRouteList.deserialize (dec);
		{
			if (!dec.isNextOptional (Decoder.buildTag (2, 1 )) )
			{
				this.poExAttrList = new QAsnNVSList();
				dec.setNextImplicit (Decoder.buildTag (2, 1 ));
				this.poExAttrList.deserialize (dec);
			}
		}
		dec.finishedBy (seq_nr);
	}

    /**
     * Prints every mandatory field and any present optional one at indent+2, each followed by a
     * comma except poExAttrList. With indent 0, neID 3, poVrID unset and routingInstanceID -1, the
     * text begins "{ -- SEQUENCE --", "  neID = 3,", "  routingInstanceID = -1,".
     */
    public void print (java.io.PrintStream os, int indent)
    {
    	os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("neID = ");
		os.print (this.neID);
		os.println (',');
    	if (this.poVrID != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("poVrID = ");
			os.print (this.poVrID.toString());
			os.println (',');
    	}
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("routingInstanceID = ");
		os.print (this.routingInstanceID);
		os.println (',');
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("vrfName = ");
		os.print (FStruFormat.convertToString(this.vrfName));
		os.println (',');
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("protocolType = ");
		os.print (this.protocolType);
		os.println (',');
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("instID = ");
		os.print (this.instID);
		os.println (',');
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("deployStatus = ");
		os.print (this.deployStatus);
		os.println (',');
		for (int ii=0; ii<(indent+2); ii++) os.print (' ');
		os.print ("staticRouteList = ");
		this.staticRouteList.print (os, indent+2);
		os.println (',');
    	if (this.poExAttrList != null)
    	{
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
			os.print ("poExAttrList = ");
			this.poExAttrList.print (os, indent+2);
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
     * Captures print(os, 0) in a byte buffer and returns it decoded with the platform default
     * charset, after close has flushed the stream.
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
