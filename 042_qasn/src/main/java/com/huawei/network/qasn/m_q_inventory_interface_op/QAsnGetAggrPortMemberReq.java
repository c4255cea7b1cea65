/*
 * Carries a request made of a user identifier and a list of port identifiers, encoded as a
 * two-field sequence. serialize writes the integer and then the list, and deserialize must read
 * them back in that same order between the sequence markers. print and toString give a readable
 * form.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAggrPortMemberReq implements FStruct {

	/* mandatory */
	public int userID = -1;
	public QAsnUniResIDList portIndexList = new QAsnUniResIDList();


	public QAsnGetAggrPortMemberReq() {}

	public QAsnGetAggrPortMemberReq(QAsnGetAggrPortMemberReq arg) {
		this.userID = arg.userID;
		this.portIndexList = new QAsnUniResIDList(arg.portIndexList);
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));
		portIndexList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		// If the decoder returns a null integer, userID keeps its prior value, which is -1 on a
		// fresh object. intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
		if (null != bi) userID = bi.intValue();
		portIndexList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = "); os.print(userID);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("portIndexList = "); portIndexList.print(os,indent+2);
		os.println();
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	/**
	 * Prints into an in-memory stream and closes it to flush the text. The bytes are then turned
	 * into a string with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
