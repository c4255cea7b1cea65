/*
 * Report structure pairing an xcInfoList with an isActive integer. It is encoded as one sequence
 * with the list first and the integer second, decoded in the same order, and printable as indented
 * text.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 交叉激活上报结构体。
 */
@Deprecated
public class QAsnEthXCActiveRpt implements FStruct
{
	public QAsnEthXCInfoList xcInfoList;
	public BigInteger isActive;
	
	/**
	 * isActive is left null here, so it must be assigned or deserialized before serialize or print
	 * uses it.
	 */
	public QAsnEthXCActiveRpt()
    {
		xcInfoList = new QAsnEthXCInfoList();
    }

	/**
	 * xcInfoList is rebuilt through its constructor taking arg's list, while the immutable
	 * isActive value is shared.
	 */
	public QAsnEthXCActiveRpt(QAsnEthXCActiveRpt arg)
    {
		xcInfoList = new QAsnEthXCInfoList(arg.xcInfoList);
		isActive = arg.isActive;
    }
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		xcInfoList.serialize(enc);
		enc.serializeInteger(isActive);
			
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * xcInfoList is filled in place and isActive replaced, in the same order serialize writes
	 * them.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		xcInfoList.deserialize(dec);
		isActive = dec.deserializeInteger();
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("xcInfoList = ");
		xcInfoList.print(os, indent + 2);
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		// isActive is the last field, so no comma follows it before the closing line.
		os.print("isActive = ");
		os.print(isActive.toString());

		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
