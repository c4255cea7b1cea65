/*
 * Encodes an OAM configuration request through the Encoder and Decoder. serialize writes the list
 * and then each present optional member under its implicit tag, and deserialize checks each tag
 * with isNextOptional before reading it. print writes the members as an indented block, skipping
 * absent ones, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Request to configure the OAM of tunnels: the mandatory OAM info list, then the optional task
 * flag [2,0] and bestEffort [2,1], both null when absent.
 */
public class QAsnConfigOAMInfoReq implements FStruct
{
	public QAsnTunnelOAMInfoList lstTunnelOAMInfo = new QAsnTunnelOAMInfoList();
	public byte[] strTaskFlag = null;
	public Integer bestEffort = null;

	public QAsnConfigOAMInfoReq() {}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		this.lstTunnelOAMInfo.serialize(enc);
		if(this.strTaskFlag != null) {
			// setNextImplicit puts tag (2,0) in place of the octet string's own tag, so the
			// decoder can tell this member from bestEffort.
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
		this.lstTunnelOAMInfo.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.strTaskFlag = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// bestEffort is preset to 0 once its tag is seen, so an INTEGER that the decoder
			// returns as null still leaves 0 rather than null.
			this.bestEffort = Integer.valueOf(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				// Autoboxing turns the int into an Integer; a value outside the int range keeps
				// only its low 32 bits.
				this.bestEffort = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("lstTunnelOAMInfo = ");
		this.lstTunnelOAMInfo.print(os, indent + 2);
		if(this.strTaskFlag != null) {
			// The comma goes before each optional member and ends the previous line, since the
			// mandatory list always prints first.
			os.println(',');
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("strTaskFlag = ");
			os.print(FStruFormat.convertToString(this.strTaskFlag));
		}
		if (this.bestEffort != null) {
			os.println(',');
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("bestEffort = ");
			os.print(this.bestEffort.toString());
		}
		os.println();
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
