/*
 * Carries a query request made of a port index and a BigInteger flag, encoded as a sequence of
 * those two fields in that order and decoded the same way. print lists both fields, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOTUDataReq implements FStruct {

	public QAsnPortIndex bdPort = new QAsnPortIndex();


	/**
	 * The default constructor does not set this field, so it stays null until it is assigned or
	 * decoded.
	 */
	public BigInteger dataFlag;
	

	public QAsnQueryOTUDataReq() {	
	}

	public QAsnQueryOTUDataReq(QAsnQueryOTUDataReq arg) {
		bdPort = new QAsnPortIndex (arg.bdPort);
		// The flag reference is shared with arg; BigInteger values are immutable, so neither
		// object can change the other's flag.
		dataFlag = arg.dataFlag;
}
public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		bdPort.serialize(enc);
		enc.serializeInteger(dataFlag);
		enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		bdPort.deserialize(dec);
		// Unlike the int fields of the other records, the decoded value is stored without a null
		// check.
		dataFlag = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("bdPort = ");
		bdPort.print(os, indent + 2);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("dataFlag = ");
		os.print(dataFlag.toString());
		
		os.println();
		for(int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
}
public void print(PrintStream os)
{
	print(os, 0);
}
@Override
public String toString()
{
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}
}
