package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 以太Server创建通知.
 */
public class QEthServerCreNtf implements FStruct {

	/** 总包数. */
	public int totalPackage = -1;
	/** 当前包数. */
	public int curPackage = -1;
	/** 以太Server ID列表. */
	public QEthServerTrailIDList qEthServerList = new QEthServerTrailIDList();

	/** Public Constructor for QEthServerCreNtf. */
	public QEthServerCreNtf() {
	}

	/**
	 * Cloning Constructor for QEthServerCreNtf.
	 *
	 * @param arg QEthServerCreNtf
	 */
	public QEthServerCreNtf(QEthServerCreNtf arg) {
		// The ID list gets a new container but shares its immutable BigInteger elements with arg.
		totalPackage = arg.totalPackage;
		curPackage = arg.curPackage;
		qEthServerList = new QEthServerTrailIDList(arg.qEthServerList);
	}

	/**
	 * Write this QEthServerCreNtf object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// totalPackage is written before curPackage; deserialize must keep this order.
		enc.serializeInteger(BigInteger.valueOf(totalPackage));
		enc.serializeInteger(BigInteger.valueOf(curPackage));
		qEthServerList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Read a QEthServerCreNtf object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				// A null integer from the decoder leaves the field at its prior value, -1 on a
				// fresh object.
				totalPackage = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				curPackage = bi.intValue();
			}
		}
		// Decoding appends to the existing ID list, so a reused instance accumulates IDs.
		qEthServerList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print this structure into string .
	 *
	 * @param os dest stream
	 *
	 * @see FStruct
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("totalPackage = ");
		os.print(totalPackage);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("curPackage = ");
		os.print(curPackage);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("qEthServerList = ");
		qEthServerList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Override of Object's toString(). Data is presented in a nicely
	 * formatted manner.
	 *
	 * @return formatted text containing Type specification and values.
	 */
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
