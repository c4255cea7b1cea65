/*
 * Request structure carrying userID, emsID and a vlanIndex. It is encoded as one sequence (two
 * integers, then the nested index), decoded in the same order, and printable as indented text.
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
 * 删除VLan请求结构体。
 */
@Deprecated
public class QAsnDeleteVLanReq implements FStruct
{
	public BigInteger userID;
	public BigInteger emsID;
	public QAsnVLanIndex vlanIndex;
	
	/**
	 * Only vlanIndex is created here, so userID and emsID remain null until set, and print would
	 * fail on them before then.
	 */
	public QAsnDeleteVLanReq()
    {
		vlanIndex = new QAsnVLanIndex();
    }

	/**
	 * The immutable BigInteger IDs are shared with arg, while vlanIndex is rebuilt through its
	 * constructor taking arg.
	 */
	public QAsnDeleteVLanReq(QAsnDeleteVLanReq arg)
    {
		userID = arg.userID;
		emsID = arg.emsID;
		vlanIndex = new QAsnVLanIndex(arg.vlanIndex);
    }
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(userID);
		enc.serializeInteger(emsID);
		vlanIndex.serialize(enc);
				
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Fields are read in the order serialize writes them: userID, emsID, then vlanIndex, which is
	 * filled in place.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		emsID = dec.deserializeInteger();
		vlanIndex.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * For indent 4, the three fields start at column 6, vlanIndex prints its own text at indent 6,
	 * and the closing brace lands at column 4.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("emsID = ");
		os.print(emsID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("vlanIndex = ");
		vlanIndex.print(os, indent + 2);
		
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
