/*
 * Vector of QAsnNotTDCP entries coded as a SEQUENCE OF. serialize writes each entry in vector
 * order inside one sequence. deserialize builds and reads entries until the decoder reports the
 * end, and appends them to the existing contents. print renders them comma-separated, one indent
 * level deeper.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * vector类型     
 *<p>
 * asn文件注释:<br>
 *本类型名称是NotTDCPList    
 *本类型元素的取值范围是[1..MAX]<br>
 *本类型包含的元素类型是NotTDCP<br>
 *</p> 
 */
@Deprecated
public class QAsnNotTDCPList extends Vector implements FStruct
{

	public QAsnNotTDCPList() 
	{
	}
	
	public QAsnNotTDCPList(QAsnNotTDCPList arg) 
	{
		// shares the element objects with arg
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			// The cast requires each element to be a QAsnNotTDCP; any other type throws
			// ClassCastException here.
			addElement((QAsnNotTDCP)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seqOfNr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnNotTDCP)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqOfNr = dec.deserializeSequenceOf();
		// Entries are appended in encoded order, so a vector index matches the entry's position in
		// the encoded sequence.
		while(!dec.finishedBy(seqOfNr)) {
			QAsnNotTDCP tmp = new QAsnNotTDCP();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnNotTDCPList --");
		boolean nonePrinted = true;
		// An empty list prints just the header and the closing brace.
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnNotTDCP)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');

	}
	public void print(PrintStream os) {
		print(os,0);
	}

}
