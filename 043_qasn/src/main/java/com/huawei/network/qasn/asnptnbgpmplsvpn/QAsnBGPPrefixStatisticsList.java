/*
 * Keeps an ordered list of QAsnBGPPrefixStatistics entries and passes it through the fstru Encoder
 * and Decoder as one SEQUENCE OF. Each entry writes or reads itself in list order. serialize and
 * deserialize open the sequence, let each element handle its own part, then close it with the
 * number from the open call. print and toString give the same order as indented text.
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

public class QAsnBGPPrefixStatisticsList extends Vector implements FStruct {

    /**
    *  默认构造函数
    */
    public QAsnBGPPrefixStatisticsList() {}

    /**
    *  复制构造函数
    */
    public QAsnBGPPrefixStatisticsList(QAsnBGPPrefixStatisticsList from) {
				
        // The new list holds the same element objects as from, not copies, so a change to an
        // element shows in both lists.
        Enumeration list = from.elements();
        while (list.hasMoreElements()) {
            addElement((QAsnBGPPrefixStatistics)((QAsnBGPPrefixStatistics)list.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
		// The number returned here is passed to finishedBy below, which closes this sequence
		// around the elements written in between.
		int seqOfNr = enc.serializeSequenceOf();

        // 逐个对元素进行序列化
        Enumeration list = elements();
        while (list.hasMoreElements()) {
            QAsnBGPPrefixStatistics element = (QAsnBGPPrefixStatistics) list.nextElement();
            element.serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
		// Decoded entries are appended after any entries already held, so start from an empty list
		// to get only the decoded ones; an empty sequence adds nothing.
		int seqOfNr = dec.deserializeSequenceOf();

        // 逐个对每个元素进行反序列化
        while ( ! dec.finishedBy(seqOfNr)) { 
            QAsnBGPPrefixStatistics element = new QAsnBGPPrefixStatistics();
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
        // Example: two elements at indent 0 print the header line, two spaces and the first
        // element, a comma line, two spaces and the second element, a newline, then "}". An empty
        // list prints the header and then "}".
        while (list.hasMoreElements()) { 
            if ( ! first) os.println(',');
            first = false;
            for (i = 0; i < indent + 2; i++) os.print(' ');
            QAsnBGPPrefixStatistics element = (QAsnBGPPrefixStatistics) list.nextElement();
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
