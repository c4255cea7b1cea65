/*
 * Holds a request made of a mandatory lstStaticTunnelInfo list, a user ID and two optional fields,
 * task-flag bytes and a best-effort integer, and encodes it as one sequence. serialize writes the
 * list and user ID untagged, then each optional field only when non-null, under tags (2,0) and
 * (2,1). deserialize expects the same order and leaves a missing optional field null. print and
 * toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateStaticTnlReq
implements FStruct
{
	public QAsnStaticTunnelInfoList lstStaticTunnelInfo = new QAsnStaticTunnelInfoList();
	/**
	 * Keeps -1 if deserialize gets no integer for the user ID.
	 */
	public int iUserID = -1;
	public byte[] strTaskFlag = null;
	public Integer bestEffort = null;

	public QAsnCreateStaticTnlReq() {}

	/**
	 * Copies the task-flag bytes into a new array and the list through its copy constructor; the
	 * best-effort Integer is immutable, so sharing it is enough.
	 */
	public QAsnCreateStaticTnlReq(QAsnCreateStaticTnlReq arg)
	{
		this.lstStaticTunnelInfo = new QAsnStaticTunnelInfoList(arg.lstStaticTunnelInfo);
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
			
		this.lstStaticTunnelInfo.serialize(enc);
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

		this.lstStaticTunnelInfo.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			// intValue narrows to 32 bits, so an encoded 2^32 + 5 reads back as 5.
			this.iUserID = bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.strTaskFlag = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// This placeholder 0 remains if the tag is present but the integer decodes to null.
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
		os.print("lstStaticTunnelInfo = ");
		// Nested values print at indent + 2, so for indent 0 each field line starts with two
		// spaces.
		this.lstStaticTunnelInfo.print(os, indent + 2);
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
