/*
 * Carries a trail name as raw bytes and a list of integer trail identifiers, and encodes both as
 * one fstru sequence with no optional parts. deserialize reads the name and then fills the
 * existing list, in the same order that serialize writes them. print and toString give an indented
 * text dump.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class  QAsnSdnModifySncElineReq implements FStruct
{
	
public QAsnSdnModifySncElineReq()
	{
			strTrailName = null;
			lstTrailOID = new QAsnIntList();
	}
	

/**
 * Deep copy: arg.strTrailName must be non-null, because its length is read without a check; the
 * list goes through its own copy constructor.
 */
public QAsnSdnModifySncElineReq(QAsnSdnModifySncElineReq arg)
	{
			strTrailName = new byte[arg.strTrailName.length];
			System.arraycopy(arg.strTrailName, 0, strTrailName, 0, arg.strTrailName.length);
			lstTrailOID = new QAsnIntList(arg.lstTrailOID);
	}
	

 public byte[] strTrailName;
 public QAsnIntList lstTrailOID;
	
public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr = enc.serializeSequence();
	enc.serializeOctetString(strTrailName);
	lstTrailOID.serialize(enc);

	enc.finishedBy(seq_nr);
}
	

 public void deserialize(Decoder dec) throws FStruException
	{
	int seq_nr = dec.deserializeSequence();
	strTrailName = dec.deserializeOctetString();
	// The list is filled in place, so it must already exist, as both constructors ensure.
	lstTrailOID.deserialize(dec);

	dec.finishedBy(seq_nr);
}
/**
 * Writes each field at indent + 2 spaces and the closing brace at indent; with indent 0, the names
 * get two spaces and the nested list is printed with indent 2.
 */
public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("strTrailName = ");
os.print(FStruFormat.convertToString(strTrailName));
os.println(',');

	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("lstTrailOID = ");
lstTrailOID.print(os, indent + 2);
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
