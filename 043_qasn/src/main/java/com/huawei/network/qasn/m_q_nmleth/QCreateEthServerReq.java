package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建 Eth Server 请求.
 */
public class QCreateEthServerReq implements FStruct {

	/** 用户ID. */
	public int userID = -1;
	/** 以太Server列表. */
	public QEthServerList sdhTrailList = new QEthServerList();

	/** Public Constructor for QCreateEthServerReq. */
	public QCreateEthServerReq() {
	}

	/**
	 * Cloning Constructor for QCreateEthServerReq.
	 *
	 * @param arg QCreateEthServerReq
	 */
	public QCreateEthServerReq(QCreateEthServerReq arg) {
		// userID is a primitive, while the list gets its own container; its elements are still
		// shared with arg.
		userID = arg.userID;
		sdhTrailList = new QEthServerList(arg.sdhTrailList);
	}

	/**
	 * Write this QCreateEthServerReq object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		// Fields are written in declaration order, userID then the list, and deserialize must read
		// them in the same order.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		sdhTrailList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Read a QCreateEthServerReq object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger bi = dec.deserializeInteger();
			// If the decoder yields null for userID, the field keeps its current value, -1 on a
			// fresh object.
			if (null != bi) {
				userID = bi.intValue();
			}
		}
		// Decoding appends to the existing list, so reusing an instance accumulates elements from
		// earlier reads.
		sdhTrailList.deserialize(dec);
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
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("sdhTrailList = ");
		sdhTrailList.print(os, indent + 2);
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
