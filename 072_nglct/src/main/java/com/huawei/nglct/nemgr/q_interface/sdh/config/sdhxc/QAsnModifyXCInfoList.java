/*
 * A Vector of QAsnModifyXCInfo items encoded as a SEQUENCE OF. serialize writes each element in
 * vector order between serializeSequenceOf and finishedBy. deserialize keeps creating and reading
 * elements until the decoder reports the sequence finished, and appends them to whatever the
 * vector already holds. Elements are cast to QAsnModifyXCInfo, so an element of any other type
 * makes serialize and print throw ClassCastException.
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
 * 
 *<p>
 * asn文件注释: <br>
 *本类型名称是ModifyXCInfoList<br>
 *本类型元素的取值范围是[1..MAX]<br>
 *本类型包含的元素类型是ModifyXCInfo<br>
 </p> 
 */
@Deprecated
public class QAsnModifyXCInfoList extends Vector implements FStruct
{

	public QAsnModifyXCInfoList() 
	{
	}
	
	public QAsnModifyXCInfoList(QAsnModifyXCInfoList arg) 
	{
		// shares the element objects with arg
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			addElement((QAsnModifyXCInfo)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seqOfNr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnModifyXCInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqOfNr = dec.deserializeSequenceOf();
		// The end marker is checked before each element, so an encoded empty list adds nothing.
		while(!dec.finishedBy(seqOfNr)) {
			QAsnModifyXCInfo tmp = new QAsnModifyXCInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnModifyXCInfoList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			// For two elements the output is the first element, a comma and newline, the indent,
			// the second element, a newline, then the closing brace; an empty list prints only the
			// header lines and the brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnModifyXCInfo)e.nextElement()).print(os, indent + 2);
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
