/*
 * Holds an ordered list of QAsnOspfMVink elements, converts it to and from an encoded sequence-of,
 * and dumps it as indented text. serialize opens a sequence-of, lets each element write itself in
 * list order, then closes it with the number the open call returned. deserialize does the reverse,
 * appending new elements until the decoder reports the end of the sequence. print builds the
 * nested text dump, and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF .
 */
public class QAsnOspfMVinkList extends Vector implements FStruct {

    /**
     * 构造函数.
     */
    public QAsnOspfMVinkList() {}
    
    /**
     * copy 构造函数.
     */
    public QAsnOspfMVinkList(final QAsnOspfMVinkList arg) {
        // Shallow copy: the new list holds the same element objects as arg, so a change made to an
        // element through one list shows through the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnOspfMVink)((QAsnOspfMVink)e.nextElement()));
    }

    /**
     * Method: serialize.
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     *                结构体异常
     */
	public void serialize(final Encoder enc)  throws FStruException {
        // The returned number identifies this open sequence-of, and finishedBy needs it to close
        // the right level when elements nest sequences of their own.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnOspfMVink)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    /**
     * Method: deserialize.
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     *                结构体异常
     */
	public void deserialize(final Decoder dec)  throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New elements go after any already in the list, so decoding into a non-empty list keeps
        // the old entries. An empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOspfMVink tmp = new QAsnOspfMVink();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    /**
     * Method: print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            缩进位
     */
	public void print(final PrintStream os, final int indent) {
        // With indent 0 and two elements the output is the header line, then each element dump
        // preceded by two spaces, joined by a comma and newline, then a newline and '}'. An empty
        // list prints only the header line and '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnOspfMVink)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
     * Method: print. 打印缩进位为0
     * 
     * @param os
     *            PrintStream
     */
	public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * 转换成字符串.
     * 
     * @return String 字符串
     */
    @Override
	public String toString() {
        // print writes into an in-memory buffer; close flushes the PrintStream before the bytes
        // become a string in the platform default charset.
        ByteArrayOutputStream baos   = new ByteArrayOutputStream();
        PrintStream        ps     = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
