/*
 * Request that pairs a user ID with a list of WDM path-index attribute entries, encoded as a
 * sequence. The integer user ID goes first, then the nested list, then finishedBy. deserialize
 * reads the parts back in that same order, so changing the order on one side alone would misread
 * the stream. print and toString give an indented text dump that nests the list's own output.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetWDMPortAttrReq implements FStruct {
	public int userID;
	public QAsnWDMPathIndexAttrInfoList pathIndexAttrInfoList;

	public QAsnSetWDMPortAttrReq () {
		// -1 marks an unset user ID and survives a deserialize whose integer comes back null.
		userID = -1;
		pathIndexAttrInfoList = new QAsnWDMPathIndexAttrInfoList();
	}

	public QAsnSetWDMPortAttrReq (QAsnSetWDMPortAttrReq arg) {
		userID = arg.userID;
		// The list is built through its copy constructor, so this object never holds the same list
		// object as arg.
		pathIndexAttrInfoList = new QAsnWDMPathIndexAttrInfoList(arg.pathIndexAttrInfoList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		pathIndexAttrInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger userValue;
		userValue = dec.deserializeInteger();
		if (null != userValue) {
			// intValue truncates to 32 bits; 2^32 + 7 would be stored as 7.
			userID = userValue.intValue();
		}
		// The list appends what it decodes, so reusing this object keeps any earlier entries in
		// front of the new ones.
		pathIndexAttrInfoList.deserialize(dec);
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
		os.print("pathIndexAttrInfoList = ");
		pathIndexAttrInfoList.print(os, indent+2);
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
