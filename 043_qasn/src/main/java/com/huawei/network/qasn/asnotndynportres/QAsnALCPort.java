/*
 * Pairs a QAsnWDMPathIndexList of ports with a BigInteger serial and moves them through the
 * encoder and decoder as a two-field SEQUENCE, list first and serial second. print and toString
 * show the same pair as indented text.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.math.BigInteger;

public class QAsnALCPort implements net.quarania.fstru.FStruct {
	public QAsnWDMPathIndexList portList = new QAsnWDMPathIndexList();
	public BigInteger serial;

	public QAsnALCPort(){
	}

	public QAsnALCPort(QAsnALCPort arg){
		portList = new QAsnWDMPathIndexList(arg.portList);
		// serial is shared by reference, which is enough because BigInteger is immutable; portList
		// is rebuilt as a new list.
		serial = arg.serial;
	}
	public void serialize(net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		portList.serialize(enc);
		enc.serializeInteger(serial);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		portList.deserialize(dec);
		serial = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("portList = ");
			portList.print(os,indent+2);
			os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("serial = ");
			// serial must be non-null here, since toString is called on it.
			os.print(serial.toString());
			os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
