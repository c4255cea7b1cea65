package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE of user ID, action, optional task flag and tunnel key list; serialize and deserialize
 * must keep this same order.
 */
public class QAsnRsvpTunnelForceSwitchingReq implements FStruct {


public int iUserID; // INTEGER 
public int iAction; // INTEGER 
public byte[] poTaskFlag;
public QAsnUniResIDList lstTunnelKey ; // QAsnUniResIDList 


/**
* Constructs an empty QAsnRsvpTunnelForceSwitchingReq instance.
*/
public QAsnRsvpTunnelForceSwitchingReq()
{
	// -1 is the value left when a field is never set or the decoder returns null for it.
	iUserID=-1;
	iAction=-1;
	poTaskFlag = null;
	lstTunnelKey = new QAsnUniResIDList();

}

/**
 * Constructs a QAsnRsvpTunnelForceSwitchingReq from another QAsnRsvpTunnelForceSwitchingReq instance.
 * @param arg the original instance to copy
 */
public QAsnRsvpTunnelForceSwitchingReq(QAsnRsvpTunnelForceSwitchingReq arg)
{
	iUserID = arg.iUserID;
	iAction = arg.iAction;
	// The flag bytes are copied into a new array, so the two instances never share it.
	if (arg.poTaskFlag != null) {poTaskFlag = new byte[arg.poTaskFlag.length]; System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);}
	else poTaskFlag = null;
	lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
}

/**
 * Serialize an instance of QAsnRsvpTunnelForceSwitchingReq.
 * @param enc the encoder to serialize into
 */
public void serialize(Encoder enc) throws FStruException
{
			int seq_nr = enc.serializeSequence();

			// Both integers are always written, including the -1 defaults.
			enc.serializeInteger(BigInteger.valueOf(iUserID));				
			enc.serializeInteger(BigInteger.valueOf(iAction));				
			// An absent flag is omitted, not encoded as empty; the tunnel key list still follows
			// it.
			if (poTaskFlag != null) 
			{	
				// This tag must match the one deserialize tests, or the flag would be read as the
				// tunnel key list.
				enc.setNextImplicit(Encoder.buildTag(2, (int)0));
				enc.serializeOctetString(poTaskFlag); 
			}
			lstTunnelKey.serialize(enc);				
			enc.finishedBy(seq_nr);
}

/**
 * Deserialize an instance of QAsnRsvpTunnelForceSwitchingReq.
 * @param dec the decoder to deserialize from
 */
public void deserialize(Decoder dec) throws FStruException
{

			int seq_nr = dec.deserializeSequence();												

			BigInteger bi;
			// A null result leaves the field unchanged instead of failing; intValue keeps only the
			// low 32 bits of a larger value.
			bi = dec.deserializeInteger(); if (null != bi) iUserID = bi.intValue();
			bi = dec.deserializeInteger(); if (null != bi) iAction = bi.intValue();
			// The optional flag sits between the integers and the list, so this check must come
			// before lstTunnelKey is read.
			if (!(dec.isNextOptional(Decoder.buildTag(2, (int)0))))
			{
				dec.setNextImplicit(Decoder.buildTag(2, (int)0));
				poTaskFlag = dec.deserializeOctetString(); 
			}
			lstTunnelKey.deserialize(dec);				
			dec.finishedBy(seq_nr);
}

/**
 * Print an instance of QAsnRsvpTunnelForceSwitchingReq.
 * @param os the stream to print to
 * @param indent the current indentation depth
 */
public void print(PrintStream os, int indent)
{
	os.println("{ -- SEQUENCE --"); 
	int ii;
	
	for (ii=0; ii<indent+2; ii++) os.print(' ');
	os.print("iUserID = "); os.print(iUserID);os.println(',');
	for (ii=0; ii<indent+2; ii++) os.print(' ');
	os.print("iAction = "); os.print(iAction);os.println(',');
	// The trailing comma is printed here because the list line always follows.
	if (poTaskFlag != null)                     
	{                                           
		for (ii=0; ii<indent+2; ii++) os.print(' ');               
		os.print("poTaskFlag = "); os.print(FStruFormat.convertToString ( poTaskFlag)); os.println(',');               
	}                                           

	for (ii=0; ii<indent+2; ii++) os.print(' ');
	os.print("lstTunnelKey = "); lstTunnelKey.print(os, indent+2);os.println();
	for (ii=0; ii<indent; ii++) os.print(' ');
	os.print('}');

}

/**
 * Print an instance of QAsnRsvpTunnelForceSwitchingReq.
 * @param os the stream to print to
 */
public void print(PrintStream os)
{
	print(os, 0);
}

/**
 * Stringize an instance of QAsnRsvpTunnelForceSwitchingReq.
 * @return a string representing the value
 */
public String toString()
{
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}

}
