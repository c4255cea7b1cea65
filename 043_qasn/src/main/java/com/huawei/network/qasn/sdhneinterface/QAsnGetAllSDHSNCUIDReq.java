/*
 * Encodes a request of an int userID and a QAsnLayerRateList as a SEQUENCE of two untagged members
 * in fixed order. levelList is created together with the object, so deserialize decodes into that
 * existing instance instead of building a new one. The copy constructor replaces it with a list
 * built from arg's list. print nests the list's own printout under the levelList label.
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
 * The class qAsnGetAllSDHSNCUIDReq
 * 本类实现由 ASN.1 类型 QAsnGetAllSDHSNCUIDReq 定义的功能.
 * @see QAsnGetAllSDHSNCUIDReq ASN.1 定义
 */
public class QAsnGetAllSDHSNCUIDReq implements FStruct {
    /** Creates a new instance of QAsnGetAllSDHSNCUIDReq. */
    public QAsnGetAllSDHSNCUIDReq() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnGetAllSDHSNCUIDReq 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnGetAllSDHSNCUIDReq 的实例
     */
    public QAsnGetAllSDHSNCUIDReq(QAsnGetAllSDHSNCUIDReq arg) {
        this.userID = arg.userID;
        // The QAsnLayerRateList constructor builds the new list from arg.levelList, replacing the
        // instance made by the field initializer.
        this.levelList = new QAsnLayerRateList(arg.levelList);
    }

    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        // The list writes itself into the same encoder, inside the open SEQUENCE and after userID.
        this.levelList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();

        // With a null result userID keeps its value, -1 on a new instance. intValue keeps only the
        // low 32 bits of an oversized value.
        if (null != bi) {
            this.userID = bi.intValue();
        }

        // Decoding fills the list already held by the field, so levelList must not be null at this
        // point.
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
        // The list receives indent + 2 as its base indent. For indent 0, its nested lines start
        // two spaces in.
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
        // close flushes the stream before the buffered bytes become a String.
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
