/*
 * Pairs an integer action code with a list of hop entries and converts them to and from one fstru
 * sequence. The integer is sent as a BigInteger and the list encodes itself, in the same order on
 * both sides. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnStaticCRTunnelHopExList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  QAsnSdnUpdateHopDBReq implements FStruct
{
	
public QAsnSdnUpdateHopDBReq()
	{
			// -1 stays as the value until the field is set or decoded.
			iAction = -1; 
			lstHop = new QAsnSdnStaticCRTunnelHopExList();
	}
	

public QAsnSdnUpdateHopDBReq(QAsnSdnUpdateHopDBReq arg)
	{
			iAction = arg.iAction;
			lstHop = new QAsnSdnStaticCRTunnelHopExList(arg.lstHop);
	}
	

 public int iAction ;
 public QAsnSdnStaticCRTunnelHopExList lstHop;
	
public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr = enc.serializeSequence();
			enc.serializeInteger(BigInteger.valueOf(iAction));
				lstHop.serialize(enc);

	enc.finishedBy(seq_nr);
}
	

 public void deserialize(Decoder dec) throws FStruException
	{
	int seq_nr = dec.deserializeSequence();
			BigInteger bi = dec.deserializeInteger();
			// A null integer from the decoder leaves iAction unchanged. A value wider than 32 bits
			// keeps only its low 32 bits through intValue, so 4294967301 (2^32 + 5) becomes 5.
			if (null !=  bi) iAction = bi.intValue();
				lstHop.deserialize(dec);

	dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iAction = ");
os.print(iAction);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("lstHop = ");
lstHop.print(os, indent + 2);
os.println();

				
	for (int ii = 0; ii < indent; ii++) {
		os.print(' ');
	}
	os.print('}');
}
public void print(PrintStream os) {
	print(os, 0);
}

public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	this.print(ps);
	ps.close();
	return baos.toString();
}
}
