package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除 Eth Server 请求.
 */
public class QDeleteEthServerReq implements FStruct {

	/** 用户ID. */
	public int userID = -1;
	/** 以太Server ID列表. */
	public QEthServerTrailIDList sdhTrailIdList = new QEthServerTrailIDList();

	/** Public Constructor for QDeleteEthServerReq. */
	public QDeleteEthServerReq() {
	}

	/**
	 * Cloning Constructor for QDeleteEthServerReq.
	 *
	 * @param arg QDeleteEthServerReq
	 */
	public QDeleteEthServerReq(QDeleteEthServerReq arg) {
		// The ID list container is new, but the BigInteger IDs inside are shared, which is
		// harmless since BigInteger is immutable.
		userID = arg.userID;
		sdhTrailIdList = new QEthServerTrailIDList(arg.sdhTrailIdList);
	}

	/**
	 * Write this QDeleteEthServerReq object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		// Order on the wire is userID then the ID list; deserialize reads the same order.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		sdhTrailIdList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Read a QDeleteEthServerReq object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger bi = dec.deserializeInteger();
			// A null from the decoder leaves userID unchanged, -1 on a fresh object.
			if (null != bi) {
				userID = bi.intValue();
			}
		}
		// Decoding appends to the current list instead of replacing it, so a reused instance keeps
		// old IDs.
		sdhTrailIdList.deserialize(dec);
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
		os.print("sdhTrailIdList = ");
		sdhTrailIdList.print(os, indent + 2);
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
