/*
 * Keeps an ordered list of QAsnBGPUnknown entries and encodes it as one fstru SEQUENCE OF, with
 * each entry serializing itself in turn. Decoding makes a new QAsnBGPUnknown for each encoded
 * element and appends it until the decoder marks the sequence finished. print and toString show
 * the entries as a brace-enclosed, comma-separated block.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPUnknownList extends Vector implements FStruct {

    /**
    *  默认构造函数
    */
    public QAsnBGPUnknownList() {}

    /**
    *  复制构造函数
    */
    public QAsnBGPUnknownList(QAsnBGPUnknownList from) {
				
        // The copy holds the same QAsnBGPUnknown objects as from, so editing an entry's fields is
        // visible through both lists.
        Enumeration list = from.elements();
        while (list.hasMoreElements()) {
            addElement((QAsnBGPUnknown)((QAsnBGPUnknown)list.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequenceOf ties the finishedBy call below to this sequence.
		int seqOfNr = enc.serializeSequenceOf();

        // 逐个对元素进行序列化
        Enumeration list = elements();
        while (list.hasMoreElements()) {
            QAsnBGPUnknown element = (QAsnBGPUnknown) list.nextElement();
            element.serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
		// Decoded entries are appended after existing ones, so an empty encoded sequence adds
		// nothing.
		int seqOfNr = dec.deserializeSequenceOf();

        // 逐个对每个元素进行反序列化
        while ( ! dec.finishedBy(seqOfNr)) { 
            QAsnBGPUnknown element = new QAsnBGPUnknown();
            element.deserialize(dec);
            addElement(element);
        }
    }

    public void print(PrintStream os, int indent) {
        int i;
        boolean first = true;

        // 打印序列左大扩号
        os.println("{ -- SEQUENCE OF --");

        // 逐个打印序列元素
        Enumeration list = elements();
        // Example: one element at indent 4 prints the header, six spaces and the element, a
        // newline, four spaces, then "}".
        while (list.hasMoreElements()) { 
            if ( ! first) os.println(',');
            first = false;
            for (i = 0; i < indent + 2; i++) os.print(' ');
            QAsnBGPUnknown element = (QAsnBGPUnknown) list.nextElement();
            element.print(os, indent + 2);
            if ( ! list.hasMoreElements()) os.println();
        }

        // 打印序列右大扩号
        for (i = 0; i < indent; i++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        int indent = 0;
        print(os, indent);
    }

    public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);	
        print(ps);
        ps.close();
        return os.toString();
	}

}
