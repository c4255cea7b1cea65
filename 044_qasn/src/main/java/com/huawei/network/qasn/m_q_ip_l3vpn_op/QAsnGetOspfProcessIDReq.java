/*
 * Holds a request made of a user ID and a list of NE IDs, and turns it into and back from an
 * encoded sequence through the FStruct interface, with a readable text form as well. serialize and
 * deserialize visit the two fields in the same order inside one sequence. That sequence is opened
 * by a call whose returned number is later passed to finishedBy. Reordering the fields on one side
 * only would make the other side read the wrong field.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOspfProcessIDReq implements FStruct {
/**<pre>用户ID</pre>*/
	public int  userID = -1; 
/**<pre>NE_EC_ID列表</pre>*/
	public QAsnNEIDList  lstNEID = new QAsnNEIDList(); 
	public QAsnGetOspfProcessIDReq() {}

	/**
	 * Copies userID and builds a fresh NE ID list through that list's own copy constructor, so the
	 * two requests never hold the same list object.
	 */
	public QAsnGetOspfProcessIDReq(QAsnGetOspfProcessIDReq arg) {
		userID = arg.userID;
		lstNEID = new QAsnNEIDList(arg.lstNEID);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		lstNEID.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			// A null result from the decoder leaves userID as it was, which is -1 on a newly built
			// object; intValue keeps only the low 32 bits of a larger value.
			userID = bi.intValue();
		}
		lstNEID.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// Field lines are indented two spaces past the caller's indent; for example, indent 0
		// gives "  userID = 5," and the closing brace at column 0.
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("lstNEID = ");
		lstNEID.print(os, indent+2);
		os.println();
		for (int ii=0;ii<indent;++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		 print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
