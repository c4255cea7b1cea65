/*
 * Carries a request of three integers and an optional byte array, and encodes or decodes it as one
 * sequence with the fstru Encoder and Decoder. The integers userID, neID and seviceType are always
 * written and read in that fixed order. The byte array follows them under an implicit tag built
 * from (2, 0), and only when it is present. A null array leaves the field out of the encoding.
 * print and toString give an indented text form that shows the array only when it is set.
 */
package com.huawei.network.qasn.m_q_interface_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;


public class QAsnGetPortResUsedBySrvReq implements FStruct {

	public int userID = -1;
	public int neID = -1;
	public int seviceType = -1;
	/**
	 * Null means absent: serialize writes nothing for it and print skips its line.
	 */
	public /* OPTIONAL */byte[] poTaskFlg = null;

	public QAsnGetPortResUsedBySrvReq() {
	}

	public QAsnGetPortResUsedBySrvReq(QAsnGetPortResUsedBySrvReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.seviceType = arg.seviceType;
		// The bytes are copied into a new array, so changing one request's array does not affect
		// the other.
		if (arg.poTaskFlg != null) {
			this.poTaskFlg = new byte[arg.poTaskFlg.length];
			System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(seviceType));
		if (poTaskFlg != null) {
			// The implicit tag must be set just before the octet string it applies to, and
			// deserialize sets the same tag before reading.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlg);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			neID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			seviceType = bi.intValue();
		// The field is read only when isNextOptional reports false for tag (2, 0). Otherwise
		// poTaskFlg keeps its current value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlg = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("seviceType = ");
		os.print(seviceType);
		os.println(',');
		if (poTaskFlg != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poTaskFlg = ");
			// The bytes are printed through FStruFormat.convertToString rather than as a raw
			// array.
			os.print(FStruFormat.convertToString(poTaskFlg));
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
