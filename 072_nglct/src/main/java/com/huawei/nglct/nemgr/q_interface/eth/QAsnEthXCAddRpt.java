/*
 * Report structure wrapping a single xcInfoList, encoded and decoded as a one-member sequence and
 * printable as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 交叉对象新增上报结构体。
 */
@Deprecated
public class QAsnEthXCAddRpt implements FStruct
{
	public QAsnEthXCInfoList xcInfoList;
	
	public QAsnEthXCAddRpt()
    {
		xcInfoList = new QAsnEthXCInfoList();
    }

	/**
	 * The list is rebuilt through its constructor taking arg.xcInfoList, so arg must not be null.
	 */
	public QAsnEthXCAddRpt(QAsnEthXCAddRpt arg)
    {
		xcInfoList = new QAsnEthXCInfoList(arg.xcInfoList);
    }
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		xcInfoList.serialize(enc);
			
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * The decoded entries go into the xcInfoList object that the constructor created, inside the
	 * sequence opened and then closed by the same handle.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		xcInfoList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * The list is printed at indent + 2 after its label, and the closing brace sits at indent
	 * spaces with no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("xcInfoList = ");
		xcInfoList.print(os, indent + 2);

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
