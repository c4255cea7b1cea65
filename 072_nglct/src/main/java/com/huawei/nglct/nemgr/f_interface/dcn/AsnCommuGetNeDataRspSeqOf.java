/*
 * Holds a list of AsnCommuNeData records that encodes, decodes and prints itself as one SEQUENCE
 * OF. serialize opens a sequence-of frame, writes each element in list order and closes the frame
 * with the number it was given. deserialize appends newly decoded records until the decoder
 * reports that frame finished. Every element is cast to AsnCommuNeData, so any other element type
 * fails with a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取信息的响应的网元数据链表
 */
@Deprecated
public class AsnCommuGetNeDataRspSeqOf extends Vector implements FStruct {

	public AsnCommuGetNeDataRspSeqOf() {
	}

    /**
     * 拷贝构造函数（元素按引用复制）
     *
     * @param other 源
     */
    public AsnCommuGetNeDataRspSeqOf(AsnCommuGetNeDataRspSeqOf other) {
        // The copy is shallow: both lists share the same AsnCommuNeData objects, so changing a
        // record through one list shows in the other.
        for (Enumeration e = other.elements();e.hasMoreElements();)
            addElement((AsnCommuNeData) e.nextElement());
    }

                                
	public void serialize(Encoder enc) throws FStruException {
        	int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements();e.hasMoreElements();)
        		((AsnCommuNeData) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
        	int seq_of_nr;
                AsnCommuNeData tmp;

		seq_of_nr = dec.deserializeSequenceOf();
		// Records are appended to whatever the list already holds, so decoding into a non-empty
		// list keeps the old entries ahead of the new ones.
		while (!dec.finishedBy(seq_of_nr)) {
        		tmp = new AsnCommuNeData();
        		tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted;
		int ii;

        nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements();) {
            	// A comma goes only between elements and a newline only after the last, so an
            	// empty list prints the opening line followed directly by the indented closing
            	// brace.
            	if (!nonePrinted)
            		os.println(',');
            	nonePrinted = false;
            	for (ii = 0; ii < indent+2; ii++)
                		os.print(' ');
            ((AsnCommuNeData) e.nextElement()).print(os, indent+2);
            if (! e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
        		os.print(' ');
        os.print('}');
	}
        
	public void print(PrintStream os) {
        	print(os, 0);
	}
}
