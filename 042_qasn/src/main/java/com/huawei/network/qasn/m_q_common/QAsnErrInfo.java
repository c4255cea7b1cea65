/*
 * Error record for an operation: an object identifier list, an optional object name, a required
 * error code and an optional description, carried as a sequence. The field order is fixed in both
 * directions: objID through its own serialize and deserialize, then the name under implicit tag 0
 * if present, then errCode untagged, then the description under implicit tag 1 if present. print
 * shows the byte strings through FStruFormat and nests the identifier list.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *
 * 操作错误信息。
 *
 */
public class QAsnErrInfo implements FStruct {

	/**
	 * Non-null after either constructor, so serialize, deserialize and print call it without a
	 * check.
	 */
	public QAsnTinyIntList objID;
	public byte objName[] /*OPTIONAL*/;
	/**
	 * Defaults to -1 and is always encoded, so a record built without setting it sends -1.
	 */
	public int errCode;
	public byte strOperDesc[] /*OPTIONAL*/;

	public QAsnErrInfo()
	{
		objID = new QAsnTinyIntList();
		objName = null /*OPTIONAL*/;
		errCode = -1;
		strOperDesc = null /*OPTIONAL*/;
	}

	public QAsnErrInfo(QAsnErrInfo arg)
	{
		// New list built from arg's list; that constructor decides how its elements are copied.
		objID = new QAsnTinyIntList(arg.objID);
		if (null != arg.objName) {
			objName = new byte[arg.objName.length];
			System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
		}
		errCode = arg.errCode;
		if (null != arg.strOperDesc) {
			strOperDesc = new byte[arg.strOperDesc.length];
			System.arraycopy(arg.strOperDesc, 0, strOperDesc, 0, arg.strOperDesc.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		objID.serialize(enc);
		// The two optional fields sit on either side of the untagged errCode, so their tags let
		// the reader decide for each one whether it was sent before moving on.
		if (null != objName) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(objName);
		}
		enc.serializeInteger(BigInteger.valueOf(errCode));
		if (null != strOperDesc) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(strOperDesc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		objID.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			objName = dec.deserializeOctetString();
		}
		// errCode is read by position after the tag-0 probe. A null integer keeps the previous
		// value, and intValue keeps only the low 32 bits of larger values.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			errCode = bi.intValue();
		// As with objName, an absent description is not reset, so a reused instance keeps its
		// earlier bytes.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			strOperDesc = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("objID = ");
		objID.print(os, indent + 2);
		os.println(',');

		if (null != objName) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("objName = ");
			os.print(FStruFormat.convertToString(objName));
			os.println(',');
		}

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("errCode = ");
		os.print(errCode);
		os.println(',');

		if (null != strOperDesc) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("strOperDesc = ");
			os.print(FStruFormat.convertToString(strOperDesc));
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
