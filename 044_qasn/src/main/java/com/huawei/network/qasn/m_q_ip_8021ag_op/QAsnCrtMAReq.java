/*
 * Holds a request made of a list of MA entries, a user ID and two optional fields, bestEffort and
 * taskFlag, and converts it to and from a tagged sequence through the library's Encoder and
 * Decoder. The list and ID are written first in fixed order. Each optional field follows only when
 * non-null, marked by its own implicit context tag: number 0 for bestEffort and 1 for taskFlag.
 * deserialize checks those same tags in the same order, so a present field is recognised by its
 * tag. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMABaseList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCrtMAReq implements FStruct
{
	/**
	 *	Tag: (2,0)
	 */
	public static final byte TAG_CLASS = 2;		/*Context*/
	/**
	 * Only bestEffort uses TAG_NR. taskFlag's tag number 1 is written inline in serialize and
	 * deserialize, so both places must change together.
	 */
	public static final byte TAG_NR = 0;

	public QAsnCrtMAReq()
	{
		lstMAInfo = new QAsnMABaseList();
		iUserID = -1;
	}
	
	public QAsnCrtMAReq(final QAsnCrtMAReq arg)
    {
		lstMAInfo = new QAsnMABaseList(arg.lstMAInfo);
		iUserID = arg.iUserID;
		// Integer is immutable, so sharing the reference is enough; the byte array below gets a
		// fresh copy instead.
		if (null != arg.bestEffort) {
			bestEffort = arg.bestEffort;
		}
		if (null != arg.taskFlag) {
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
		}
    }

	public QAsnMABaseList lstMAInfo;		/*SEQUENCE OF*/
	public int iUserID;		/*INTEGER(0xffffffff)*/
	public Integer bestEffort;		/*OPTIONAL*/
	public byte[] taskFlag;		/*OctetString*/	/*OPTIONAL*/

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();

		lstMAInfo.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(iUserID));

		// A null bestEffort is left off the wire; when set, it is written as an integer under
		// implicit tag (2,0).
		if (null != bestEffort) {
			enc.setNextImplicit(Encoder.buildTag(QAsnCrtMAReq.TAG_CLASS, QAsnCrtMAReq.TAG_NR));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}

		if (null != taskFlag) {
			// taskFlag goes last under implicit tag (2,1), which lets the decoder tell it apart
			// from bestEffort when only one of them is present.
			enc.setNextImplicit(Encoder.buildTag(QAsnCrtMAReq.TAG_CLASS, 1));
			enc.serializeOctetString(taskFlag);
		}
		
		enc.finishedBy(seq_nr);
	}
	public void deserialize(final Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
	
		lstMAInfo.deserialize(dec);

		final BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			iUserID = bi.intValue();
		}

		if (!dec.isNextOptional(Decoder.buildTag(QAsnCrtMAReq.TAG_CLASS, QAsnCrtMAReq.TAG_NR))) {
			// bestEffort is set to 0 before reading, so a present element whose integer comes back
			// null still reads as 0 rather than absent.
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(QAsnCrtMAReq.TAG_CLASS, QAsnCrtMAReq.TAG_NR));
			final BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				bestEffort = bi1.intValue();
			}
		}

		// This is the same presence check as above, for tag (2,1). When that element is absent,
		// taskFlag keeps its current value, null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(QAsnCrtMAReq.TAG_CLASS, 1))) {
			dec.setNextImplicit(Decoder.buildTag(QAsnCrtMAReq.TAG_CLASS, 1));
			taskFlag = dec.deserializeOctetString();
		}

		
		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent)
    {
		os.println("{ -- SEQUENCE --");
        int ii;

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstMAInfo = ");
		lstMAInfo.print(os, indent + 2);
		os.println(',');

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');

		if (null != bestEffort) {
			for(ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println(',');
		}

		if (null != taskFlag) {
			for(ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("taskFlag = ");
			String resString1 = FStruFormat.convertToString(taskFlag);
			os.print(resString1);
			os.println();
		}
		for(ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
    }
    
    public void print (final PrintStream os)
    {
    	print(os, 0);
    }

    public String toString ()
    {
    	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	final java.io.PrintStream ps = new  java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
