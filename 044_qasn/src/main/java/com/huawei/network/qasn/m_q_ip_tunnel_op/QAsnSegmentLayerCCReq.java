package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSegmentLayerCCInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of a user ID and a segment layer list; both are required and always encoded.
 */
public class QAsnSegmentLayerCCReq implements FStruct {


public int iUserID; // INTEGER 
public QAsnSegmentLayerCCInfoList lstSegmentLayerCC ; // QAsnSegmentLayerCCInfoList 


/**
* Constructs an empty QAsnSegmentLayerCCReq instance.
*/
public QAsnSegmentLayerCCReq()
{
	// -1 remains if the decoder returns no value for the ID.
	iUserID=-1;
	lstSegmentLayerCC = new QAsnSegmentLayerCCInfoList();

}

/**
 * Constructs a QAsnSegmentLayerCCReq from another QAsnSegmentLayerCCReq instance.
 * @param arg the original instance to copy
 */
public QAsnSegmentLayerCCReq(QAsnSegmentLayerCCReq arg)
{
	iUserID = arg.iUserID;
	lstSegmentLayerCC = new QAsnSegmentLayerCCInfoList(arg.lstSegmentLayerCC);
}

/**
 * Serialize an instance of QAsnSegmentLayerCCReq.
 * @param enc the encoder to serialize into
 */
public void serialize(Encoder enc) throws FStruException
{
			int seq_nr = enc.serializeSequence();

			// Always written, including the -1 default.
			enc.serializeInteger(BigInteger.valueOf(iUserID));				
			lstSegmentLayerCC.serialize(enc);				
			enc.finishedBy(seq_nr);
}

/**
 * Deserialize an instance of QAsnSegmentLayerCCReq.
 * @param dec the decoder to deserialize from
 */
public void deserialize(Decoder dec) throws FStruException
{

			int seq_nr = dec.deserializeSequence();												

			BigInteger bi;
			// A null decoder result leaves iUserID unchanged; intValue keeps only the low 32 bits
			// of an oversized value.
			bi = dec.deserializeInteger(); if (null != bi) iUserID = bi.intValue();
			lstSegmentLayerCC.deserialize(dec);				
			dec.finishedBy(seq_nr);
}

/**
 * Print an instance of QAsnSegmentLayerCCReq.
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
	// This is the last field, so the line ends without a comma.
	os.print("lstSegmentLayerCC = "); lstSegmentLayerCC.print(os, indent+2);os.println();
	for (ii=0; ii<indent; ii++) os.print(' ');
	os.print('}');

}

/**
 * Print an instance of QAsnSegmentLayerCCReq.
 * @param os the stream to print to
 */
public void print(PrintStream os)
{
	print(os, 0);
}

/**
 * Stringize an instance of QAsnSegmentLayerCCReq.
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
