/*
 * Bundles a user ID, a resource group and a list of resource IDs into one sequence for the fstru
 * encoder and decoder, and prints them as a nested text tree. The nested group and list encode,
 * decode and print themselves; this class only fixes their order and indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 拓扑TL1结构_创建资源组请求结构
 * 
 */
@Deprecated
public class AsnCreateResGroupReq implements FStruct {
    /**
     * 用户ID
     */
    public int iUserID;

    /**
     * 资源组元素
     */
    public AsniMAPResGroup resGroup = new AsniMAPResGroup();

    /**
     * 资源ID元素
     */
    public AsnCreateResGroupReqSeqOf lstResID = new AsnCreateResGroupReqSeqOf();

    /**
     * The group and the list start as new empty objects, so serialize works without any setup and
     * writes an empty list.
     */
    public AsnCreateResGroupReq() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnCreateResGroupReq(AsnCreateResGroupReq arg) {
        this.iUserID = arg.iUserID;
        // Nested objects are rebuilt through their copy constructors. For the list, this gives a
        // new Vector holding the same AsnResID elements as arg's list.
        this.resGroup = new AsniMAPResGroup(arg.resGroup);
        this.lstResID = new AsnCreateResGroupReqSeqOf(arg.lstResID);
    }

    /**
     * 序列化方法
     * 
     * @param enc 编码
     * @throws FStruException 序列化异常
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        this.resGroup.serialize(enc);
        // The ID list is written last, so deserialize must also read it last, after the group.
        this.lstResID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     * 
     * @param dec 解码
     * @throws FStruException 反序列化异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeIntegerAsInt();
        this.resGroup.deserialize(dec);
        // The list's deserialize appends to the existing list. Decoding into an already filled
        // object therefore keeps its old entries in front of the new ones.
        this.lstResID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCreateResGroupReq --");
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

        os.print("resGroup = ");
        // Nested parts are printed at indent + 2, so their own fields line up two spaces deeper.
        this.resGroup.print(os, indent + 2);

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lstResID = ");
        this.lstResID.print(os, indent + 2);

        os.println();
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
