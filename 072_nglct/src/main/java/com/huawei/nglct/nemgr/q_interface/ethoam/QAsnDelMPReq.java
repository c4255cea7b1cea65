/*
 * Carries a request to delete MPs: userID and missionID as INTEGERs followed by a list of MP
 * entries, all encoded in one SEQUENCE with no optional members. serialize and deserialize walk
 * the members in the same order, so both must change together. How the entries themselves are
 * encoded is left to QFAsnMPInfoList.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该类定义了删除MP的请求信息
 *
 */
@Deprecated
public class QAsnDelMPReq implements FStruct {
    /**
     * 用户标识
     */
    public BigInteger userID;

    /**
     * 任务标识
     */
    public BigInteger missionID;

    /**
     * MP信息列表
     */
    public QFAsnMPInfoList mpinfoList = new QFAsnMPInfoList();

    /**
     * 构造函数
     */
    public QAsnDelMPReq() {
    }

    /**
     * 根据操作建立QAsnDelMPReq(删除MP的请求信息)对象
     * @param arg QAsnDelMPReq(删除MP的请求信息)对象
     */
    public QAsnDelMPReq(QAsnDelMPReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        // The two IDs are immutable BigIntegers and can be shared; the list goes through
        // QFAsnMPInfoList's copy constructor, so the copy holds its own list object.
        mpinfoList = new QFAsnMPInfoList(arg.mpinfoList);
    }

    /**
     * 序列化操作
     * @param enc 编码
     * @throws FStruException 异常
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        mpinfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化操作
     * @param dec 解码
     * @throws FStruException 异常
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Members are read in serialize's order, and the list decodes into the instance already
        // held in mpinfoList.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        mpinfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * 输出属性信息
     * @param os 输出流
     * @param indent 缩进值
     */
    @Override
    public void print(PrintStream os, int indent) {
        // toString is called directly on userID and missionID, so both must be non-null before
        // printing.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mpinfoList = ");
        mpinfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 输出属性信息
     * @param os 输出流
     */
    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
