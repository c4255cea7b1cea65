/*
 * Holds the outcome for one NE in an auto-create operation: a return status, the NE id, its
 * physical id and its object name, encoded as an ASN SEQUENCE in that field order. The nested
 * result object writes and reads itself inside the same sequence. Because of this, the order of
 * calls in serialize and deserialize must stay aligned with each other.
 */
package com.huawei.network.qasn.m_q_nedetect;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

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
 * The result of one ne create request.<br>
 * 
 */
public class QAsnAutoCreateNERst implements FStruct
{
	public QAsnSingleReturn result;		//the result
	public int neID;					//ne id, dbbaseinfo:Str_MO_ID.iID
	public BigInteger phyID;				//ne id, dbbaseinfo:Str_MO_fmid.iPhyID
	public byte[] objName;				//ne object name, dbbaseinfo:Str_MO_fmid.szObjID

	/**
	 * phyID and objName start null, and print and the copy constructor dereference them, so both
	 * must be set before those calls.
	 */
	public QAsnAutoCreateNERst ()
	{
		result = new QAsnSingleReturn ();
		// -1 is the default neID and is kept when a decoded integer comes back null.
		neID = -1;
	}

	/**
	 * Deep-copies the result and the name bytes; phyID is an immutable BigInteger, so sharing the
	 * reference acts the same as copying it.
	 */
	public QAsnAutoCreateNERst (QAsnAutoCreateNERst arg)
	{
		result = new QAsnSingleReturn (arg.result);
		neID = arg.neID;
		phyID = arg.phyID;
		objName = new byte[arg.objName.length];
		System.arraycopy (arg.objName, 0, objName, 0, arg.objName.length);
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		result.serialize (enc);
		// neID is widened to BigInteger for encoding; for example, the default -1 goes out as
		// INTEGER -1.
		enc.serializeInteger (BigInteger.valueOf (neID));
		enc.serializeInteger (phyID);
		enc.serializeOctetString (objName);
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		result.deserialize (dec);
		{
			// A null integer leaves neID unchanged, and a value outside int range is cut to its
			// low 32 bits by intValue; for example, 2^32 + 5 becomes 5.
			BigInteger bi = dec.deserializeInteger ();
			if (null != bi)
				neID = bi.intValue ();
		}
		phyID = dec.deserializeInteger ();
		objName = dec.deserializeOctetString ();
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("result = ");
		result.print (os, indent + 2);

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("neID = ");
		os.print (neID);

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("phyID = ");
		os.print (phyID.toString ());

		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print (' ');
		os.print ("objName = ");
		os.print (FStruFormat.convertToString (objName));
		os.println ();
		for (int ii = 0; ii < indent; ++ii)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		print (os, 0);
	}

	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
