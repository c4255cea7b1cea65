/*
 * Holds a list of integer service identifiers and an optional byte flag, and converts them to and
 * from the fstru wire form as one sequence. serialize and deserialize handle the fields in the
 * same order: the list first, then the flag under its own implicit tag. A change to one of the two
 * methods needs the same change in the other. print writes an indented text form, and toString
 * captures that text as a string.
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

public class  QAsnSdnModifySeviceRpt implements FStruct
{
	
/**
 * Starts with an empty list so deserialize can fill it in place; the flag stays null, which means
 * absent.
 */
public QAsnSdnModifySeviceRpt()
	{
			lstSeviceOID = new QAsnIntList();
			poTaskFlag = null;
	}
	

/**
 * Copies the list through its copy constructor and clones the flag bytes, so later edits to either
 * object's array do not reach the other.
 */
public QAsnSdnModifySeviceRpt(QAsnSdnModifySeviceRpt arg)
	{
			lstSeviceOID = new QAsnIntList(arg.lstSeviceOID);
			if (arg.poTaskFlag != null) {
				poTaskFlag = new byte[arg.poTaskFlag.length];
				System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,arg.poTaskFlag.length);
			} else {
				poTaskFlag = null;
			}
	}
	

 public QAsnIntList lstSeviceOID;
public byte[] poTaskFlag;
	
public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr = enc.serializeSequence();
	lstSeviceOID.serialize(enc);

		// A null flag is left out of the encoding entirely, and a present one is marked with a tag
		// so the decoder can tell it is there.
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}

	enc.finishedBy(seq_nr);
}
	

 public void deserialize(Decoder dec) throws FStruException
	{
	int seq_nr = dec.deserializeSequence();
	lstSeviceOID.deserialize(dec);

		// The flag is read only when isNextOptional returns false for the same tag; otherwise the
		// field keeps its prior value, which is null for a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

	dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	
	for (int ii = 0; ii < indent + 2; ii++) {
		os.print(' ');
	}
os.print("lstSeviceOID = ");
lstSeviceOID.print(os, indent + 2);
os.println(',');

										if (poTaskFlag != null)
										{
									for (int ii = 0; ii < indent + 2; ii++) {
									os.print(' ');
										}
									os.print("poTaskFlag = ");
									os.print(FStruFormat.convertToString(poTaskFlag));
									os.println();
									}
				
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
