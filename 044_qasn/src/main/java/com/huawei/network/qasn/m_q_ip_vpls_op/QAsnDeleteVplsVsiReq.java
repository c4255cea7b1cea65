/*
 * Encodes a request to delete VPLS VSIs. It always carries a VSI list, a user id and a task-flag
 * byte string, plus two optional integers tagged (2,0) and (2,1). serialize writes the members in
 * declared order inside one sequence, and each optional integer is written only when non-null.
 * deserialize mirrors that order and tests each optional tag in turn, so the two optional members
 * must keep their relative order and distinct tags. print lists only the optional members that are
 * set.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteVplsVsiReq implements FStruct
{
	public QAsnVplsVsiList lstVsi = new  QAsnVplsVsiList();
	public int iUserID = -1;
	public byte[] strTaskFlag;
	/**
	 * Null means absent: an absent value is not encoded and not printed.
	 */
	public Integer poBestEffort = null;
	public BigInteger poSvrDomain = null;

	public QAsnDeleteVplsVsiReq()
	{
	}

	public QAsnDeleteVplsVsiReq(QAsnDeleteVplsVsiReq arg)
	{
		this.lstVsi = new QAsnVplsVsiList(arg.lstVsi);
		this.iUserID = arg.iUserID;
		// arg.strTaskFlag must be non-null, as its length sizes the copy.
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		if (arg.poBestEffort != null)
		{
			// Integer and BigInteger are immutable, so the copy shares the same instances without
			// a deep copy.
			this.poBestEffort = arg.poBestEffort;
		}
		if (arg.poSvrDomain != null)
		{
			this.poSvrDomain = arg.poSvrDomain;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.lstVsi.serialize(enc);
		// iUserID is always written, including the default -1 when it was never set.
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		enc.serializeOctetString(this.strTaskFlag);
		if (this.poBestEffort != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
		}
		if (this.poSvrDomain != null)
		{
			// The two optional integers get different tags, (2,0) and (2,1), so the reader can
			// tell which one is present when only one is sent.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.poSvrDomain);
		}
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.lstVsi.deserialize(dec);
        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1)
        {
            this.iUserID = bi1.intValue();
        }
        this.strTaskFlag = dec.deserializeOctetString();
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            {
                // poBestEffort is preset to 0, so if the decoder yields null for the integer the
                // field ends as 0 rather than null; a non-null value such as 7 replaces it.
                this.poBestEffort = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2,0));
                BigInteger bi2 = dec.deserializeInteger();
                if(null != bi2)
                {
                    this.poBestEffort = bi2.intValue();
                }
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            {
                dec.setNextImplicit(Decoder.buildTag(2,1));
                // Unlike poBestEffort, the decoded BigInteger is stored directly with no fallback,
                // so a null result leaves poSvrDomain null.
                this.poSvrDomain = dec.deserializeInteger();
            }
        }
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("lstVsi = ");
		this.lstVsi.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(this.strTaskFlag));
		os.println(',');
		if (this.poBestEffort != null)
		{
			for (int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poBestEffort = ");
			os.print(this.poBestEffort.toString());
			os.println(',');
		}
		if (this.poSvrDomain != null)
		{
			for (int ii=0; ii<indent+2; ii++)
			{
				os.print(' ');
			}
			os.print("poSvrDomain = ");
			os.print(this.poSvrDomain.toString());
			os.println();
		}
		for (int ii=0; ii<indent; ii++)
		{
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
		print(ps);
		ps.close();
		return baos.toString();
	}
}
