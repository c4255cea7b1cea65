/*
 * Keeps an ordered list of AsnEmlQosPPGQIFInfo records on top of Vector and encodes them as a
 * sequence-of. Each element is serialized in list order between serializeSequenceOf and
 * finishedBy. deserialize reads records until the decoder reports the sequence-of finished, and
 * print lists them separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosPPGQIFInfoList
	extends Vector
	implements FStruct
{
	public AsnEmlQosPPGQIFInfoList()
	{
	}
	
	/**
	 * Adds arg's element references as they are, so this list and arg share the same record
	 * objects, and a change to one record shows through both lists.
	 */
	public AsnEmlQosPPGQIFInfoList(AsnEmlQosPPGQIFInfoList arg)
	{
		Enumeration e;
		e = arg . elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnEmlQosPPGQIFInfo)
				((AsnEmlQosPPGQIFInfo) e.nextElement()));
		}
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		Enumeration e;
		int seq_of_nr;
		seq_of_nr = enc . serializeSequenceOf();
		
		e = elements();
		while (e.hasMoreElements()) {
			((AsnEmlQosPPGQIFInfo) (AsnEmlQosPPGQIFInfo) e.nextElement())
				.serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}
	
	/**
	 * Appends decoded records to whatever the list already holds. Each loop pass first asks
	 * finishedBy whether the sequence-of is exhausted, so an empty sequence-of adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr;
		AsnEmlQosPPGQIFInfo tmp;
		
		seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new AsnEmlQosPPGQIFInfo();
			tmp.deserialize(dec);
			this.addElement((AsnEmlQosPPGQIFInfo) tmp);
		}
	}
	
	/**
	 * An empty list prints the header line, then indent spaces and "}". Otherwise records are
	 * separated by a comma and a newline, and the last one is followed by a bare newline.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		int ii;
		Enumeration e;
		
		os.println("{ -- SEQUENCE OF --");
		e = elements();
		while (e.hasMoreElements()) {
			{
				if (!nonePrinted) {
					os.println(',');
				}
				nonePrinted = false;
				for(ii = 0; ii < indent + 2; ii++) {
					os.print(' ');		
				}
				((AsnEmlQosPPGQIFInfo) (AsnEmlQosPPGQIFInfo) e.nextElement())
				.print(os, indent+2);
			}
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for(ii = 0; ii < indent; ii++) {
			os.print(' ');		
		}
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return(baos.toString());
	}
}
