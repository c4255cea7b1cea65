package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOptPowerParamList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of a user ID and an optical power parameter list; both are required, and their order
 * is fixed on the wire.
 */
public class QAsnSetOptPowerParamReq implements FStruct {


public int iUserID; // INTEGER 
public QAsnOptPowerParamList powerParamList ; // QAsnOptPowerParamList 


/**
* Constructs an empty QAsnSetOptPowerParamReq instance.
*/
public QAsnSetOptPowerParamReq()
{
	// -1 marks an ID that was never set or was not decoded.
	iUserID=-1;
	powerParamList = new QAsnOptPowerParamList();

}

/**
 * Constructs a QAsnSetOptPowerParamReq from another QAsnSetOptPowerParamReq instance.
 * @param arg the original instance to copy
 */
public QAsnSetOptPowerParamReq(QAsnSetOptPowerParamReq arg)
{
	iUserID = arg.iUserID;
	// Builds a new list from the source list rather than sharing the reference.
	powerParamList = new QAsnOptPowerParamList(arg.powerParamList);
}

/**
 * Serialize an instance of QAsnSetOptPowerParamReq.
 * @param enc the encoder to serialize into
 */
public void serialize(Encoder enc) throws FStruException
{
			int seq_nr = enc.serializeSequence();

			// Always written, even when it is the -1 default.
			enc.serializeInteger(BigInteger.valueOf(iUserID));				
			powerParamList.serialize(enc);				
			enc.finishedBy(seq_nr);
}

/**
 * Deserialize an instance of QAsnSetOptPowerParamReq.
 * @param dec the decoder to deserialize from
 */
public void deserialize(Decoder dec) throws FStruException
{

			int seq_nr = dec.deserializeSequence();												

			BigInteger bi;
			// A null result keeps the previous value; values beyond int range lose their high bits
			// through intValue.
			bi = dec.deserializeInteger(); if (null != bi) iUserID = bi.intValue();
			powerParamList.deserialize(dec);				
			dec.finishedBy(seq_nr);
}

/**
 * Print an instance of QAsnSetOptPowerParamReq.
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
	// This is the last field, so the line has no trailing comma.
	os.print("powerParamList = "); powerParamList.print(os, indent+2);os.println();
	for (ii=0; ii<indent; ii++) os.print(' ');
	os.print('}');

}

/**
 * Print an instance of QAsnSetOptPowerParamReq.
 * @param os the stream to print to
 */
public void print(PrintStream os)
{
	print(os, 0);
}

/**
 * Stringize an instance of QAsnSetOptPowerParamReq.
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
