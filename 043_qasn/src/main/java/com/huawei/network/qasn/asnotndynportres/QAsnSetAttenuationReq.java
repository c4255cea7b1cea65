/*
 * Request that pairs a user ID with a list of span attenuation entries, encoded as a sequence. The
 * integer user ID goes first, then the nested list, then the closing finishedBy. deserialize reads
 * in the same order, and the list appends what it decodes to its current contents. The copy
 * constructor builds a new list object that holds the same entry objects as arg's list.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetAttenuationReq implements FStruct {
	public int userID;
	public QAsnSpanAttenuationInfoList spanAttenuationInfoList;

	public QAsnSetAttenuationReq () {
		// -1 means no user ID; it stays when the decoder yields no integer.
		userID = -1;
		spanAttenuationInfoList = new QAsnSpanAttenuationInfoList();
	}

	public QAsnSetAttenuationReq (QAsnSetAttenuationReq arg) {
		userID = arg.userID;
		spanAttenuationInfoList = new QAsnSpanAttenuationInfoList(arg.spanAttenuationInfoList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		spanAttenuationInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger userValue;
		userValue = dec.deserializeInteger();
		if (null != userValue) {
			// Narrowed with intValue, so only the low 32 bits of a larger decoded value survive.
			userID = userValue.intValue();
		}
		// Entries are appended, so decoding twice into the same object adds the second batch after
		// the first instead of replacing it.
		spanAttenuationInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("spanAttenuationInfoList = ");
		// The list prints one entry per line at indent+2, nested inside this sequence's braces.
		spanAttenuationInfoList.print(os, indent+2);
		os.println();
		for (ii=0; ii<indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream  baos = new ByteArrayOutputStream();
		PrintStream            ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
