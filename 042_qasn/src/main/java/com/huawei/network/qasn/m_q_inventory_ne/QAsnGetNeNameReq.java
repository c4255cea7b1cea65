/*
 * Pairs a userID with a QAsnNEIDList and encodes them as a SEQUENCE, the integer first and then
 * the list, reading them back in the same order. The constructors always create the list, so
 * serialize, deserialize and print use it directly, and deserialize fills it in place.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取网元名称输入参数结构
 * <p>
 * QAsnGetNeNameReq ::= SEQUENCE{<br>
 *      userID INTEGER,<br>
 *      neIDList QAsnNEIDList<br>
 * }<br>
 * 
 */
public class QAsnGetNeNameReq implements FStruct {
	/**
	 * The list must exist before deserialize, which fills it rather than creating it.
	 */
	public QAsnGetNeNameReq() {
		neIDList = new QAsnNEIDList();
	}

	public QAsnGetNeNameReq(QAsnGetNeNameReq arg) {
		this.userID = arg.userID;
		neIDList = new QAsnNEIDList(arg.neIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		neIDList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger intvalue;
		int seq_nr = dec.deserializeSequence();
		// A null integer leaves userID at its current value, -1 on a new object; intValue keeps
		// only the low 32 bits of larger numbers.
		intvalue = dec.deserializeInteger();
		if (null != intvalue) {
			this.userID = intvalue.intValue();
		}
		neIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neIDList = ");
		// The nested print ends with '}' and no newline; the println that follows ends that line.
		neIDList.print(os, indent + 2);
		os.println();

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	public int userID = -1;
	public QAsnNEIDList neIDList = null;
}
