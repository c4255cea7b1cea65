/*
 * Carries the outcome for one port. It holds a QAsnSingleReturn result, followed by link bytes, an
 * integer neID and a QAsnUniResID port index, all mandatory. These are encoded as a SEQUENCE in
 * that order. serialize, deserialize and print all handle the fields in the same sequence, so
 * adding a field means changing each of them. toString returns the text that print writes.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class DeactivedPortResult implements FStruct
{

    // Constructors

    public DeactivedPortResult ()
	{
		super();
	}

    public DeactivedPortResult(DeactivedPortResult arg)
	{
		super();
		result = new QAsnSingleReturn(arg.result);
		// A fresh array keeps the two objects' link bytes apart. arg.ipLinkId must be non-null
		// here.
		ipLinkId = new byte[arg.ipLinkId.length];
		System.arraycopy(arg.ipLinkId, 0, ipLinkId, 0, arg.ipLinkId.length);
		neID = arg.neID;
		portIndex = new QAsnUniResID(arg.portIndex);
	}

 
    // Member variables    


	public QAsnSingleReturn result;
    
    {
        // result and portIndex exist before deserialize runs, so both are decoded into in place.
        // neID starts at -1 and keeps that value when the decoder yields no integer.
        result = new QAsnSingleReturn();        
    }

	public byte[] ipLinkId;

	public int neID;
    
    {
        neID = -1;
    }

	public QAsnUniResID portIndex;
    
    {
        portIndex = new QAsnUniResID();        
    }

    
    // FStruct interface methods

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		enc.serializeOctetString(ipLinkId);
		enc.serializeInteger(BigInteger.valueOf(neID));
		portIndex.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		ipLinkId = dec.deserializeOctetString();
		// Only neID guards against a null integer. ipLinkId takes whatever deserializeOctetString
		// returns.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			neID = bi.intValue();
		}
		portIndex.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("result = ");
		result.print(os,indent + 2);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("ipLinkId = ");
		os.print(FStruFormat.convertToString(ipLinkId));
		os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os,indent + 2);
		// portIndex is the last field, so its line ends with a plain newline instead of a comma
		// before the closing brace.
		os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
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
