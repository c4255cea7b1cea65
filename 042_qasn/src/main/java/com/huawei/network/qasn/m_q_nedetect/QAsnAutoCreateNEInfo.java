package com.huawei.network.qasn.m_q_nedetect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN structure class.<br>
 * An automatic NE create information.<br>
 * 
 * auto create ne information: optype 1(add)2(modify)3(delete); isPreConfig      if the ne is preconfiged or not; nePhyID       ne physical id;(for preconfiged ne is not needed) neName         ne object name; neType         ne type; 1390-CX620(6) 1390-NE40(5) 1390-NE80(4) 1390-SR8800(7) memo           ne comment; gateWay        gateway parameter: gneIP,gnePort for IP GNE tp4GNEAddress,tp4GNESAP for ISO GNE; neUser         ne login user name;(till now used for create only) password       ne login password.(till now used for create only) parentSubmapID : the subnet id where the ne located; parentViewID: the deployment view id where the ne is added; posX        :x position; posY        :y position; odwdmNEID   :the optical domain ne id;(gne id) -1: default, ne atrribute do not have this field; other value: optical domain group ne attribute.
 */
public class QAsnAutoCreateNEInfo implements FStruct
{
	public BigInteger optype;			//1: create, 2:modify 3:delete.
	public boolean isPreConfig;			//if the ne is preconfiged.
	public BigInteger nePhyID;			//for non-preconfiged ne. m_q_dbbaseinfo.Str_MO_fmid.iPhyID
	public byte[] neName;
	public BigInteger neType;			//1390-CX620(6) 1390-NE40(5) 1390-NE80(4)
	public byte[] memo;
	public QAsnGateWayParam gateWay;
	public byte[] neUser;				//(till now used for create only)
	public byte[] password;				//(till now used for create only)
	public byte[] parentSubmapID;		//the subnet id where the ne located. according to m_q_dbbaseinfo.Str_MO_fmid.szObjID
	public byte[] parentViewID;			//the deployment view id where the ne is added. is used when it is necessary.
	public BigInteger posX;				//x position.
	public BigInteger posY;				//y position.
	public int odwdmNEID;					//-1: default, ne atrribute do not have this field; other value: optical domain group ne attribute.

	/**
	 * Only gateWay and odwdmNEID get values; the BigInteger and byte[] fields stay null until set
	 * or decoded, and serialize or print on such an instance passes or dereferences those nulls.
	 */
	public QAsnAutoCreateNEInfo ()
	{
		gateWay = new QAsnGateWayParam ();
		odwdmNEID = -1;
	}

	/**
	 * Copy constructor: byte arrays and gateWay get fresh copies, while the BigInteger fields are
	 * shared, which is fine because BigInteger is immutable. Every byte[] field of arg must be
	 * non-null, or its length read throws NullPointerException.
	 */
	public QAsnAutoCreateNEInfo (QAsnAutoCreateNEInfo arg)
	{
		optype = arg.optype;
		isPreConfig = arg.isPreConfig;
		nePhyID = arg.nePhyID;
		neName = new byte[arg.neName.length];
		System.arraycopy (arg.neName, 0, neName, 0, arg.neName.length);

		neType = arg.neType;
		memo = new byte[arg.memo.length];
		System.arraycopy (arg.memo, 0, memo, 0, arg.memo.length);

		gateWay = new QAsnGateWayParam (arg.gateWay);

		neUser = new byte[arg.neUser.length];
		System.arraycopy (arg.neUser, 0, neUser, 0, arg.neUser.length);

		password = new byte[arg.password.length];
		System.arraycopy (arg.password, 0, password, 0, arg.password.length);

		parentSubmapID = new byte[arg.parentSubmapID.length];
		System.arraycopy (arg.parentSubmapID, 0, parentSubmapID, 0, arg.parentSubmapID.length);

		parentViewID = new byte[arg.parentViewID.length];
		System.arraycopy (arg.parentViewID, 0, parentViewID, 0, arg.parentViewID.length);

		posX = arg.posX;

		posY = arg.posY;

		odwdmNEID = arg.odwdmNEID;
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (optype);
		enc.serializeBoolean (isPreConfig);
		enc.serializeInteger (nePhyID);
		enc.serializeOctetString (neName);
		enc.serializeInteger (neType);
		enc.serializeOctetString (memo);
		gateWay.serialize (enc);
		enc.serializeOctetString (neUser);
		enc.serializeOctetString (password);
		enc.serializeOctetString (parentSubmapID);
		enc.serializeOctetString (parentViewID);
		enc.serializeInteger (posX);
		enc.serializeInteger (posY);
		// odwdmNEID is a primitive int, so it goes on the wire as an INTEGER built from the int;
		// the default -1 is always encoded rather than left out.
		enc.serializeInteger (BigInteger.valueOf (odwdmNEID));
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		// Decoding must read fields in exactly the order serialize writes them.
		int seq_nr = dec.deserializeSequence ();
		optype = dec.deserializeInteger ();
		isPreConfig = dec.deserializeBoolean ();
		nePhyID = dec.deserializeInteger ();
		neName = dec.deserializeOctetString ();
		neType = dec.deserializeInteger ();
		memo = dec.deserializeOctetString ();
		// gateWay is decoded into the existing object made by the constructor, so it must be
		// non-null before deserialize runs.
		gateWay.deserialize (dec);
		neUser = dec.deserializeOctetString ();
		password = dec.deserializeOctetString ();
		parentSubmapID = dec.deserializeOctetString ();
		parentViewID = dec.deserializeOctetString ();
		posX = dec.deserializeInteger ();
		posY = dec.deserializeInteger ();
		{
			// When no integer is decoded, odwdmNEID keeps its current value (-1 on a fresh
			// instance). intValue keeps only the low 32 bits, so a wire value above
			// Integer.MAX_VALUE, for example 2^32 + 5, comes back as 5.
			BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				odwdmNEID = bi.intValue ();
		}
		dec.finishedBy (seq_nr);
	}

	/**
	 * Prints the fields in a nested text layout. Each field after the first begins on a new line
	 * indented by indent + 2 spaces; the closing brace is indented by indent. Null BigInteger
	 * fields throw NullPointerException at toString.
	 */
	public void print (PrintStream os, int indent)
	{
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("optype = ");
		os.print (optype.toString ());

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("isPreConfig = ");
		os.print (isPreConfig);

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("nePhyID = ");
		os.print (nePhyID.toString ());

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("neName = ");
		os.print (FStruFormat.convertToString (neName));

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("neType = ");
		os.print (neType.toString ());

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("memo = ");
		os.print (FStruFormat.convertToString (memo));

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("gateWay = ");
		gateWay.print (os, indent + 2);

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("neUser = ");
		os.print (FStruFormat.convertToString (neUser));

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("password = ");
		// The password bytes are printed as they are, so toString output and logs contain it.
		os.print (FStruFormat.convertToString (password));

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("parentSubmapID = ");
		os.print (FStruFormat.convertToString (parentSubmapID));

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("parentViewID = ");
		os.print (FStruFormat.convertToString (parentViewID));

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("posX = ");
		os.print (posX.toString ());

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("posY = ");
		os.print (posY.toString ());

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("odwdmNEID = ");
		os.print (odwdmNEID);
		os.println ();
		for (int ii = 0; ii < indent; ++ii)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		print (os, 0);
	}

	/**
	 * Renders print output into a String using the platform default charset.
	 */
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
