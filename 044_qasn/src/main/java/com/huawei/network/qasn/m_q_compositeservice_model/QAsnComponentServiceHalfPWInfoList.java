/*
 * A Vector of QAsnComponentServiceHalfPWInfo entries encoded as an fstru sequence-of. serialize
 * writes the elements in vector order inside one sequence-of. deserialize decodes fresh elements
 * and appends them until finishedBy reports the sequence done, and print shows them inside braces,
 * separated by commas.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 部件服务半PW信息列表*/
public class QAsnComponentServiceHalfPWInfoList extends java.util.Vector implements FStruct
{
    public QAsnComponentServiceHalfPWInfoList()
	{
    }
    
    public QAsnComponentServiceHalfPWInfoList(QAsnComponentServiceHalfPWInfoList arg)
	{
        // Elements are added by reference, so this list and arg share the same entry objects.
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) 
            this.addElement((QAsnComponentServiceHalfPWInfo)((QAsnComponentServiceHalfPWInfo)e.nextElement()));
    }

	public void serialize(Encoder enc) throws FStruException
	{ 
		int seq_of_nr = enc.serializeSequenceOf(); 
		for (java.util.Enumeration e = elements(); e.hasMoreElements();) 
			((QAsnComponentServiceHalfPWInfo)e.nextElement()).serialize(enc); 
		enc.finishedBy(seq_of_nr); 
    } 

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf(); 
		// finishedBy is checked before each element, so an empty sequence leaves the list
		// unchanged.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnComponentServiceHalfPWInfo tmp = new QAsnComponentServiceHalfPWInfo(); 
			tmp.deserialize(dec); 
			this.addElement(tmp); 
		}
    } 

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true; 
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnComponentServiceHalfPWInfo)e.nextElement()).print(os, indent + 2);
			// Only the last element gets a newline after it; each earlier one gets its comma at
			// the top of the next pass.
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
    }

    public void print(java.io.PrintStream os) {
		print(os, 0);
    }

    public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
