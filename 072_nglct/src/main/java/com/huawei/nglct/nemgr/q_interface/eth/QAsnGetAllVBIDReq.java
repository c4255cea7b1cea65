/*
 * Request message for listing virtual-binding indexes, encoded as one sequence in the order
 * userID, emsID, cpIndexList. serialize and deserialize walk the fields in that same order, and
 * the nested list handles its own sequence-of framing inside. userID and emsID are null after the
 * default constructor and must be set before print, which calls toString on them. The index list
 * starts empty.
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
 * 获取以太网虚绑定索引信息列表的请求
 */
@Deprecated
public class QAsnGetAllVBIDReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * EMS ID
     */
    public BigInteger emsID;
    /**
     * 返回全部虚绑定信息的端口索引列表
     */
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    /**
     * 默认构造器
     */
    public QAsnGetAllVBIDReq() {
    }

    /**
     * 构造器
     * @param arg QAsnGetAllVBIDReq
     */
    public QAsnGetAllVBIDReq(QAsnGetAllVBIDReq arg) {
        // The IDs are shared as immutable BigInteger references, while the index list is rebuilt
        // through its copy constructor so the copy has its own list.
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        this.cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // This is the encoded order and must match deserialize; changing it here alone would make
        // the decoder read the IDs into the wrong fields.
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.emsID);
        this.cpIndexList.serialize(enc);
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
        // Closes the outer sequence only after the nested list has finished its own sequence-of.
        dec.finishedBy(seq_nr);
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // At indent 0 the output is the header, then "  userID = " with the value and a comma,
        // then "  emsID = " with the value and a comma, then "  cpIndexList = " with the list
        // printed at indent 2, a newline and "}".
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
