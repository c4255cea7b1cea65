/*
 * A pair of integers, procType and procHandle. They are written and read in that order as one
 * sequence and shown as indented text, so serialize and deserialize must keep the same order.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnProcID implements FStruct {

	public BigInteger procType;
	public BigInteger procHandle;

	public AsnProcID()  {
	}

	/**
	 * Copies the field references; BigInteger is immutable, so neither instance can alter the
	 * other's values.
	 */
	public AsnProcID(AsnProcID arg)  {
		procType = arg.procType;
		procHandle = arg.procHandle;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(procType);
		enc.serializeInteger(procHandle);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		procType = dec.deserializeInteger();
		procHandle = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 2, procType 3 and procHandle 9, the output is "{ -- SEQUENCE --", "    procType
	 * = 3,", "    procHandle = 9", then "  }". The opening line has no indent because callers such
	 * as the list print have already written the leading spaces.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("procType = ");
		os.print(procType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("procHandle = ");
		os.print(procHandle.toString());
		os.println();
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
		print(ps);
		ps.close();
		return baos.toString();
	}
}
