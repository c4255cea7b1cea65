/*
 * A Vector of AsnSubFrameTab entries that serves as the frame list in a shelf device request. It
 * encodes the entries as one sequence-of, decodes by appending new entries until the decoder ends
 * the sequence, and prints them as a comma-separated indented list.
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
 * 拓扑TL1结构_子框设备表
 * 
 */
@Deprecated
public class AsnCreateShelfDevReqSeqOf extends Vector implements FStruct {
    public AsnCreateShelfDevReqSeqOf() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnCreateShelfDevReqSeqOf(AsnCreateShelfDevReqSeqOf arg) {

        // Only references are copied, so both lists share the same AsnSubFrameTab objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnSubFrameTab) e.nextElement());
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
        // Elements are written in Vector order. Every element must be an AsnSubFrameTab, or the
        // cast fails with ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnSubFrameTab) e.nextElement()).serialize(enc);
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
        // The loop tests for the end before each element, so an empty sequence-of adds nothing.
        // Entries already in the Vector stay ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnSubFrameTab tmp = new AsnSubFrameTab();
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
        os.println("-- asn file name: AsnCreateShelfDevReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // Example with three elements: the first prints directly, ',' and a newline come
            // before the second and the third, and a newline follows the third because no element
            // comes after it.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnSubFrameTab) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        // The closing brace gets only the caller's indent, one level out from the elements.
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
