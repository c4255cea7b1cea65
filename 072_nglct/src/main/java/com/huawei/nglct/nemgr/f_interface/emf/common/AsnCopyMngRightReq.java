/*
 * Carries a source and a destination device ID, encodes them as a two-integer sequence, decodes
 * them in the same order and prints them as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 拓扑TL1结构_复制各种管理权限
 * 
 */
@Deprecated
public class AsnCopyMngRightReq implements FStruct {
    /**
     * 源设备ID
     */
    public int iSrcDevID;

    /**
     * 目的设备ID
     */
    public int iDstDevID;

    public AsnCopyMngRightReq() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnCopyMngRightReq(AsnCopyMngRightReq arg) {
        // Both fields are plain ints, so the copy shares nothing with arg.
        this.iSrcDevID = arg.iSrcDevID;
        this.iDstDevID = arg.iDstDevID;
    }

    /**
     * 序列化方法
     * 
     * @param enc 编码
     * @throws FStruException 序列化异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The source ID is written before the destination ID, and deserialize reads them back in
        // that order; changing the order on one side alone would swap the two IDs.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iSrcDevID);
        enc.serializeInteger(this.iDstDevID);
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
        this.iSrcDevID = dec.deserializeIntegerAsInt();
        this.iDstDevID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        // With indent 0, iSrcDevID 5 and iDstDevID 7, this prints the header line, then "{ --
        // SEQUENCE --", then "  iSrcDevID = 5,", then "  iDstDevID = 7", and finally "}" with no
        // newline after it.
        os.println("-- asn file name: AsnCopyMngRightReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iSrcDevID = ");
        os.print(this.iSrcDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iDstDevID = ");
        os.print(this.iDstDevID);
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
