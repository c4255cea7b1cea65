/*
 * Holds a request made of a user ID and a VPN FRR list, and encodes, decodes and prints it through
 * the FStruct interface. Both fields are required, with no optional parts or tags. serialize and
 * deserialize handle them in the same order inside one sequence, closed with the number returned
 * when it was opened.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVpnFrrRouteReq implements FStruct {
/**<pre>用户ID</pre>*/
	public int  userID = -1; 
/**<pre>业务列表</pre>*/
	public QAsnVpnFrrList  vpnFrrList = new QAsnVpnFrrList(); 
	public QAsnGetVpnFrrRouteReq() {}

	/**
	 * The list is rebuilt through its copy constructor, so the copy holds its own list object.
	 */
	public QAsnGetVpnFrrRouteReq(QAsnGetVpnFrrRouteReq arg) {
		userID = arg.userID;
		vpnFrrList = new QAsnVpnFrrList(arg.vpnFrrList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		vpnFrrList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// A null decode leaves userID at -1 on a fresh object; intValue keeps only the low 32 bits
		// of wider values.
		if (null != bi) {
			userID = bi.intValue();
		}
		vpnFrrList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0;ii<indent+2;++ii) os.print(' ');
		os.print("vpnFrrList = ");
		vpnFrrList.print(os, indent+2);
		// The list is the last field, so its line ends without a comma before the closing brace.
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
