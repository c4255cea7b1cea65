package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelFrrStatusInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE holding one FRR status list and an optional task flag, encoded in that order.
 */
public class QAsnRsvpTunnelFrrStatusRpt implements FStruct {


public QAsnRsvpTunnelFrrStatusInfoList lstRsvpTunnelFrrStatusInfo ; // QAsnRsvpTunnelFrrStatusInfoList 
/**
 * Optional; null means absent.
 */
public byte[] strTaskFlag;


/**
* Constructs an empty QAsnRsvpTunnelFrrStatusRpt instance.
*/
public QAsnRsvpTunnelFrrStatusRpt()
{
	lstRsvpTunnelFrrStatusInfo = new QAsnRsvpTunnelFrrStatusInfoList();
	strTaskFlag = null;

}

/**
 * Constructs a QAsnRsvpTunnelFrrStatusRpt from another QAsnRsvpTunnelFrrStatusRpt instance.
 * @param arg the original instance to copy
 */
public QAsnRsvpTunnelFrrStatusRpt(QAsnRsvpTunnelFrrStatusRpt arg)
{
	lstRsvpTunnelFrrStatusInfo = new QAsnRsvpTunnelFrrStatusInfoList(arg.lstRsvpTunnelFrrStatusInfo);
	// Copies the flag bytes into a new array rather than sharing the source array.
	if (arg.strTaskFlag != null) {strTaskFlag = new byte[arg.strTaskFlag.length]; System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);}
	else strTaskFlag = null;
}

/**
 * Serialize an instance of QAsnRsvpTunnelFrrStatusRpt.
 * @param enc the encoder to serialize into
 */
public void serialize(Encoder enc) throws FStruException
{
			int seq_nr = enc.serializeSequence();

			lstRsvpTunnelFrrStatusInfo.serialize(enc);				
			// A null flag writes nothing, so the decoder sees only the list before the sequence
			// ends.
			if (strTaskFlag != null) 
			{	
				// The encoder and decoder must use the same implicit tag, or the flag is not
				// recognised on read.
				enc.setNextImplicit(Encoder.buildTag(2, (int)0));
				enc.serializeOctetString(strTaskFlag); 
			}
			enc.finishedBy(seq_nr);
}

/**
 * Deserialize an instance of QAsnRsvpTunnelFrrStatusRpt.
 * @param dec the decoder to deserialize from
 */
public void deserialize(Decoder dec) throws FStruException
{

			int seq_nr = dec.deserializeSequence();												

			lstRsvpTunnelFrrStatusInfo.deserialize(dec);				
			// The flag is read only if the next element carries its tag; otherwise the current
			// value is kept.
			if (!(dec.isNextOptional(Decoder.buildTag(2, (int)0))))
			{
				dec.setNextImplicit(Decoder.buildTag(2, (int)0));
				strTaskFlag = dec.deserializeOctetString(); 
			}
			dec.finishedBy(seq_nr);
}

/**
 * Print an instance of QAsnRsvpTunnelFrrStatusRpt.
 * @param os the stream to print to
 * @param indent the current indentation depth
 */
public void print(PrintStream os, int indent)
{
	os.println("{ -- SEQUENCE --"); 
	int ii;
	
	for (ii=0; ii<indent+2; ii++) os.print(' ');
	os.print("lstRsvpTunnelFrrStatusInfo = "); lstRsvpTunnelFrrStatusInfo.print(os, indent+2);os.println(',');
	// Printed only when present; as the last field it takes no trailing comma.
	if (strTaskFlag != null)                    
	{                                           
		for (ii=0; ii<indent+2; ii++) os.print(' ');               
		os.print("strTaskFlag = "); os.print(FStruFormat.convertToString ( strTaskFlag)); os.println();                 
	}                                           

	for (ii=0; ii<indent; ii++) os.print(' ');
	os.print('}');

}

/**
 * Print an instance of QAsnRsvpTunnelFrrStatusRpt.
 * @param os the stream to print to
 */
public void print(PrintStream os)
{
	print(os, 0);
}

/**
 * Stringize an instance of QAsnRsvpTunnelFrrStatusRpt.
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
