/*
 * Holds a report of a lstStaticCRTunnelInfoList, a user ID and optional task-flag bytes, and
 * encodes it as one sequence. The list and user ID are always written without a tag, and the task
 * flag only when non-null, under tag (2,0). deserialize must read in that same order and leaves
 * the task flag null when the tag is absent. print and toString render the fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateStaticCRTunnelIngressRpt
implements FStruct
{
	public QAsnStaticCRTunnelInfoList lstStaticCRTunnelInfoList = new QAsnStaticCRTunnelInfoList();
	public int iUserID = -1;
	public byte[] strTaskFlag = null;

	public QAsnCreateStaticCRTunnelIngressRpt() {}

	public QAsnCreateStaticCRTunnelIngressRpt(QAsnCreateStaticCRTunnelIngressRpt arg)
	{
		// The task-flag bytes are copied into a new array rather than shared, and the list goes
		// through its own copy constructor.
		this.lstStaticCRTunnelInfoList = new QAsnStaticCRTunnelInfoList(arg.lstStaticCRTunnelInfoList);
		this.iUserID = arg.iUserID;
		if(arg.strTaskFlag != null) {
			this.strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		}
	
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
			
		this.lstStaticCRTunnelInfoList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		if(this.strTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.strTaskFlag);
		}
	
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstStaticCRTunnelInfoList.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		// A null integer from the decoder leaves iUserID at its default -1; otherwise intValue
		// drops the bits above 32, so 2^32 + 5 becomes 5.
		if(null != bi) {
			this.iUserID = bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.strTaskFlag = dec.deserializeOctetString();
		}
	
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
			
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("lstStaticCRTunnelInfoList = ");
		this.lstStaticCRTunnelInfoList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');
		if(this.strTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("strTaskFlag = ");
			os.print(FStruFormat.convertToString(this.strTaskFlag));
			os.println();
		}
	
		// The closing brace is indented to the caller's level with no newline after it, which
		// leaves the end of the line to the caller.
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
