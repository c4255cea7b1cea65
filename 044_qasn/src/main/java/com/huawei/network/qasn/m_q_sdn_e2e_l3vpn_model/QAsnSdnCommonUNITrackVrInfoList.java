/*
 * Holds QAsnSdnCommonUNITrackVrInfo entries in a Vector and encodes them as a sequence-of, with
 * each element encoding itself in list order. deserialize appends decoded entries to whatever the
 * list already holds, so call it on an empty list to get only the decoded ones.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnCommonUNITrackVrInfoList extends Vector implements FStruct
{

	public QAsnSdnCommonUNITrackVrInfoList()
	{
	
	}
	
	
	/**
	 * Adds the very same element objects held by arg, so both lists share them. arg must hold only
	 * QAsnSdnCommonUNITrackVrInfo, or the cast throws ClassCastException.
	 */
	public QAsnSdnCommonUNITrackVrInfoList(QAsnSdnCommonUNITrackVrInfoList arg)
	{
	
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			addElement((QAsnSdnCommonUNITrackVrInfo) ((QAsnSdnCommonUNITrackVrInfo)e.nextElement()));
		}
	}
	
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			((QAsnSdnCommonUNITrackVrInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element and the loop stops once it reports the
		// sequence-of is done, so an empty encoding yields no elements.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnSdnCommonUNITrackVrInfo tmp = new QAsnSdnCommonUNITrackVrInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			
			
			if(!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii =0; ii<indent+2;ii++) {
				os.print(' ');
			}
			((QAsnSdnCommonUNITrackVrInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii =0; ii<indent;ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
