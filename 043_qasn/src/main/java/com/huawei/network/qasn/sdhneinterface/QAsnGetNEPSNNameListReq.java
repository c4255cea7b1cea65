/*
 * Encodes a request of two ints, userID and neID, as a SEQUENCE of two untagged integers. The two
 * members can be told apart only by position, so userID must come first in both serialize and
 * deserialize. print shows the pair as an indented block, and toString returns that block as a
 * String.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class qAsnGetNEPSNNameListReq
 * 本类实现由 ASN.1 类型 QAsnGetNEPSNNameListReq 定义的功能.
 * @see QAsnGetNEPSNNameListReq ASN.1 定义
 */
public class QAsnGetNEPSNNameListReq implements FStruct {
    /** Creates a new instance of QAsnGetNEPSNNameListReq. */
    public QAsnGetNEPSNNameListReq() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnGetNEPSNNameListReq 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnGetNEPSNNameListReq 的实例
     */
    public QAsnGetNEPSNNameListReq(QAsnGetNEPSNNameListReq arg) {
        // Both fields are primitives, so a direct copy is enough.
        this.userID = arg.userID;
        this.neID = arg.neID;
    }

    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Each int goes through BigInteger.valueOf. A field still at its default is written as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));

        enc.serializeInteger(BigInteger.valueOf(neID));

        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();

        // A null result leaves userID at its previous value, which is -1 on a new instance.
        // intValue keeps only the low 32 bits of a larger value.
        if (null != bi) {
            this.userID = bi.intValue();
        }

        BigInteger bi1 = dec.deserializeInteger();

        // neID follows the same rule through its own variable, so a missing value for one field
        // does not affect the other.
        if (null != bi1) {
            this.neID = bi1.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    
    /**
     * For indent 0, both field lines start with 2 spaces, and the closing brace has no indent and
     * no trailing newline.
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
        os.print("neID = ");
        os.print(this.neID);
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
        // close flushes the PrintStream, so the whole printout is in baos before conversion.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** 客户端ID */
    public int userID = -1;
    /** NE ID号 */
    public int neID = -1;
}
