/*
 * Request message for virtual-binding details, encoded as one sequence: userID, emsID, then a list
 * of virtual-binding indexes. serialize and deserialize use that same order, and the nested list
 * frames itself inside the sequence. userID and emsID are null after the default constructor and
 * must be set before print, which calls toString on them. The index list starts empty, so it can
 * be filled or decoded without first being created.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取虚绑定信息列表的请求
 */
@Deprecated
public class QAsnGetAllVBInfoReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * EMS ID
     */
    public BigInteger emsID;
    /**
     * 虚绑定信息索引列表
     */
    public QAsnVBIndexList vbIndexList = new QAsnVBIndexList();

    /**
     * 默认构造器
     */
    public QAsnGetAllVBInfoReq() {
    }

    /**
     * 构造器
     * @param arg QAsnGetAllVBInfoReq
     */
    public QAsnGetAllVBInfoReq(QAsnGetAllVBInfoReq arg) {
        // The IDs are shared as immutable BigInteger references; the index list is rebuilt through
        // its copy constructor so the two requests do not share it.
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        this.vbIndexList = new QAsnVBIndexList(arg.vbIndexList);
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The integers come before the list here, and deserialize must read them in the same
        // order.
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.emsID);
        this.vbIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化函数
     * @param dec Decoder
     * @throws FStruException 异常类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.emsID = dec.deserializeInteger();
        this.vbIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // At indent 0 the output is the header, then "  userID = " and "  emsID = " lines ending
        // in commas, then "  vbIndexList = " with the list printed at indent 2, then "}".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(this.emsID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vbIndexList = ");
        this.vbIndexList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 屏显函数
     * @param os PrintStream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
