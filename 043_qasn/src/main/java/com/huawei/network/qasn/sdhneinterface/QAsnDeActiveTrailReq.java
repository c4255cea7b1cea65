/*
 * Holds an int userID and a byte-array sncID and encodes them as a SEQUENCE of two untagged
 * members. The encoder and decoder match the members by position only, so serialize and
 * deserialize must keep userID first and sncID second. print produces an indented dump, and
 * toString returns the same dump as a String.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The class qAsnDeActiveTrailReq
 * 本类实现由 ASN.1 类型 QAsnDeActiveTrailReq 定义的功能.
 * @see QAsnDeActiveTrailReq ASN.1 定义
 */
public class QAsnDeActiveTrailReq implements FStruct {
    /** Creates a new instance of QAsnDeActiveTrailReq. */
    public QAsnDeActiveTrailReq() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnDeActiveTrailReq 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnDeActiveTrailReq 的实例
     */
    public QAsnDeActiveTrailReq(QAsnDeActiveTrailReq arg) {
        // The primitive userID is copied directly. sncID is copied byte by byte into a new array
        // of the same length, so the two objects do not share it.
        this.userID = arg.userID;

        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
    }

    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // userID goes through BigInteger.valueOf, so the default -1 is written unchanged if it was
        // never set.
        enc.serializeInteger(BigInteger.valueOf(userID));

        enc.serializeOctetString(this.sncID);

        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves userID as it was, which is -1 on a new instance. intValue keeps
        // only the low 32 bits of a larger value.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            this.userID = bi.intValue();
        }

        // sncID is replaced by the array the decoder returns.
        this.sncID = dec.deserializeOctetString();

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
        os.print("sncID = ");
        // FStruFormat.convertToString renders the raw bytes as printable text.
        os.print(FStruFormat.convertToString(this.sncID));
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
        // The printout goes into an in-memory buffer, and close flushes it before the bytes are
        // read back as a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** 客户端ID */
    public int userID = -1;
    /** 网络资源索引信息 */
    public byte[] sncID;
}
