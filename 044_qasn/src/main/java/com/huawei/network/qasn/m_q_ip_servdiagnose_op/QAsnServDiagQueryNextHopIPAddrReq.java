/*
 * Encodes a next-hop query request of a byte array ipAddr1, an int iNeID and a byte array vrfName,
 * written as one sequence in that order with none of them optional. deserialize reads them back in
 * the same order and replaces both arrays with what the decoder returns. print shows the arrays
 * through FStruFormat and the int in decimal, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnServDiagQueryNextHopIPAddrReq implements FStruct {
	public QAsnServDiagQueryNextHopIPAddrReq()
	{
		ipAddr1 = null;
		// -1 marks iNeID as unset, while the two arrays stay null until they are assigned or
		// decoded.
		iNeID = -1;
		vrfName = null;
	}

	public QAsnServDiagQueryNextHopIPAddrReq (QAsnServDiagQueryNextHopIPAddrReq arg)
	{
		// Both arrays are copied into fresh ones, so changes to the copy do not reach arg;
		// arg.ipAddr1 and arg.vrfName must be non-null.
		ipAddr1 = new byte[arg.ipAddr1.length];
		System.arraycopy(arg.ipAddr1,0,ipAddr1,0,arg.ipAddr1.length);
		iNeID = arg.iNeID;
		vrfName = new byte[arg.vrfName.length];
		System.arraycopy(arg.vrfName,0,vrfName,0,arg.vrfName.length);
	}

	public byte[]  ipAddr1;

	//int
	public int iNeID;

	public byte[]  vrfName;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(ipAddr1);

		enc.serializeInteger(BigInteger.valueOf(iNeID));

		enc.serializeOctetString(vrfName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ipAddr1 = dec.deserializeOctetString();

		// A null integer leaves iNeID at its prior value, which is -1 on a fresh object.
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		        iNeID = bi.intValue();

		// vrfName is read last, which matches its position in serialize.
		vrfName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		int i; os.println("{ -- SEQUENCE --");
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("ipAddr1 = ");
		os.print(FStruFormat.convertToString(ipAddr1));
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("iNeID = ");
		os.print(iNeID);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("vrfName = ");
		os.print(FStruFormat.convertToString(vrfName));
		os.println();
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
