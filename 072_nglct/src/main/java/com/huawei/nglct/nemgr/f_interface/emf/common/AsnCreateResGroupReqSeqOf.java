/*
 * A Vector of AsnResID entries that encodes them as one sequence-of, decodes them back by
 * appending, and prints them as a comma-separated indented list. Every element must be an
 * AsnResID, since each method casts to that type.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 拓扑TL1结构_创建资源组请求序列
 * 
 */
@Deprecated
public class AsnCreateResGroupReqSeqOf extends Vector implements FStruct {
    public AsnCreateResGroupReqSeqOf() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnCreateResGroupReqSeqOf(AsnCreateResGroupReqSeqOf arg) {

        // Only references are copied: the new list holds the same AsnResID objects as arg, so a
        // change to an element through one list shows in the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnResID) e.nextElement());
        }

    }

    /**
     * 序列化方法
     * 
     * @param enc 编码
     * @throws FStruException 序列化异常
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // An empty vector still writes the sequence-of opening and its close, which gives an empty
        // list in the encoding.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnResID) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * 反序列化方法
     * 
     * @param dec 解码
     * @throws FStruException 反序列化异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element and ends the loop once the decoder reaches the
        // end of this sequence-of. Entries already in the Vector are not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResID tmp = new AsnResID();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCreateResGroupReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The comma goes before every element except the first. With two elements the output
            // is the first element, ',' and a newline, then the second element and a newline.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnResID) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        // For an empty list the loop prints nothing, so the brace follows the opening line
        // directly.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
