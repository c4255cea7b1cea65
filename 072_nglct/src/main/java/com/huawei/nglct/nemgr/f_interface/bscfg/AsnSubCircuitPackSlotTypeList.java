/*
 * Wraps a Vector of slot/sub-slot/type records so the collection can be encoded, decoded and
 * printed as one "sequence of" value. Each element handles its own encoding and printing. The list
 * only adds the sequence framing and the separators between elements.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SubCircuitPackSlotType列表.
 * <b>用于保存回路包插槽和代码信息的列表。</b>.
 */
@Deprecated
public class AsnSubCircuitPackSlotTypeList extends Vector implements FStruct {

    /**
     * 构造
     */
    public AsnSubCircuitPackSlotTypeList()
    {
        super();
    }

    /**
     * 通过拷贝方式构造一个新对象.
     *
     * @param other the other
     */
    public AsnSubCircuitPackSlotTypeList(final AsnSubCircuitPackSlotTypeList other) {
        // The cast checks each source element's type, but the element objects themselves are
        // shared with the source rather than duplicated.
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            this.addElement(((AsnSubCircuitPackSlotType) e.nextElement()));
        }
    }

    /**
     * 序列化
     *
     * @param enc
     *            编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in list order inside one "sequence of". A non-matching element type
        // raises ClassCastException.
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnSubCircuitPackSlotType) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    /**
     * 反序列化
     *
     * @param dec
     *            解码器
     * @throws FStruException 异常
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seqOfNr = dec.deserializeSequenceOf();
        // The loop decodes records until finishedBy reports that the sequence has ended, and
        // appends each one to the list's existing contents.
        while (!dec.finishedBy(seqOfNr)) {
            AsnSubCircuitPackSlotType tmp = new AsnSubCircuitPackSlotType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * 打印
     *
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        // No indentation is written. With two elements (1,2,3) and (4,5,6), each element's brace
        // block follows the header line, the blocks are separated by ",\n", and a newline follows
        // the last block.
        os.println("{AsnSubCircuitPackSlotType begin");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            ((AsnSubCircuitPackSlotType) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing marker is written with no trailing newline, so the caller decides what
        // follows it.
        os.print("AsnSubCircuitPackSlotType end}");
    }

    /**
     * 打印调用
     *
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
