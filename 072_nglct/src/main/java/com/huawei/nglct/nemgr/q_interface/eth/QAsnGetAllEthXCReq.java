/*
 * Request message for listing cross-connects, encoded as one sequence. It carries userID, emsID, a
 * list of connection-point indexes and a list of cross-connect types. serialize writes the two
 * integers first and then lets each nested list encode itself; deserialize reads in exactly that
 * order, so the two methods must change together. The nested lists start empty rather than null.
 * userID and emsID start null and must be set before print, which calls toString on them.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndexList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取以太网交叉连接信息列表的请求
 */
@Deprecated
public class QAsnGetAllEthXCReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * EMS ID
     */
    public BigInteger emsID;
    /**
     * 返回全部交叉连接信息的使用端口索引列表
     */
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();
    /**
     * 指定只返回某些类型的交叉引列表
     */
    public QAsnEthXCTypeList xcTypeList = new QAsnEthXCTypeList();

    /**
     * 默认构造器
     */
    public QAsnGetAllEthXCReq() {
    }

    /**
     * 构造器
     * @param arg QAsnGetAllEthXCReq
     */
    public QAsnGetAllEthXCReq(QAsnGetAllEthXCReq arg) {
        // The IDs are shared as immutable BigInteger references. The lists are rebuilt through
        // their own copy constructors, so adding or removing entries in the copy leaves the source
        // unchanged.
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        this.cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
        this.xcTypeList = new QAsnEthXCTypeList(arg.xcTypeList);
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.emsID);
        // Each nested list is written as its own sequence-of inside this sequence; an empty list
        // still goes through its open and close calls.
        this.cpIndexList.serialize(enc);
        this.xcTypeList.serialize(enc);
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
        this.cpIndexList.deserialize(dec);
        // xcTypeList's deserialize appends to its current elements, so decoding into a reused
        // request keeps any types it already held.
        this.xcTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // The nested lists print at indent+2, so each closing brace lines up with the column of
        // its field name.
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
        os.print("cpIndexList = ");
        this.cpIndexList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xcTypeList = ");
        this.xcTypeList.print(os, indent + 2);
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
