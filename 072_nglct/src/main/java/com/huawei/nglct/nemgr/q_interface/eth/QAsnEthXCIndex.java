/*
 * Index structure of five integers (neID, slotID, xcID, xcType, linkType) that identifies an
 * EthXC. It is encoded as one sequence in that order, decoded in the same order, and printed as
 * indented text with one field per line.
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
 * EthXC索引结构体。
 */
@Deprecated
public class QAsnEthXCIndex implements FStruct
{
	public BigInteger neID;					//网元ID
	public BigInteger slotID;			//槽道号
	public BigInteger xcID;					//EthXC编号 
	public BigInteger xcType;				//交叉类型
	public BigInteger linkType;				//链路类型
	
	/**
	 * All five fields stay null after this constructor, so they must be assigned or deserialized
	 * before serialize or print.
	 */
	public QAsnEthXCIndex()
    {
		
    }

	/**
	 * Copying only the references is enough here, because BigInteger values are immutable.
	 */
	public QAsnEthXCIndex(QAsnEthXCIndex arg)
    {
		neID = arg.neID;
		slotID = arg.slotID;
		xcID= arg.xcID;
		xcType = arg.xcType;
		linkType = arg.linkType;
    }
	
	/**
	 * The order neID, slotID, xcID, xcType, linkType must stay the same as in deserialize, since
	 * the values are matched by position.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(neID);
		enc.serializeInteger(slotID);
		enc.serializeInteger(xcID);
		enc.serializeInteger(xcType);
		enc.serializeInteger(linkType);
			
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Each field is replaced with a newly decoded integer, in the same order serialize writes
	 * them, and the same handle then closes the sequence.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		neID = dec.deserializeInteger();
		slotID = dec.deserializeInteger();
		xcID = dec.deserializeInteger();
		xcType = dec.deserializeInteger();
		linkType = dec.deserializeInteger();
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 2, the header line comes first, then the five fields at column 4 with commas
	 * after all but linkType, and finally a closing brace at column 2 with no newline.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("slotID = ");
		os.print(slotID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("xcID = ");
		os.print(xcID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("xcType = ");
		os.print(xcType.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("linkType = ");
		os.print(linkType.toString());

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
