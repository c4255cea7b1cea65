package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE of a tunnel run status list and an optional task flag, in that order.
 */
public class QAsnRunStatusChangeTunnelRpt implements FStruct {


public QAsnTunnelRunStatusInfoList lstTunnelStatusInfo ; // QAsnTunnelRunStatusInfoList 
/**
 * Optional; null means absent.
 */
public byte[] strTaskFlag;


/**
* Constructs an empty QAsnRunStatusChangeTunnelRpt instance.
*/
public QAsnRunStatusChangeTunnelRpt()
{
	lstTunnelStatusInfo = new QAsnTunnelRunStatusInfoList();
	strTaskFlag = null;

}

/**
 * Constructs a QAsnRunStatusChangeTunnelRpt from another QAsnRunStatusChangeTunnelRpt instance.
 * @param arg the original instance to copy
 */
public QAsnRunStatusChangeTunnelRpt(QAsnRunStatusChangeTunnelRpt arg)
{
	lstTunnelStatusInfo = new QAsnTunnelRunStatusInfoList(arg.lstTunnelStatusInfo);
	// Copies the flag bytes into a new array, never sharing the source array.
	if (arg.strTaskFlag != null) {strTaskFlag = new byte[arg.strTaskFlag.length]; System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);}
	else strTaskFlag = null;
}

/**
 * Serialize an instance of QAsnRunStatusChangeTunnelRpt.
 * @param enc the encoder to serialize into
 */
public void serialize(Encoder enc) throws FStruException
{
			int seq_nr = enc.serializeSequence();

			lstTunnelStatusInfo.serialize(enc);				
			// An absent flag is omitted from the sequence instead of being encoded as empty.
			if (strTaskFlag != null) 
			{	
				// The tag must stay the same as the one checked in deserialize.
				enc.setNextImplicit(Encoder.buildTag(2, (int)0));
				enc.serializeOctetString(strTaskFlag); 
			}
			enc.finishedBy(seq_nr);
}

/**
 * Deserialize an instance of QAsnRunStatusChangeTunnelRpt.
 * @param dec the decoder to deserialize from
 */
public void deserialize(Decoder dec) throws FStruException
{

			int seq_nr = dec.deserializeSequence();												

			lstTunnelStatusInfo.deserialize(dec);				
			// The flag is read only when its tag is next; otherwise it keeps its current value.
			if (!(dec.isNextOptional(Decoder.buildTag(2, (int)0))))
			{
				dec.setNextImplicit(Decoder.buildTag(2, (int)0));
				strTaskFlag = dec.deserializeOctetString(); 
			}
			dec.finishedBy(seq_nr);
}

/**
 * Print an instance of QAsnRunStatusChangeTunnelRpt.
 * @param os the stream to print to
 * @param indent the current indentation depth
 */
public void print(PrintStream os, int indent)
{
	os.println("{ -- SEQUENCE --"); 
	int ii;
	
	for (ii=0; ii<indent+2; ii++) os.print(' ');
	os.print("lstTunnelStatusInfo = "); lstTunnelStatusInfo.print(os, indent+2);os.println(',');
	// Printed only when the flag is present.
	if (strTaskFlag != null)                    
	{                                           
		for (ii=0; ii<indent+2; ii++) os.print(' ');               
		os.print("strTaskFlag = "); os.print(FStruFormat.convertToString ( strTaskFlag)); os.println();                 
	}                                           

	for (ii=0; ii<indent; ii++) os.print(' ');
	os.print('}');

}

/**
 * Print an instance of QAsnRunStatusChangeTunnelRpt.
 * @param os the stream to print to
 */
public void print(PrintStream os)
{
	print(os, 0);
}

/**
 * Stringize an instance of QAsnRunStatusChangeTunnelRpt.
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
