/*
 * Holds a request made of three int values: user number, network element number and service type.
 * serialize writes them in that order into a sequence, and deserialize reads them back in the same
 * order. print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetUsePwe3PwIDReq implements FStruct
{

	/** 用户ID */
	public int iUserID = -1;
	
	/** NEID */
	public int neID = -1;
	
	/** 服务类型 */
	public int svcType = -1;
	
	
	public QAsnGetUsePwe3PwIDReq()
	{
	}

	public QAsnGetUsePwe3PwIDReq(QAsnGetUsePwe3PwIDReq arg)
	{
        this.iUserID  = arg.iUserID;
        this.neID = arg.neID;
        // All three fields are primitives, so the copy is complete and independent.
        this.svcType = arg.svcType;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
        // The order here must match deserialize, because the fields carry no names on the wire.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.svcType));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
	    int      seq_nr = dec.deserializeSequence();
        // A single variable is reused for each read. A null result skips only that field's
        // assignment, so the other fields are still filled.
        BigInteger bigint = dec.deserializeInteger();
        if (null != bigint) {
        	this.iUserID = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if (null != bigint) {
        	this.neID = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if (null != bigint) {
        	this.svcType = bigint.intValue();
        }
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("svcType = ");
		// The last field gets no comma, and println ends its line before the closing brace.
		os.print(this.svcType);
		
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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

		this.print(ps);
		ps.close();

		return baos.toString();
	}

}
