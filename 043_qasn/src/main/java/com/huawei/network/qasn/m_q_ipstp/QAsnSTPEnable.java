/*
 * Holds three integer settings (an ID, an enable flag and a protocol type) and converts them to
 * and from an FStruct sequence of three integers. serialize and deserialize use the same field
 * order. print and toString give a readable dump of the same values.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSTPEnable implements FStruct {
	//跨度树ID
	public int stpID = -1;

    //跨度树使能状态
	public int protocolEnble = -1;

    //跨度树协议
	public int protocolType = -1;

    public QAsnSTPEnable() {
	}
	
	/**
	 * Copies all three ints; with no nested objects, the copy shares nothing with arg.
	 */
	public QAsnSTPEnable(QAsnSTPEnable arg) {
		this.stpID = arg.stpID;
		this.protocolEnble = arg.protocolEnble;
		this.protocolType = arg.protocolType;
	}

    /**
     * Writes stpID, protocolEnble and protocolType in that order, and deserialize must read them
     * in the same order; unset fields go out as -1.
     */
    public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(stpID));
		enc.serializeInteger(BigInteger.valueOf(protocolEnble));
		enc.serializeInteger(BigInteger.valueOf(protocolType));
		enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
        
        BigInteger stpIDValue = dec.deserializeInteger();
		// A null decode leaves the field unchanged, which is -1 on a fresh object. A value past
		// the int range keeps only its low 32 bits.
		if (null != stpIDValue) {
			stpID = stpIDValue.intValue();
		}

		BigInteger protocolEnbleValue = dec.deserializeInteger();
		if (null != protocolEnbleValue) {
			protocolEnble = protocolEnbleValue.intValue();
		}

		BigInteger protocolTypeValue = dec.deserializeInteger();
		if (null != protocolTypeValue) {
			protocolType = protocolTypeValue.intValue();
		}

        dec.finishedBy(seq_nr);
	}

    /**
     * Ends with the closing brace at indent and no newline, so QAsnSTPEnableList can put a comma
     * or newline after it.
     */
    public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("stpID = ");
		os.print(stpID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("protocolEnble = ");
		os.print(protocolEnble);
		os.println(',');


		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("protocolType = ");
		os.print(protocolType);
		os.println();

		for (ii = 0; ii < indent; ii++) {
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
		print(ps);
		ps.close();
		return baos.toString();
	}

}
