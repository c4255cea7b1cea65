/*
 * Carries a userID, an optional byte flag, a list of cross-connections and an optional integer
 * flag, encoded as one sequence in declaration order. The two optional fields get implicit tags
 * (2, 0) and (2, 1), and deserialize checks those same tags to detect them, so the tag numbers and
 * their order must match in both methods. The cross-connection list is always encoded, even when
 * it is empty.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnActiveOrDeactiveSporadicXCsReq implements FStruct
{

	public int userID = -1;		//M
	public byte[] taskFlag = null;		//O
	public QAsnXCInfoList xcList = new QAsnXCInfoList();		//M
	public Integer mutexFlag = null;		//O
	
	public QAsnActiveOrDeactiveSporadicXCsReq()
	{
		
	}
	public QAsnActiveOrDeactiveSporadicXCsReq(QAsnActiveOrDeactiveSporadicXCsReq arg) {
		userID = arg.userID;
		// The byte array is duplicated with arraycopy, so the copy and the source never share it.
		if (arg.taskFlag != null) {
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag, 0, taskFlag, 0,
					arg.taskFlag.length);
		}
		xcList = new QAsnXCInfoList(arg.xcList);
		// Integer is immutable, so sharing the reference is enough.
		if (arg.mutexFlag != null)
			mutexFlag = arg.mutexFlag;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID)); // M

		if (taskFlag != null) 
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 0)); 
			enc.serializeOctetString(taskFlag);
		}
		xcList.serialize(enc);
		if (mutexFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 1)); 
			enc.serializeInteger(BigInteger.valueOf(mutexFlag.intValue()));
		}
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqNr = dec.deserializeSequence();
		BigInteger bi0 = dec.deserializeInteger();
		if(null != bi0)
			userID = bi0.intValue();

		if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0))) 
		{
			dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
			// taskFlag is replaced only when the tagged element is present; otherwise it keeps its
			// current value.
			taskFlag = dec.deserializeOctetString();
		}
		xcList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag((byte)2, 1))) 
		{
			// Presence is recorded as 0 first, so if the decoder then returns null the flag stays
			// 0 rather than null.
			mutexFlag= new Integer(0);
			dec.setNextImplicit(Decoder.buildTag((byte)2, 1));
			bi0 = dec.deserializeInteger();
			if(null != bi0)
				mutexFlag = bi0.intValue();
		}
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		// The field line is skipped when taskFlag is null, matching serialize, which omits the
		// element in that case.
		if (taskFlag != null)
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("taskFlag = ");
			os.print(FStruFormat.convertToString(taskFlag));
			os.println(',');
		}
		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("xcList = ");
		xcList.print(os, indent + 2);
		os.println(',');

		if (mutexFlag != null)
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("mutexFlag = ");
			os.print(mutexFlag.toString());
			os.println();
		}

		for (int i = 0; i < indent; i++)
			os.print(' ');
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
