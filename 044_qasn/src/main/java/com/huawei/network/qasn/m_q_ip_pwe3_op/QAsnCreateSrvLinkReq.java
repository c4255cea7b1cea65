/*
 * Carries a request made of an integer userID, an optional byte flag poTaskFlag and a mandatory
 * QAsnSrvFwrdTblList, and moves it through the fstru Encoder and Decoder as one sequence.
 * serialize and deserialize visit the fields in the same order: they open the sequence, handle the
 * fields, then close the sequence with finishedBy on the number that the opening call returned. On
 * both sides the optional flag is marked with the implicit tag built from (2, 0). print writes the
 * same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTblList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateSrvLinkReq implements FStruct {

	/**
	 * Keeps -1 when deserialize receives a null integer from the decoder.
	 */
	public int userID = -1;
	public byte[] poTaskFlag = null;
	public QAsnSrvFwrdTblList fwrdTblList = new QAsnSrvFwrdTblList();

	public QAsnCreateSrvLinkReq() {
	}

	/**
	 * Copies the flag bytes into a new array, so later edits to either object's array do not reach
	 * the other, and a null flag stays null.
	 */
	public QAsnCreateSrvLinkReq(QAsnCreateSrvLinkReq arg) {
		userID = arg.userID;
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		fwrdTblList = new QAsnSrvFwrdTblList(arg.fwrdTblList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// userID must come before the optional flag here, because deserialize reads the integer
		// first.
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		fwrdTblList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue) {
			// intValue keeps only the low 32 bits, so a decoded value outside int range wraps
			// around.
			userID = userIdValue.intValue();
		}
		// Reads the flag only when isNextOptional reports false for the (2, 0) tag; otherwise
		// poTaskFlag keeps whatever value it already had.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		fwrdTblList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("fwrdTblList = ");
		fwrdTblList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
		return (baos.toString());
	}
}
