/*
 * Encodes a request made of two ints, userID and emsID, and two QAsnPortIndex values, srcPort and
 * snkPort, as a SEQUENCE of four untagged members. Members are matched by position only, so
 * serialize, deserialize and print all follow the order userID, emsID, srcPort, snkPort. Both port
 * objects exist from construction, and deserialize decodes into them in place. toString returns
 * the text that print produces.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class qAsnGetMSTrailsByAZPortReq
 * 本类实现由 ASN.1 类型 QAsnGetMSTrailsByAZPortReq 定义的功能.
 * @see QAsnGetMSTrailsByAZPortReq ASN.1 定义
 */
public class QAsnGetMSTrailsByAZPortReq implements FStruct {
    /** Creates a new instance of QAsnGetMSTrailsByAZPortReq. */
    public QAsnGetMSTrailsByAZPortReq() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnGetMSTrailsByAZPortReq 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnGetMSTrailsByAZPortReq 的实例
     */
    public QAsnGetMSTrailsByAZPortReq(QAsnGetMSTrailsByAZPortReq arg) {
        // The ints are copied directly. Each port is rebuilt through the QAsnPortIndex constructor
        // from arg's port, replacing the default instances.
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        this.srcPort = new QAsnPortIndex(arg.srcPort);
        this.snkPort = new QAsnPortIndex(arg.snkPort);
    }

    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Both ints are widened through BigInteger.valueOf, so a field that was never set is sent
        // as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));

        enc.serializeInteger(BigInteger.valueOf(emsID));

        // Each port writes itself into the same open SEQUENCE, srcPort before snkPort. Swapping
        // them here without also swapping them in deserialize would mix up source and sink on the
        // other side.
        this.srcPort.serialize(enc);

        this.snkPort.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves userID at its previous value. intValue keeps only the low 32 bits
        // of a larger number.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            this.userID = bi.intValue();
        }

        // emsID is decoded into its own variable and follows the same rule: it changes only when a
        // value is returned, so a new instance keeps -1 otherwise.
        BigInteger bi1 = dec.deserializeInteger();

        if (null != bi1) {
            this.emsID = bi1.intValue();
        }

        // Decoding goes into the port objects already held by the fields, so neither may have been
        // set to null.
        this.srcPort.deserialize(dec);

        this.snkPort.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    
    /**
     * With indent 2, the four field lines start with 4 spaces and the ports print with base indent
     * 4. The closing brace gets 2 spaces and no newline.
     */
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
        os.print("emsID = ");
        os.print(this.emsID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("srcPort = ");
        this.srcPort.print(os, (indent + 2));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("snkPort = ");
        this.snkPort.print(os, (indent + 2));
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
        // close flushes the PrintStream, so baos holds the full dump before it becomes a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** 客户端ID */
    public int userID = -1;
    /** EMS ID号 */
    public int emsID = -1;
    /** 源端端口索引 */
    public QAsnPortIndex srcPort = new QAsnPortIndex();
    /** 终端端口索引 */
    public QAsnPortIndex snkPort = new QAsnPortIndex();
}
