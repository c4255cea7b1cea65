/*
 * Holds a request made of a list of MD entries, a user ID and two optional fields, taskFlag and
 * bestEffort, and converts it to and from a tagged sequence through the library's Encoder and
 * Decoder. The list and ID are written first, and each optional field follows only when non-null,
 * under its own implicit context tag. Here taskFlag takes tag number 0 and bestEffort number 1,
 * the reverse of QAsnCrtMAReq and QAsnCrtOAMMeasureReq, so the numbers cannot be copied between
 * these classes. deserialize checks the tags in the same order serialize writes them.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMDBaseList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCrtMDReq implements FStruct
{
	/**
	 *	Tag: (2,0)
	 */
	public static final byte TAG_CLASS = 2;		/*Context*/
	/**
	 * TAG_NR marks taskFlag here; bestEffort's tag number 1 appears inline in serialize and
	 * deserialize.
	 */
	public static final byte TAG_NR = 0;

	public QAsnCrtMDReq()
	{
		lstMD = new QAsnMDBaseList();
		iUserID = -1;
	}
	
	public QAsnCrtMDReq(final QAsnCrtMDReq arg)
    {
		lstMD = new QAsnMDBaseList(arg.lstMD);
		iUserID = arg.iUserID;
		// The byte array is copied into a new one so the two objects never share bytes; the
		// Integer below is immutable, so its reference is shared.
		if (null != arg.taskFlag) {
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
		}
		if (null != arg.bestEffort) {
			bestEffort = arg.bestEffort;
		}
    }

	public QAsnMDBaseList lstMD;		/*SEQUENCE OF*/
	public int iUserID;		/*INTEGER(0xffffffff)*/
	public byte[] taskFlag;		/*OctetString*/		/*OPTIONAL*/
	public Integer bestEffort;		/*OPTIONAL*/

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();

		lstMD.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(iUserID));

		// When taskFlag is null nothing is written; otherwise the octet string carries implicit
		// tag (2,0) in place of its own tag.
		if (null != taskFlag) {
			enc.setNextImplicit(Encoder.buildTag(QAsnCrtMDReq.TAG_CLASS, QAsnCrtMDReq.TAG_NR));
			enc.serializeOctetString(taskFlag);
		}

		if (null != bestEffort) {
			// bestEffort follows under implicit tag (2,1), so the decoder can place it even when
			// taskFlag is absent.
			enc.setNextImplicit(Encoder.buildTag(QAsnCrtMDReq.TAG_CLASS, 1));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}

		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
	
		lstMD.deserialize(dec);

		final BigInteger bi = dec.deserializeInteger();
		// A null from the decoder keeps the prior value, -1 on a fresh object, while a decoded
		// 4294967295 becomes -1 through intValue.
		if(null != bi) {
			iUserID = bi.intValue();
		}

		// taskFlag is read only when isNextOptional returns false for tag (2,0); otherwise it
		// keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(QAsnCrtMDReq.TAG_CLASS, QAsnCrtMDReq.TAG_NR))) {
			dec.setNextImplicit(Decoder.buildTag(QAsnCrtMDReq.TAG_CLASS, QAsnCrtMDReq.TAG_NR));
			taskFlag = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(QAsnCrtMDReq.TAG_CLASS, 1))) {
			// Presetting 0 means a present bestEffort element whose integer decodes to null still
			// ends up as 0, not null.
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(QAsnCrtMDReq.TAG_CLASS, 1));
			final BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				bestEffort = bi1.intValue();
			}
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
		os.print("lstMD = ");
		lstMD.print(os, indent + 2);
		os.println(',');

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');

		// Optional fields are printed only when non-null, in the same order they are encoded.
		if (null != taskFlag) {
			for(ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("taskFlag = ");
			String resString1 = FStruFormat.convertToString(taskFlag);
			os.print(resString1);
			os.println(',');
		}

		if (null != bestEffort) {
			for(ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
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
