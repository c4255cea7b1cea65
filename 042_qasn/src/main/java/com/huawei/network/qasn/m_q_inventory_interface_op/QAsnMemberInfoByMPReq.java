/*
 * Carries a request with a user ID, an neID value and a single port identifier. It has the same
 * three fields as the serial-based request, encoded in the same order within one sequence.
 * serialize and deserialize must keep that order, and print and toString render the text form.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMemberInfoByMPReq implements FStruct {

	/* mandatory */
	public int iUserID = -1;
	public int neID = -1;
	public QAsnUniResID portIndex = new QAsnUniResID();


	public QAsnMemberInfoByMPReq() {}

	/**
	 * portIndex is rebuilt through its copy constructor instead of being shared, while the two
	 * integers are copied by value.
	 */
	public QAsnMemberInfoByMPReq(QAsnMemberInfoByMPReq arg) {
		this.iUserID = arg.iUserID;
		this.neID = arg.neID;
		this.portIndex = new QAsnUniResID(arg.portIndex);
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iUserID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		portIndex.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		// If the decoder yields no integer, iUserID keeps its prior value. Values beyond the int
		// range keep only their low 32 bits through intValue.
		if (null != bi) iUserID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi) neID = bi.intValue();
		portIndex.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("iUserID = "); os.print(iUserID);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("neID = "); os.print(neID);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("portIndex = "); portIndex.print(os,indent+2);
		os.println();
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
