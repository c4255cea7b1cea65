package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelRerouterStatusInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE of a reroute status list followed by an optional task flag; the wire order follows
 * the field order.
 */
public class QAsnRsvpTunnelRerouterStatusRpt implements FStruct {


public QAsnRsvpTunnelRerouterStatusInfoList lstRsvpTunnelRerouterStatusInfo ; // QAsnRsvpTunnelRerouterStatusInfoList 
/**
 * Optional; null means the flag is left out of the encoding.
 */
public byte[] strTaskFlag;


/**
* Constructs an empty QAsnRsvpTunnelRerouterStatusRpt instance.
*/
public QAsnRsvpTunnelRerouterStatusRpt()
{
	lstRsvpTunnelRerouterStatusInfo = new QAsnRsvpTunnelRerouterStatusInfoList();
	strTaskFlag = null;

}

/**
 * Constructs a QAsnRsvpTunnelRerouterStatusRpt from another QAsnRsvpTunnelRerouterStatusRpt instance.
 * @param arg the original instance to copy
 */
public QAsnRsvpTunnelRerouterStatusRpt(QAsnRsvpTunnelRerouterStatusRpt arg)
{
	lstRsvpTunnelRerouterStatusInfo = new QAsnRsvpTunnelRerouterStatusInfoList(arg.lstRsvpTunnelRerouterStatusInfo);
	// Copies the flag bytes into a new array, so the copy is independent of the source array.
	if (arg.strTaskFlag != null) {strTaskFlag = new byte[arg.strTaskFlag.length]; System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);}
	else strTaskFlag = null;
}

/**
 * Serialize an instance of QAsnRsvpTunnelRerouterStatusRpt.
 * @param enc the encoder to serialize into
 */
public void serialize(Encoder enc) throws FStruException
{
			int seq_nr = enc.serializeSequence();

			lstRsvpTunnelRerouterStatusInfo.serialize(enc);				
			// A null flag is skipped rather than written as an empty octet string, so null
			// survives a round trip.
			if (strTaskFlag != null) 
			{	
				// Retags the next octet string; it must come right before serializeOctetString and
				// match the decoder's tag.
				enc.setNextImplicit(Encoder.buildTag(2, (int)0));
				enc.serializeOctetString(strTaskFlag); 
			}
			enc.finishedBy(seq_nr);
}

/**
 * Deserialize an instance of QAsnRsvpTunnelRerouterStatusRpt.
 * @param dec the decoder to deserialize from
 */
public void deserialize(Decoder dec) throws FStruException
{

			int seq_nr = dec.deserializeSequence();												

			lstRsvpTunnelRerouterStatusInfo.deserialize(dec);				
			// When the tag does not match, the flag is treated as absent and keeps its previous
			// value.
			if (!(dec.isNextOptional(Decoder.buildTag(2, (int)0))))
			{
				dec.setNextImplicit(Decoder.buildTag(2, (int)0));
				strTaskFlag = dec.deserializeOctetString(); 
			}
			dec.finishedBy(seq_nr);
}

/**
 * Print an instance of QAsnRsvpTunnelRerouterStatusRpt.
 * @param os the stream to print to
 * @param indent the current indentation depth
 */
public void print(PrintStream os, int indent)
{
	os.println("{ -- SEQUENCE --"); 
	int ii;
	
	for (ii=0; ii<indent+2; ii++) os.print(' ');
	os.print("lstRsvpTunnelRerouterStatusInfo = "); lstRsvpTunnelRerouterStatusInfo.print(os, indent+2);os.println(',');
	// Printed only when present; as the last field it has no comma.
	if (strTaskFlag != null)                    
	{                                           
		for (ii=0; ii<indent+2; ii++) os.print(' ');               
		os.print("strTaskFlag = "); os.print(FStruFormat.convertToString ( strTaskFlag)); os.println();                 
	}                                           

	for (ii=0; ii<indent; ii++) os.print(' ');
	os.print('}');

}

/**
 * Print an instance of QAsnRsvpTunnelRerouterStatusRpt.
 * @param os the stream to print to
 */
public void print(PrintStream os)
{
	print(os, 0);
}

/**
 * Stringize an instance of QAsnRsvpTunnelRerouterStatusRpt.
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
