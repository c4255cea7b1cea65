/*
 * Carries a return code and a group ID as a two-integer sequence, decodes them in the same order
 * and prints them in the same indented style as the other structures.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 拓扑TL1结构_创建资源组回应结构
 * 
 */
@Deprecated
public class AsnCreateResGroupResp implements FStruct {
    /**
     * 返回码
     */
    public int iReturnCode;

    /**
     * 资源组ID
     */
    public int iGID;

    public AsnCreateResGroupResp() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnCreateResGroupResp(AsnCreateResGroupResp arg) {
        // Both fields are plain ints, so the copy is fully independent of arg.
        this.iReturnCode = arg.iReturnCode;
        this.iGID = arg.iGID;
    }

    /**
     * 序列化方法
     * 
     * @param enc 编码
     * @throws FStruException 序列化异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The return code goes first and the group ID second. deserialize relies on this order, so
        // reordering one side alone would mix up the two values.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iReturnCode);
        enc.serializeInteger(this.iGID);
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
        this.iReturnCode = dec.deserializeIntegerAsInt();
        this.iGID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        // Example with indent 2, return code 0 and group ID 12: the header lines are not indented,
        // the fields get four spaces ("    iReturnCode = 0," and "    iGID = 12"), and the closing
        // brace gets two.
        os.println("-- asn file name: AsnCreateResGroupResp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iReturnCode = ");
        os.print(this.iReturnCode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iGID = ");
        os.print(this.iGID);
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
