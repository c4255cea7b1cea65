/*
 * Holds a request made of a mandatory lstStaticCRTunnelInfo list and user ID, plus two optional
 * fields, task-flag bytes and a best-effort integer, and encodes it as one sequence. The list and
 * user ID are always written untagged. Each optional field is written only when non-null, under
 * tags (2,0) and (2,1), and deserialize reads them back in exactly that order. print and toString
 * give an indented text form.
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

public class QAsnCreateStaticCRTnlReq
implements FStruct
{
	public QAsnStaticCRTunnelInfoList lstStaticCRTunnelInfo = new QAsnStaticCRTunnelInfoList();
	/**
	 * Remains -1 after deserialize when the decoder yields no integer for the user ID.
	 */
	public int iUserID = -1;
	public byte[] strTaskFlag = null;
	public Integer bestEffort = null;

	public QAsnCreateStaticCRTnlReq() {}

	/**
	 * The list goes through its copy constructor and the task-flag bytes into a new array, so
	 * later changes to arg's array do not reach this object; the Integer is immutable and is
	 * shared.
	 */
	public QAsnCreateStaticCRTnlReq(QAsnCreateStaticCRTnlReq arg)
	{
		this.lstStaticCRTunnelInfo = new QAsnStaticCRTunnelInfoList(arg.lstStaticCRTunnelInfo);
		this.iUserID = arg.iUserID;
		if(arg.strTaskFlag != null) {
			this.strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		}
		if (arg.bestEffort != null) {
			this.bestEffort = arg.bestEffort;
		}
	
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
			
		this.lstStaticCRTunnelInfo.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		if(this.strTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.strTaskFlag);
		}
		if(this.bestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}
	
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstStaticCRTunnelInfo.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			// intValue keeps only the low 32 bits: an encoded 4294967301 (2^32 + 5) comes back as
			// 5.
			this.iUserID = bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.strTaskFlag = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// Set to 0 as soon as the tag is found, so a present field whose integer decodes to
			// null reads as 0 rather than null.
			this.bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.bestEffort = bi.intValue();
			}
		}
	
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
			
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("lstStaticCRTunnelInfo = ");
		// The nested list prints at indent + 2; with indent 0 the field names start after two
		// spaces and the closing brace sits in column 0.
		this.lstStaticCRTunnelInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');
		if(this.strTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("strTaskFlag = ");
			os.print(FStruFormat.convertToString(this.strTaskFlag));
			os.println(',');
		}
		if (this.bestEffort != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("bestEffort = ");
			os.print(this.bestEffort.toString());
			os.println();
		}
	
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
