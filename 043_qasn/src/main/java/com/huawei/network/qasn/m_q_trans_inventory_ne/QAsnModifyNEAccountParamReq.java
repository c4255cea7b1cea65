/*
 * Builds an account-parameter modification request as a sequence: neID first, then up to three
 * optional elements, then operMask. Each optional element is written only when its field is
 * non-null, under an implicit tag whose second argument is 0, 1 or 2. deserialize tests for the
 * same tags in the same order to decide whether to read each element. The copy constructor copies
 * the byte arrays into new arrays and copies the account parameter through its own copy
 * constructor. print masks the password.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyNEAccountParamReq implements FStruct
{
	public int neID = (int)-1;
	/**
	 * A null value means absent: serialize skips it and print omits its line.
	 */
	public byte[] opSuperUserName = null;	/* OPTIONAL */
	public byte[] opSuperUserPwd = null;	/* OPTIONAL */
	public QAsnAccountParameter opAccountParam = null;	/* OPTIONAL */
	public int operMask = (int)-1;

	public QAsnModifyNEAccountParamReq() {}

	public QAsnModifyNEAccountParamReq(QAsnModifyNEAccountParamReq arg)
	{
		neID = arg.neID;
		if (arg.opSuperUserName != null)
		{
			opSuperUserName = new byte[arg.opSuperUserName.length];
			System.arraycopy(arg.opSuperUserName, 0, opSuperUserName, 0, arg.opSuperUserName.length);
		}
		if (arg.opSuperUserPwd != null)
		{
			opSuperUserPwd = new byte[arg.opSuperUserPwd.length];
			System.arraycopy(arg.opSuperUserPwd, 0, opSuperUserPwd, 0, arg.opSuperUserPwd.length);
		}
		if (arg.opAccountParam != null)
		{
			opAccountParam = new QAsnAccountParameter(arg.opAccountParam);
		}
		operMask = arg.operMask;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		if (opSuperUserName != null)
		{
			// The implicit tag applies to the next element written, so it is set right before that
			// element. The tag numbers here must match those tested in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(opSuperUserName);
		}
		if (opSuperUserPwd != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(opSuperUserPwd);
		}
		if (opAccountParam != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			opAccountParam.serialize(enc);
		}
		enc.serializeInteger(BigInteger.valueOf(operMask));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) neID = neIDValue.intValue();
		// The field is read only when isNextOptional returns false for its tag. Otherwise it keeps
		// its current value, which on a reused object may be left over from an earlier decode.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			opSuperUserName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			opSuperUserPwd = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			// A fresh object is created before decoding because the field may still be null at
			// this point.
			opAccountParam = new QAsnAccountParameter();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			opAccountParam.deserialize(dec);
		}
		BigInteger operMaskValue = dec.deserializeInteger();
		if (null != operMaskValue) operMask = operMaskValue.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("neID = "); os.print(neID);
		os.println(',');
		if (opSuperUserName != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("opSuperUserName = "); os.print(FStruFormat.convertToString(opSuperUserName));
			os.println(',');
		}
		if (opSuperUserPwd != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			// The password bytes are never printed; a fixed mask shows only that a value is
			// present.
			os.print("opSuperUserPwd = "); os.print("******");
			os.println(',');
		}
		if (opAccountParam != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("opAccountParam = ");
			opAccountParam.print(os, indent+2);
			os.println(',');
		}
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("operMask = "); os.print(operMask);
		os.println();
		for (int ii=0; ii<indent; ii++) { os.print(' '); }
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
