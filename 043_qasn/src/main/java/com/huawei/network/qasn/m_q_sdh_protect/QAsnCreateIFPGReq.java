package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The generated type 'QAsnCreateIFPGReq' represents the
 *
 * <code><pre>
 * QAsnCreateIFPGReq::= SEQUENCE
 * {
 * userID   Integer32,
 * pglist   QAsnIFPGInfoList,
 * taskFlag OCTET STRING  OPTIONAL,
 * mutexFlag Integer32 OPTIONAL
 * }
 * </pre></code>
 */
public class QAsnCreateIFPGReq implements FStruct
{

    /**
     * The userID member.
     */
	public int userID;

    /**
     * The pglist member.
     */
	public QAsnIFPGInfoList pglist;

    /**
     * The taskFlag member.
     */
	public byte[] taskFlag;

    /**
     * The mutexFlag member.
     */
	public Integer mutexFlag;


    /**
     * Constructor.
     */
	public QAsnCreateIFPGReq()
	{
		// userID starts at -1 as not yet set; pglist is mandatory and starts as an empty list
		// rather than null.
		userID = -1;
		pglist = new QAsnIFPGInfoList();
		taskFlag = null;
		mutexFlag = null;
	}


    /**
     * Copy-Constructor.
     *
     * @param arg
     *        An object of type QAsnCreateIFPGReq.
     */
	public QAsnCreateIFPGReq(QAsnCreateIFPGReq arg)
	{
		this.userID = arg.userID;
		// The list is copied through its own copy constructor, so adding or removing entries does
		// not touch the source.
		this.pglist = new QAsnIFPGInfoList(arg.pglist);
		if (arg.taskFlag != null)
		{
			// taskFlag is cloned, so the two objects never share the byte array.
			this.taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
		}
		if (arg.mutexFlag != null)
		{
			this.mutexFlag = arg.mutexFlag;
		}
	}


    /**
     * Serialize a value of type 'QAsnCreateIFPGReq'.
     */
	public void serialize(Encoder enc) throws FStruException
	{
		// SEQUENCE
		int seq_nr = enc.serializeSequence();
		// userID
		enc.serializeInteger(BigInteger.valueOf(userID));
		// pglist
		pglist.serialize(enc);
		// taskFlag
		if (taskFlag != null)
		{
			// OPTIONAL <tag:'[0] -- context-specific'>
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// taskFlag takes implicit tag [0] and mutexFlag takes [1]; these must match the tags
			// deserialize checks for.
			enc.serializeOctetString(taskFlag);
		}
		// mutexFlag
		if (mutexFlag != null)
		{
			// OPTIONAL <tag:'[1] -- context-specific'>
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(mutexFlag.intValue()));
		}
		enc.finishedBy(seq_nr);
	}


    /**
     * Deserialize a value of type 'QAsnCreateIFPGReq'.
     */
	public void deserialize(Decoder dec) throws FStruException
	{
		// SEQUENCE
		int seq_nr = dec.deserializeSequence();
		// userID
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.userID = bi.intValue();
		}
		// pglist
		pglist.deserialize(dec);
		// taskFlag
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// OPTIONAL <tag:'[0] -- context-specific'>
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			// A present taskFlag is taken as decoded, even if it is empty.
			this.taskFlag = dec.deserializeOctetString();
		}
		// mutexFlag
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// OPTIONAL <tag:'[1] -- context-specific'>
			this.mutexFlag = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2)
			{
				this.mutexFlag = bi2.intValue();
			}
		}
		// Fields must be read in the order they were written: userID, pglist, then the optional
		// members.
		dec.finishedBy(seq_nr);
	}


    /**
     * Pretty print value of type 'QAsnCreateIFPGReq'.
     *
     * @param os
     *        The stream to print the value to.
     * @param indent
     *        Number of characters to indent each line.
     */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("pglist = ");
		pglist.print(os, indent + 2);
		// A comma follows pglist even when no optional member comes after it.
		os.println(',');
		if (taskFlag != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("taskFlag = ");
			os.print(FStruFormat.convertToString(taskFlag));
			os.println(',');
		}
		if (mutexFlag != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("mutexFlag = ");
			os.print(mutexFlag.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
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
