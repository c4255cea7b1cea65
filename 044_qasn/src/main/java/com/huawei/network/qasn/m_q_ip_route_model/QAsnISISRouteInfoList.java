/*
 * Holds an ordered list of route records in a raw Vector and converts the whole list to and from
 * an encoded sequence-of. Each element handles its own serialize, deserialize and print. Every
 * element is cast to QAsnISISRouteInfo, so any other object added to the Vector makes these
 * methods throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnISISRouteInfoList extends Vector implements FStruct 
{



	public QAsnISISRouteInfoList() 
	{
	}
	
	/**
	 * Shallow copy: the new list holds the same element objects as arg, so a change to an element
	 * through either list is seen by both.
	 */
	public QAsnISISRouteInfoList(QAsnISISRouteInfoList arg) 
	{
		for (java.util.Enumeration e = arg.elements();e.hasMoreElements();)
			addElement((QAsnISISRouteInfo) e.nextElement());
	}
	

	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration e = elements();e.hasMoreElements();) {
		    QAsnISISRouteInfo tmp = (QAsnISISRouteInfo) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	
	/**
	 * Reads elements until finishedBy reports the sequence-of is done, appending each one after
	 * whatever the list already holds; an empty encoded list adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) 
		{
			QAsnISISRouteInfo tmp = new QAsnISISRouteInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	
	public void print(PrintStream os,int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = elements();e.hasMoreElements();) 
		{
			// The comma goes before every element except the first, so none follows the last
			// element.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int k = 0;k < (indent + 2);k++) 
				os.print(' ');
			((QAsnISISRouteInfo) e.nextElement()).print(os,indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int k = 0;k < indent;k++) 
			os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os) 
	{
		print(os,0);
	}

	public String toString() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(baos);
		print(os);
		os.close();
		return baos.toString();
	}

}
