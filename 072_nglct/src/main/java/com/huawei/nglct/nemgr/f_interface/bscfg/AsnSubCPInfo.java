/*
 * Holds one sub-board record and moves it to and from the fstru encoder as a single sequence. The
 * record holds slot, sub-slot and type numbers, a name byte string, five state codes, an optional
 * port status list and an extension attribute list. serialize and deserialize visit the fields in
 * the same fixed order, because the decoder reads them by position. The optional port list is
 * tagged with the same tag built from (2, 0) on both sides, so the reader can tell whether it was
 * written. print renders the same fields as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPortStatusInfoList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <b>SubCPInfo 回应回路包信息</b>.
 */
@Deprecated
public class AsnSubCPInfo implements FStruct {

    /**
     * 此回路包在物理机框包上的下一级机框的插槽对象描述
     */
    public int slotID;

    /**
     * 回路包插槽的子插槽编号
     */
    public int subSlotID;

    /**
     * 子板类型编号
     */
    public int subCircuitPackType;

    /**
     * 回路包名称
     */
    public byte [] name;

    /**
     * 回路包操作状态
     */
    public int operationalState;

    /**
     * 回路包工作状态
     */
    public int workState;

    /**
     * 回路包使用状态
     */
    public int usageState;

    /**
     * 环回状态
     */
    public int loopbackState;

    /**
     * 软件下载状态
     */
    public int softwareDownload;

    /**
     * 这个回路包的端口状态信息列表（可选）
     */
    public AsnPortStatusInfoList portInfoList = null;

    /**
     * 这个回路包的扩展属性描述
     */
    public AsnNVSList nExAttribList = new AsnNVSList();

    /**
     * 构造一个新对象
     */
    public AsnSubCPInfo()
    {
    }
    /**
     * 通过拷贝构造一个新对象.
     *
     * @param other the other
     */
    public AsnSubCPInfo(final AsnSubCPInfo other) {

        // Both the name array and other.name must be non-null here, because other.name.length is
        // read directly and a null would raise NullPointerException.
        this.slotID = other.slotID;
        this.subSlotID = other.subSlotID;
        this.subCircuitPackType = other.subCircuitPackType;
        // A fresh array is filled by arraycopy, so the new record's name bytes do not change when
        // the source's array is edited.
        this.name = new byte [other.name.length];
        System.arraycopy(other.name, 0, this.name, 0, other.name.length);
        this.operationalState = other.operationalState;
        this.workState = other.workState;
        this.usageState = other.usageState;
        this.loopbackState = other.loopbackState;
        this.softwareDownload = other.softwareDownload;
        // portInfoList is optional: a null source list leaves this copy's list null, which keeps
        // serialize from writing the tagged element.
        if (other.portInfoList != null) {
            this.portInfoList = new AsnPortStatusInfoList(other.portInfoList);
        }
        // nExAttribList is copied unconditionally, so the source must hold a non-null list or the
        // AsnNVSList constructor receives null.
        this.nExAttribList = new AsnNVSList(other.nExAttribList);
    }

    /**
     * 序列化
     *
     * @param enc
     *            编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and is handed to finishedBy at the
        // end to close that same sequence.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeInteger(subSlotID);
        enc.serializeInteger(subCircuitPackType);
        enc.serializeOctetString(name);
        enc.serializeInteger(operationalState);
        enc.serializeInteger(workState);
        enc.serializeInteger(usageState);
        enc.serializeInteger(loopbackState);
        enc.serializeInteger(softwareDownload);
        // Only a non-null list is written. setNextImplicit applies the tag to the list's own
        // encoding, and deserialize probes for that same tag.
        if (portInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            portInfoList.serialize(enc);
        }
        // The attribute list is always written after the optional part, so it must never be null
        // when serialize runs.
        nExAttribList.serialize(enc);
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
        slotID = dec.deserializeIntegerAsInt();
        subSlotID = dec.deserializeIntegerAsInt();
        subCircuitPackType = dec.deserializeIntegerAsInt();
        name = dec.deserializeOctetString();
        operationalState = dec.deserializeIntegerAsInt();
        workState = dec.deserializeIntegerAsInt();
        usageState = dec.deserializeIntegerAsInt();
        loopbackState = dec.deserializeIntegerAsInt();
        softwareDownload = dec.deserializeIntegerAsInt();
        // When isNextOptional reports false for the tag, the port list is present and is decoded
        // into a new object. Otherwise portInfoList keeps its current value, which is null on a
        // fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            portInfoList = new AsnPortStatusInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            portInfoList.deserialize(dec);
        }
        // The attribute list is decoded into the existing nExAttribList object rather than a new
        // one.
        nExAttribList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * 打印
     *
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        // The opening line carries no indent; the caller has already positioned the cursor. Each
        // field line below is prefixed with indent+2 spaces.
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("slotID = ");
            os.print((slotID));
            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("subSlotID = ");
            os.print((subSlotID));
            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("subCircuitPackType = ");
            os.print((subCircuitPackType));
            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("name = ");

             // If FormatedOutputStream throws IOException while writing the name bytes, a
             // placeholder text is printed in their place and printing goes on.
             try {
                 (new FormatedOutputStream(os)).write(name);
             } catch (IOException ex) {
                 os.print("( unprintable OCTET STRING value )");
             }

            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("operationalState = ");
            os.print(operationalState);
            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("workState = ");
            os.print(workState);
            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("usageState = ");
            os.print(usageState);
            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("loopbackState = ");
            os.print(loopbackState);
            os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("softwareDownload = ");
            os.print((softwareDownload));
            os.println(',');


        // The port list line appears only when the list is set, and its nested block is indented
        // two more spaces.
        if (portInfoList != null) {
            for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("portInfoList = ");
            portInfoList.print(os, indent + 2);
        }

        os.println(',');

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("nExAttribList = ");
            nExAttribList.print(os, indent + 2);

        // nExAttribList is the last field and takes no trailing comma. The closing brace goes on
        // its own line at the caller's indent.
        os.println();
        for (int i = 0; i < indent; i++) os.print(' ');
        os.print('}');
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
