/*
 * Holds one sub-slot number together with its remark bytes, and encodes and decodes them as a
 * two-field sequence: the integer first, then the octet string. print writes a name banner
 * followed by an indented field listing. The copy constructor gives the new instance its own
 * remark array.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <b>子插槽备注信息。</b>.
 */
@Deprecated
public class AsnSubslotRemark implements FStruct {
    /**
     * 子插槽编号，用来记录是哪一个子插槽的备注信息
     */
    public int subslotID;

    /**
     * 子插槽的备注信息
     */
    public byte [] subslotRemark;

    /**
     * 构造一个新实例
     */
    public AsnSubslotRemark()
    {
    }

    /**
     * 通过拷贝方式构造一个新实例.
     *
     * @param other the other
     */
    public AsnSubslotRemark(final AsnSubslotRemark other) {

        this.subslotID = other.subslotID;
        // other.subslotRemark must be non-null, or reading its length raises NullPointerException.
        // The copied array keeps this instance's remark independent of the source.
        this.subslotRemark = new byte [other.subslotRemark.length];
        System.arraycopy(other.subslotRemark, 0, this.subslotRemark, 0, other.subslotRemark.length);
    }

    /**
     * 序列化
     *
     * @param enc
     *            编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The order here, integer then octet string, must match deserialize, because the decoder
        // reads the fields by position.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(subslotID);
        enc.serializeOctetString(subslotRemark);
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
        // deserializeIntegerAsInt stores the value in an int field, unlike the BigInteger fields
        // used elsewhere in this package.
        subslotID = dec.deserializeIntegerAsInt();
        subslotRemark = dec.deserializeOctetString();
        dec.finishedBy(seqNr);
    }

    /**
     * 打印
     *
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        // Every call emits this banner line first, including calls made for elements nested inside
        // AsnSubslotRemarkList.
        os.println("-- asn file name: AsnSubslotRemark --");
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("subslotID = ");
            os.print((subslotID));
            os.println(',');


        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("subslotRemark = ");

             // If FormatedOutputStream throws IOException, a placeholder text replaces the remark
             // bytes and the closing brace is still printed.
             try {
                 (new FormatedOutputStream(os)).write(subslotRemark);
             } catch (IOException ex) {
                 os.print("( unprintable OCTET STRING value )");
             }

            os.println();

        // The closing brace is written at the caller's indent, with no newline after it.
        for (int i = 0; i < indent; i++) os.print(' ');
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
