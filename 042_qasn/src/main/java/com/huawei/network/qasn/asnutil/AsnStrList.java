/*
 * Stores a list of raw byte strings in an untyped Vector and maps it to a SEQUENCE OF octet
 * strings, writing and reading the elements in list order. print shows each element through
 * FStruFormat between braces, and toString captures that output.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// AsnStrList自动生成的ASN.1数据类
public class AsnStrList extends Vector implements FStruct{
 
    // AsnStrList构造函数
    public  AsnStrList() { }

    // AsnStrList拷贝构造函数（元素共享引用）
    public  AsnStrList(AsnStrList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            // Only the array references are copied, so both lists see changes to an element's
            // bytes; an element that is not a byte array fails this cast.
            byte element[] = (byte[])e.nextElement();
            this.addElement(element);
        }
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // Every element must be a byte[]; anything else added through the Vector methods
            // throws ClassCastException here.
            enc.serializeOctetString((byte[])e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded strings are appended to whatever the list already holds, and the loop stops when
        // finishedBy reports the end of the collection.
        while (!dec.finishedBy(seq_of_nr)) {
            byte tmp[] = dec.deserializeOctetString();
            this.addElement(tmp);
        }
        return;
    }

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        int ii = 0;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // With two elements at indent 0 the output is the header, the first element with two
            // leading spaces and a comma, the second on its own line, then "}".
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print(FStruFormat.convertToString((byte[])e.nextElement()));
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
        return;
    }

    // 格式化打印接口
    public void print (PrintStream os) {
        print(os, 0);
    }

    // 格式化打印接口
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
