/*
 * Holds a sub-board's slot number, sub-slot number and type code as BigInteger values. It encodes
 * and decodes them as a three-integer sequence in that fixed order, and prints them on one line
 * inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>用于保存CP对应的子板类型编号。</b>.
 */
@Deprecated
public class AsnSubCircuitPackSlotType implements FStruct {

    /**
     * 回路包所在插槽编号，同CP内的子板一致
     */
    public BigInteger slotID;

    /**
     * 回路包所在子插槽编号
     */
    public BigInteger subSlotID;

    /**
     * 子板类型编号
     */
    public BigInteger subCircuitPackType;

    /**
     * 构造一个新对象
     */
    public AsnSubCircuitPackSlotType()
    {
    }

    /**
     * 通过拷贝方式构造一个新对象.
     *
     * @param other the other
     */
    public AsnSubCircuitPackSlotType(final AsnSubCircuitPackSlotType other) {
        // The BigInteger references are shared with the source. Because BigInteger is immutable,
        // the two objects still cannot affect each other's values.
        this.slotID = other.slotID;
        this.subSlotID = other.subSlotID;
        this.subCircuitPackType =  other.subCircuitPackType;
    }

    /**
     * 序列化
     *
     * @param enc
     *            编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The field order here must match deserialize, since the decoder assigns integers by
        // position.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeInteger(subSlotID);
        enc.serializeInteger(subCircuitPackType);
        enc.finishedBy(seqNr);
    }

    /**
     * 反序列化
     *
     * @param dec
     *            解码器
     * @throws FStruException 异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // deserializeInteger returns BigInteger, so values wider than an int are kept without
        // truncation.
        slotID = dec.deserializeInteger();
        subSlotID = dec.deserializeInteger();
        subCircuitPackType = dec.deserializeInteger();
        dec.finishedBy(seqNr);
    }

    /**
     * 打印
     *
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        // indent is ignored. With values 1, 2 and 3 the output is "{", a newline, "1,2,3", a
        // newline, and then "}". Any null field makes toString throw NullPointerException.
        os.println("{");
        os.print((slotID.toString()));
        os.print(',');
        os.print((subSlotID.toString()));
        os.print(',');
        os.print((subCircuitPackType.toString()));
        os.println();
        os.print('}');
    }

    /**
     * 打印
     *
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
