package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelBackUpStatusInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE holding one status list and an optional task flag; field order here fixes the wire
 * order in serialize and deserialize.
 */
public class QAsnRsvpTunnelBackUpStatusRpt implements FStruct {


public QAsnRsvpTunnelBackUpStatusInfoList lstRsvpTunnelBackUpStatusInfo ; // QAsnRsvpTunnelBackUpStatusInfoList 
/**
 * Optional; null means the flag is absent and nothing is written for it.
 */
public byte[] strTaskFlag;


/**
* Constructs an empty QAsnRsvpTunnelBackUpStatusRpt instance.
*/
public QAsnRsvpTunnelBackUpStatusRpt()
{
	lstRsvpTunnelBackUpStatusInfo = new QAsnRsvpTunnelBackUpStatusInfoList();
	strTaskFlag = null;

}

/**
 * Constructs a QAsnRsvpTunnelBackUpStatusRpt from another QAsnRsvpTunnelBackUpStatusRpt instance.
 * @param arg the original instance to copy
 */
public QAsnRsvpTunnelBackUpStatusRpt(QAsnRsvpTunnelBackUpStatusRpt arg)
{
	lstRsvpTunnelBackUpStatusInfo = new QAsnRsvpTunnelBackUpStatusInfoList(arg.lstRsvpTunnelBackUpStatusInfo);
	// The flag bytes are copied into a new array, so later edits to either instance's array do not
	// reach the other.
	if (arg.strTaskFlag != null) {strTaskFlag = new byte[arg.strTaskFlag.length]; System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);}
	else strTaskFlag = null;
}

/**
 * Serialize an instance of QAsnRsvpTunnelBackUpStatusRpt.
 * @param enc the encoder to serialize into
 */
public void serialize(Encoder enc) throws FStruException
{
			int seq_nr = enc.serializeSequence();

			lstRsvpTunnelBackUpStatusInfo.serialize(enc);				
			// An absent flag is skipped entirely rather than written as an empty string, so a
			// round trip keeps null as null.
			if (strTaskFlag != null) 
			{	
				// The implicit tag must be set immediately before the octet string it retags, and
				// deserialize must expect the same tag.
				enc.setNextImplicit(Encoder.buildTag(2, (int)0));
				enc.serializeOctetString(strTaskFlag); 
			}
			enc.finishedBy(seq_nr);
}

/**
 * Deserialize an instance of QAsnRsvpTunnelBackUpStatusRpt.
 * @param dec the decoder to deserialize from
 */
public void deserialize(Decoder dec) throws FStruException
{

			int seq_nr = dec.deserializeSequence();												

			lstRsvpTunnelBackUpStatusInfo.deserialize(dec);				
			// Reads the flag only when the next element carries its tag; otherwise strTaskFlag
			// keeps its current value, null for a fresh instance.
			if (!(dec.isNextOptional(Decoder.buildTag(2, (int)0))))
			{
				dec.setNextImplicit(Decoder.buildTag(2, (int)0));
				strTaskFlag = dec.deserializeOctetString(); 
			}
			dec.finishedBy(seq_nr);
}

/**
 * Print an instance of QAsnRsvpTunnelBackUpStatusRpt.
 * @param os the stream to print to
 * @param indent the current indentation depth
 */
public void print(PrintStream os, int indent)
{
	os.println("{ -- SEQUENCE --"); 
	int ii;
	
	for (ii=0; ii<indent+2; ii++) os.print(' ');
	os.print("lstRsvpTunnelBackUpStatusInfo = "); lstRsvpTunnelBackUpStatusInfo.print(os, indent+2);os.println(',');
	// The flag line is printed only when present, so output lines match the encoded fields.
	if (strTaskFlag != null)                    
	{                                           
		for (ii=0; ii<indent+2; ii++) os.print(' ');               
		os.print("strTaskFlag = "); os.print(FStruFormat.convertToString ( strTaskFlag)); os.println();                 
	}                                           

	for (ii=0; ii<indent; ii++) os.print(' ');
	os.print('}');

}

/**
 * Print an instance of QAsnRsvpTunnelBackUpStatusRpt.
 * @param os the stream to print to
 */
public void print(PrintStream os)
{
	print(os, 0);
}

/**
 * Stringize an instance of QAsnRsvpTunnelBackUpStatusRpt.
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
