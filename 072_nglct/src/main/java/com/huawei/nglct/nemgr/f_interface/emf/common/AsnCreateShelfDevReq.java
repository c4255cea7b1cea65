/*
 * Describes a device to create: a user ID, a name, a hardware path, a comment, an X/Y position and
 * four optional parts (device type, extra info, a frame list and a shelf list). serialize writes
 * the six required fields in order, then each non-null optional part under its own implicit tag,
 * built from (2, 0) through (2, 3). deserialize reads in the same order and fills an optional part
 * only when isNextOptional returns false for that part's tag. print shows every field but skips
 * the optional parts that are null.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 拓扑TL1结构_创建子框设备请求
 * 
 */
@Deprecated
public class AsnCreateShelfDevReq implements FStruct {
    /**
     * 用户ID
     */
    public int iUserID;

    /**
     * 设备名称
     */
    public byte[] strDevName;

    /**
     * 设备硬件位置
     */
    public byte[] strPhyPath;

    /**
     * 注释
     */
    public byte[] strComment;

    /**
     * 像素X
     */
    public int iPosX;

    /**
     * 像素Y
     */
    public int iPosY;

    /**
     * 设备类型
     */
    public AsnTopoDevType oDevType = null;

    /**
     * 设备自定义信息
     */
    public AsnDevInfoEx oDevInfoEx = null;

    /**
     * 子框表
     */
    public AsnCreateShelfDevReqSeqOf oFrameLst = null;

    /**
     * 所有子框
     */
    public AsnCreateShelfDevReqSeqOf1 oShelfInfo = null;

    /**
     * The four optional parts start null, so unless they are assigned they are left out of the
     * encoding.
     */
    public AsnCreateShelfDevReq() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnCreateShelfDevReq(AsnCreateShelfDevReq arg) {
        // All three byte arrays of arg must be non-null, because their lengths are read. Each one
        // is cloned into a new array.
        this.iUserID = arg.iUserID;
        this.strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, this.strDevName, 0, arg.strDevName.length);
        this.strPhyPath = new byte[arg.strPhyPath.length];
        System.arraycopy(arg.strPhyPath, 0, this.strPhyPath, 0, arg.strPhyPath.length);
        this.strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);
        this.iPosX = arg.iPosX;
        this.iPosY = arg.iPosY;
        // Each optional part is rebuilt by its own copy constructor. oFrameLst comes back as a new
        // Vector holding the same AsnSubFrameTab objects as arg's list.
        this.oDevType = new AsnTopoDevType(arg.oDevType);
        this.oDevInfoEx = new AsnDevInfoEx(arg.oDevInfoEx);
        this.oFrameLst = new AsnCreateShelfDevReqSeqOf(arg.oFrameLst);
        this.oShelfInfo = new AsnCreateShelfDevReqSeqOf1(arg.oShelfInfo);
    }

    /**
     * 序列化方法
     * 
     * @param enc 编码
     * @throws FStruException 序列化异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The required fields come first in a fixed order. The optional parts follow with rising
        // tag numbers 0 to 3, matching deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        enc.serializeOctetString(this.strDevName);
        enc.serializeOctetString(this.strPhyPath);
        enc.serializeOctetString(this.strComment);
        enc.serializeInteger(this.iPosX);
        enc.serializeInteger(this.iPosY);
        // setNextImplicit must come right before the part's serialize so that the tag applies to
        // that part. A null part writes nothing at all.
        if (this.oDevType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.oDevType.serialize(enc);
        }

        if (this.oDevInfoEx != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.oDevInfoEx.serialize(enc);
        }

        if (this.oFrameLst != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.oFrameLst.serialize(enc);
        }

        if (this.oShelfInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.oShelfInfo.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     * 
     * @param dec 解码
     * @throws FStruException 反序列化异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields in exactly the order serialize writes them. A mismatch in order or tag
        // would decode values into the wrong fields.
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeIntegerAsInt();
        this.strDevName = dec.deserializeOctetString();
        this.strPhyPath = dec.deserializeOctetString();
        this.strComment = dec.deserializeOctetString();
        this.iPosX = dec.deserializeIntegerAsInt();
        this.iPosY = dec.deserializeIntegerAsInt();
        // A new object is built before decoding, so a present part never reuses one from an
        // earlier call. An absent part is not assigned and keeps its previous value, which is null
        // on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.oDevType = new AsnTopoDevType();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.oDevType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.oDevInfoEx = new AsnDevInfoEx();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.oDevInfoEx.deserialize(dec);
        }

        // The frame list is decoded into a new empty Vector, so its elements come only from this
        // input and not from earlier calls.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.oFrameLst = new AsnCreateShelfDevReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.oFrameLst.deserialize(dec);
        }

        // The shelf list is checked last, matching its last place in serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.oShelfInfo = new AsnCreateShelfDevReqSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.oShelfInfo.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        // Byte fields go through FormatedOutputStream, with a placeholder on IOException; int
        // fields print as decimal numbers.
        os.println("-- asn file name: AsnCreateShelfDevReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strDevName = ");
        try {
            new FormatedOutputStream(os).write(this.strDevName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strPhyPath = ");
        try {
            new FormatedOutputStream(os).write(this.strPhyPath);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strComment = ");
        try {
            new FormatedOutputStream(os).write(this.strComment);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iPosX = ");
        os.print(this.iPosX);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iPosY = ");
        os.print(this.iPosY);
        os.println(',');
        // Optional parts are printed only when non-null, each at indent + 2 so their contents line
        // up one level deeper.
        if (this.oDevType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("oDevType = ");
            this.oDevType.print(os, indent + 2);
        }

        os.println(',');
        if (this.oDevInfoEx != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("oDevInfoEx = ");
            this.oDevInfoEx.print(os, indent + 2);
        }

        os.println(',');
        if (this.oFrameLst != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("oFrameLst = ");
            this.oFrameLst.print(os, indent + 2);
        }

        os.println(',');
        if (this.oShelfInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("oShelfInfo = ");
            this.oShelfInfo.print(os, indent + 2);
        }

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        // The brace has no trailing newline, which leaves the caller to add ',' or end the line.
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
