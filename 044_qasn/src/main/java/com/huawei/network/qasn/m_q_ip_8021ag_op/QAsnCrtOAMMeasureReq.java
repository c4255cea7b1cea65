/*
 * Holds a request made of a list of OAM measure entries, a user ID and two optional fields,
 * bestEffort and taskFlag, and converts it to and from a tagged sequence through the library's
 * Encoder and Decoder. The list and ID are written first. bestEffort and then taskFlag follow only
 * when non-null, each under its own implicit context tag, numbers 0 and 1. deserialize reads the
 * list, the ID and the tags in that same order, and an optional field whose tag does not come next
 * keeps its current value. print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOAMMeasureInfoList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCrtOAMMeasureReq implements FStruct
{
	/**
	 *	Tag: (2,0)
	 */
	public static final byte TAG_CLASS = 2;		/*Context*/
	/**
	 * TAG_NR marks bestEffort. The tag number 1 for taskFlag is written inline, so serialize and
	 * deserialize must keep both literal values in step.
	 */
	public static final byte TAG_NR = 0;

	public QAsnCrtOAMMeasureReq()
	{
		lstOAMMeasureInfo = new QAsnOAMMeasureInfoList();
		iUserID = -1;
	}
	
	public QAsnCrtOAMMeasureReq(final QAsnCrtOAMMeasureReq arg)
    {
		lstOAMMeasureInfo = new QAsnOAMMeasureInfoList(arg.lstOAMMeasureInfo);
		iUserID = arg.iUserID;
		// The Integer reference is shared since Integer is immutable, while the byte array is
		// copied so changing one object's bytes leaves the other alone.
		if (null != arg.bestEffort) {
			bestEffort = arg.bestEffort;
		}
		if (null != arg.taskFlag) {
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
		}
    }

	public QAsnOAMMeasureInfoList lstOAMMeasureInfo;		/*SEQUENCE OF*/
	public int iUserID;		/*INTEGER(0xffffffff)*/
	public Integer bestEffort;		/*OPTIONAL*/
	public byte[] taskFlag;		/*OctetString*/		/*OPTIONAL*/

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();

		lstOAMMeasureInfo.serialize(enc);

		// The user ID goes out through BigInteger.valueOf of a signed int, so the default -1 is
		// encoded as -1, not as 4294967295.
		enc.serializeInteger(BigInteger.valueOf(iUserID));

		// bestEffort is written as an integer under implicit tag (2,0) only when non-null.
		if (null != bestEffort) {
			enc.setNextImplicit(Encoder.buildTag(QAsnCrtOAMMeasureReq.TAG_CLASS, QAsnCrtOAMMeasureReq.TAG_NR));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}
		
		if (null != taskFlag) {
			// taskFlag closes the sequence under implicit tag (2,1).
			enc.setNextImplicit(Encoder.buildTag(QAsnCrtOAMMeasureReq.TAG_CLASS, 1));
			enc.serializeOctetString(taskFlag);
		}

		enc.finishedBy(seq_nr);
	}
	public void deserialize(final Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
	
		lstOAMMeasureInfo.deserialize(dec);

		final BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			iUserID = bi.intValue();
		}

		// bestEffort is read only when isNextOptional returns false for tag (2,0); the preset 0
		// stays if the decoded integer is null.
		if (!dec.isNextOptional(Decoder.buildTag(QAsnCrtOAMMeasureReq.TAG_CLASS, QAsnCrtOAMMeasureReq.TAG_NR))) {
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(QAsnCrtOAMMeasureReq.TAG_CLASS, QAsnCrtOAMMeasureReq.TAG_NR));
			final BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				bestEffort = bi1.intValue();
			}
		}

		// The tag (2,1) check runs after the bestEffort step, matching the write order, so
		// taskFlag is found whether or not bestEffort was present.
		if (!dec.isNextOptional(Decoder.buildTag(QAsnCrtOAMMeasureReq.TAG_CLASS, 1))) {
			dec.setNextImplicit(Decoder.buildTag(QAsnCrtOAMMeasureReq.TAG_CLASS, 1));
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
		os.print("lstOAMMeasureInfo = ");
		lstOAMMeasureInfo.print(os, indent + 2);
		os.println(',');

		for(ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');

		// Each optional field gets a line only when non-null; taskFlag, the last field, ends with
		// a plain newline.
		if (null != bestEffort) {
			for(ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println(',');
		}

		if (null != taskFlag) 
		{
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

    /**
     * print writes into an in-memory stream that is closed and then converted to a string with the
     * platform default charset.
     */
    public String toString ()
    {
    	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	final java.io.PrintStream ps = new  java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
