/*
 * Carries a request made of an int userID and a byte-array sncID, encoded as a two-member SEQUENCE
 * with no tags on its members. serialize and deserialize handle the members strictly by position,
 * so their order must match in both methods. print and toString give a readable dump of the same
 * two values.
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
 * The class qAsnDeActiveAndDeleteTrailReq
 * 本类实现由 ASN.1 类型 QAsnDeActiveAndDeleteTrailReq 定义的功能.
 * @see QAsnDeActiveAndDeleteTrailReq ASN.1 定义
 */
public class QAsnDeActiveAndDeleteTrailReq implements FStruct {
    /** Creates a new instance of QAsnDeActiveAndDeleteTrailReq. */
    public QAsnDeActiveAndDeleteTrailReq() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnDeActiveAndDeleteTrailReq 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnDeActiveAndDeleteTrailReq 的实例
     */
    public QAsnDeActiveAndDeleteTrailReq(QAsnDeActiveAndDeleteTrailReq arg) {
        // userID is a primitive and is copied directly. sncID gets a new array filled by
        // System.arraycopy, so later changes to arg's bytes do not reach this object.
        this.userID = arg.userID;

        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
    }

    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The int is widened through BigInteger.valueOf, so a userID that was never set is sent as
        // -1.
        enc.serializeInteger(BigInteger.valueOf(userID));

        enc.serializeOctetString(this.sncID);

        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // If the decoder returns null, userID keeps its previous value, which is -1 on a new
        // instance. A value outside the int range keeps only its low 32 bits through intValue.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            this.userID = bi.intValue();
        }

        // The decoded array replaces sncID outright rather than being copied into the old array.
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
        // The bytes are printed as text by FStruFormat.convertToString, not as an array reference.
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
        // Closing the stream flushes it, so baos holds the whole printout before it is turned into
        // a String.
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
