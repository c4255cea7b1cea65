/*
 * Keeps an ordered list of QAsnBGPRouteAsPath entries and encodes it as one fstru SEQUENCE OF,
 * with each entry serialized in list order. Decoding creates one fresh entry per encoded element
 * until the decoder reports the sequence finished. print and toString show the entries as indented
 * text, separated by commas.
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

public class QAsnBGPRouteAsPathList extends Vector implements FStruct {

    /**
    *  默认构造函数
    */
    public QAsnBGPRouteAsPathList() {}

    /**
    *  复制构造函数
    */
    public QAsnBGPRouteAsPathList(QAsnBGPRouteAsPathList from) {
				
        // Entries are shared with from, not cloned: the same QAsnBGPRouteAsPath objects end up in
        // both lists.
        Enumeration list = from.elements();
        while (list.hasMoreElements()) {
            addElement((QAsnBGPRouteAsPath)((QAsnBGPRouteAsPath)list.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
		// Pass this number to finishedBy after the last element to close the sequence.
		int seqOfNr = enc.serializeSequenceOf();

        // 逐个对元素进行序列化
        Enumeration list = elements();
        while (list.hasMoreElements()) {
            QAsnBGPRouteAsPath element = (QAsnBGPRouteAsPath) list.nextElement();
            element.serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
		// Entries are appended to whatever the list already holds; an empty encoded sequence
		// leaves the list unchanged.
		int seqOfNr = dec.deserializeSequenceOf();

        // 逐个对每个元素进行反序列化
        while ( ! dec.finishedBy(seqOfNr)) { 
            // A new object per entry matters, because reusing one instance would put the same
            // object into the list several times.
            QAsnBGPRouteAsPath element = new QAsnBGPRouteAsPath();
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
        // Commas go before every element except the first, and only the last element gets a
        // trailing newline before the closing brace.
        while (list.hasMoreElements()) { 
            if ( ! first) os.println(',');
            first = false;
            for (i = 0; i < indent + 2; i++) os.print(' ');
            QAsnBGPRouteAsPath element = (QAsnBGPRouteAsPath) list.nextElement();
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
