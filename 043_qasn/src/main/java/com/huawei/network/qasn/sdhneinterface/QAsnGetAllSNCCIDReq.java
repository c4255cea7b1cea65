/*
 * Holds an int userID and a QAsnLayerRateList and moves them through the Encoder and Decoder as a
 * two-member SEQUENCE. The members carry no tags, so both methods must keep userID first.
 * deserialize fills the list object created by the field initializer in place. print shows both
 * values as an indented block, and toString returns that block as a String.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class qAsnGetAllSNCCIDReq
 * 本类实现由 ASN.1 类型 QAsnGetAllSNCCIDReq 定义的功能.
 * @see QAsnGetAllSNCCIDReq ASN.1 定义
 */
public class QAsnGetAllSNCCIDReq implements FStruct {
    /** Creates a new instance of QAsnGetAllSNCCIDReq. */
    public QAsnGetAllSNCCIDReq() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnGetAllSNCCIDReq 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnGetAllSNCCIDReq 的实例
     */
    public QAsnGetAllSNCCIDReq(QAsnGetAllSNCCIDReq arg) {
        this.userID = arg.userID;
        // The new list is built from arg.levelList by the QAsnLayerRateList constructor and takes
        // the place of the default one.
        this.levelList = new QAsnLayerRateList(arg.levelList);
    }

    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        // The list encodes itself into the same encoder, between userID and the end of the
        // SEQUENCE.
        this.levelList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();

        // userID is only overwritten when the decoder returns a value; otherwise it stays at its
        // previous value, -1 by default. intValue truncates values wider than 32 bits.
        if (null != bi) {
            this.userID = bi.intValue();
        }

        // The list decodes into the existing instance, which must be non-null.
        this.levelList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("levelList = ");
        // The nested list prints with indent + 2 as its own base indent.
        this.levelList.print(os, (indent + 2));
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Closing the PrintStream flushes it, so the buffer is complete when it is converted.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** 客户端ID */
    public int userID = -1;
    /** 层次率列表 */
    public QAsnLayerRateList levelList = new QAsnLayerRateList();
}
