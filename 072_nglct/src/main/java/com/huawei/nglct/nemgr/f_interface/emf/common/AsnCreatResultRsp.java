/*
 * Holds a task ID and a device IP as raw bytes, plus a return code. It converts them to and from
 * the fstru encoding as one sequence of two octet strings followed by an integer. print dumps the
 * bytes through FormatedOutputStream and prints placeholder text instead if writing them fails.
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
 * 拓扑TL1结构_创建结果应答
 * 
 */
@Deprecated
public class AsnCreatResultRsp implements FStruct {
    /**
     * 任务ID
     */
    public byte[] strTaskID;

    /**
     * 设备IP
     */
    public byte[] strDevIP;

    /**
     * 返回码
     */
    public int iReturnCode;

    public AsnCreatResultRsp() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnCreatResultRsp(AsnCreatResultRsp arg) {
        // Both byte arrays of arg must be non-null, because their lengths are read. Each array is
        // cloned, so later changes to arg's bytes do not reach this copy.
        this.strTaskID = new byte[arg.strTaskID.length];
        System.arraycopy(arg.strTaskID, 0, this.strTaskID, 0, arg.strTaskID.length);
        this.strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0, this.strDevIP, 0, arg.strDevIP.length);
        this.iReturnCode = arg.iReturnCode;
    }

    /**
     * 序列化方法
     * 
     * @param enc 编码
     * @throws FStruException 序列化异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // No field here is optional: all three are always written, in the same order deserialize
        // reads them back.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strTaskID);
        enc.serializeOctetString(this.strDevIP);
        enc.serializeInteger(this.iReturnCode);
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
        // Each call replaces the arrays with the ones the decoder returns, rather than filling the
        // old ones.
        this.strTaskID = dec.deserializeOctetString();
        this.strDevIP = dec.deserializeOctetString();
        this.iReturnCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCreatResultRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strTaskID = ");
        try {
            // A fresh FormatedOutputStream wraps os for each byte field, and an IOException prints
            // a placeholder instead of stopping the dump.
            new FormatedOutputStream(os).write(this.strTaskID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strDevIP = ");
        try {
            new FormatedOutputStream(os).write(this.strDevIP);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iReturnCode = ");
        os.print(this.iReturnCode);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        // The brace ends without a newline, so the caller decides what follows it.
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
