/*
 * Pairs a QAsnExPfmMonObj with a QAsnExPfmBsThresholdList and encodes both, in that order, inside
 * one sequence without any tags. deserialize reads them back in the same order into the objects
 * already held. print shows each part at two extra spaces of indent.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PM管理对象管理门限专用结构
 */


@Deprecated public class QAsnExPfmBsObjForThr implements FStruct
{
	/**
	 * Both fields start non-null, so serialize, deserialize and print can call them without any
	 * null checks.
	 */
	public QAsnExPfmMonObj	    monObj							= new QAsnExPfmMonObj();
	public QAsnExPfmBsThresholdList	thrList							= new QAsnExPfmBsThresholdList();
	public QAsnExPfmBsObjForThr()
	{
	}

	public QAsnExPfmBsObjForThr(QAsnExPfmBsObjForThr arg)
	{
		// A new threshold list is built from arg's list; by that list's copy constructor, it holds
		// the same threshold objects as arg.
		monObj = new QAsnExPfmMonObj(arg.monObj);
		thrList = new QAsnExPfmBsThresholdList(arg.thrList);
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// There are no tags or presence checks, so monObj must always come before thrList on both
		// the encoding and decoding sides.
		monObj.serialize(enc);
		thrList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Decoding goes into the existing objects; thrList.deserialize appends, so thresholds
		// already in the list stay ahead of the decoded ones.
		monObj.deserialize(dec);
		thrList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		int ii;

		os.println("-- asn file name: QAsnExPfmBsObjForThr --");

		os.println("{ -- SEQUENCE --");

		for (ii=0; ii<indent+2; ii++) { os.print(' '); } os.print("monObj = "); monObj.print(os,indent+2); os.println(',');

		for (ii=0; ii<indent+2; ii++) { os.print(' '); } os.print("thrList = "); thrList.print(os,indent+2); os.println();

		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
