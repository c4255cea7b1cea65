/*
 * Encodes a request holding a required byte array ipAddr1 and an optional byte array ipAddr2 as
 * one sequence of octet strings. ipAddr2 is written only when it is non-null, and it carries an
 * implicit tag. deserialize checks for that tag to decide whether to read ipAddr2, so a null
 * ipAddr2 stays null after a round trip. print shows the bytes through FStruFormat and leaves
 * ipAddr2 out when it is null.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnServDiagQueryL3vpnByIPAddrReq implements FStruct {
	public QAsnServDiagQueryL3vpnByIPAddrReq()
	{
		ipAddr1 = null;
		ipAddr2 = null;
	}

	public QAsnServDiagQueryL3vpnByIPAddrReq (QAsnServDiagQueryL3vpnByIPAddrReq arg)
	{
		// Copies each array into a fresh one, so the new object shares no buffer with arg, and
		// ipAddr2 stays null when arg's is null.
		ipAddr1 = new byte[arg.ipAddr1.length];
		System.arraycopy(arg.ipAddr1,0,ipAddr1,0,arg.ipAddr1.length);
		if(arg.ipAddr2 != null) {
			ipAddr2 = new byte[arg.ipAddr2.length];
			System.arraycopy(arg.ipAddr2,0,ipAddr2,0,arg.ipAddr2.length);
		}
	}

	public byte[]  ipAddr1;

	//byte[]
	public byte[]  ipAddr2;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(ipAddr1);

		if(ipAddr2 != null) {
			// The implicit tag set here must equal the one deserialize checks, or an encoded
			// ipAddr2 would not be recognised when it is read.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(ipAddr2);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ipAddr1 = dec.deserializeOctetString();

		// When isNextOptional returns true, nothing is read and ipAddr2 keeps its current value;
		// otherwise the tag is declared implicit before the octet string is decoded.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			ipAddr2 = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		int i; os.println("{ -- SEQUENCE --");
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("ipAddr1 = ");
		os.print(FStruFormat.convertToString(ipAddr1));
		// The comma after ipAddr1 is printed even when ipAddr2 is left out.
		os.println(',');
		if(ipAddr2 != null) {
			for (i = 0; i < indent+2; i++) os.print(' ');
			os.print("ipAddr2 = ");
			os.print(FStruFormat.convertToString(ipAddr2));
			os.println();
		}
		for (i = 0; i < indent; i++) os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os) { print(os,0); }

	public String toString() {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return(baos.toString());
	}

}
