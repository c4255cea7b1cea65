/*
 * Keeps an ordered list of AsnSingleOperationResult records in an untyped Vector and encodes it as
 * a SEQUENCE OF, with each item written by the record's own serialize. Decoding creates one new
 * record per item until the decoder reports the end of the collection, and print nests each
 * record's text inside braces.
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

// AsnSingleOperationResultList自动生成的ASN.1数据类
public class AsnSingleOperationResultList extends Vector implements FStruct{
 
    // AsnSingleOperationResultList构造函数
    public  AsnSingleOperationResultList() { }

    // AsnSingleOperationResultList拷贝构造函数（元素共享引用）
    public  AsnSingleOperationResultList(AsnSingleOperationResultList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            // The cast throws ClassCastException if the source list holds anything other than
            // AsnSingleOperationResult.
            this.addElement((AsnSingleOperationResult)e.nextElement());
        }
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnSingleOperationResult)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the loop test here and returns true once the collection marked by
        // seq_of_nr is used up; decoded items are appended after any elements already present,
        // because the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnSingleOperationResult tmp=new AsnSingleOperationResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
        return;
    }

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        int ii = 0;
        boolean nonePrinted = true;
        // An empty list prints only the header line and "}"; otherwise items are separated by
        // ",\n" and only the last one is followed by a plain newline.
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            ((AsnSingleOperationResult)e.nextElement()).print(os, indent+2);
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
