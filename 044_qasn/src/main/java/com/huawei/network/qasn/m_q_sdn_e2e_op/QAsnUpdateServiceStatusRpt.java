/*
 * Reports a service type code together with a list of integer service identifiers, encoded as one
 * fstru sequence. The type is written first as a BigInteger, then the list. deserialize reads them
 * back in that order, filling the existing list. print and toString produce an indented dump.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  QAsnUpdateServiceStatusRpt implements FStruct
{
	
public QAsnUpdateServiceStatusRpt()
	{
			iServiceType = -1; 
			lstServiceOID = new QAsnIntList();
	}
	

/**
 * Copies the type and duplicates the list through its copy constructor.
 */
public QAsnUpdateServiceStatusRpt(QAsnUpdateServiceStatusRpt arg)
	{
			iServiceType = arg.iServiceType;
			lstServiceOID = new QAsnIntList(arg.lstServiceOID);
	}
	

 public int iServiceType ;
 public QAsnIntList lstServiceOID;
	
public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr = enc.serializeSequence();
			enc.serializeInteger(BigInteger.valueOf(iServiceType));
				lstServiceOID.serialize(enc);

	enc.finishedBy(seq_nr);
}
	

 public void deserialize(Decoder dec) throws FStruException
	{
	int seq_nr = dec.deserializeSequence();
			BigInteger bi = dec.deserializeInteger();
			// Only a non-null result overwrites iServiceType, so a fresh object whose integer
			// decodes as null keeps -1.
			if (null !=  bi) iServiceType = bi.intValue();
				lstServiceOID.deserialize(dec);

	dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("iServiceType = ");
os.print(iServiceType);
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("lstServiceOID = ");
lstServiceOID.print(os, indent + 2);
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
	// Prints into an in-memory buffer; closing the stream flushes it before the bytes are turned
	// into text with the platform default charset.
	PrintStream ps = new PrintStream(baos);
	this.print(ps);
	ps.close();
	return baos.toString();
}
}
