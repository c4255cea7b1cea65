/*
 * Holds four int values, userID, funID, objID and lockType, and writes and reads them as a
 * SEQUENCE of four integers in that fixed order. deserialize replaces each field only when the
 * decoder returns a non-null value, so fields the decoder leaves out keep their earlier values.
 * print lists all four fields, with lockType last and no trailing comma, and toString captures
 * that output.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 锁定对象输入参数.
 * <p>
 * QAsnLockObjReq ::= SEQUENCE{<br>
 *      userID INTEGER,<br>
 *      funID INTEGER,<br>
 *      objID INTEGER,<br>
 *      lockType INTEGER<br>
 * }<br>
 */
public class QAsnLockObjReq implements FStruct {
    public QAsnLockObjReq() {
    }

    /**
     * All fields are primitives, so copying them one by one gives a fully independent object.
     */
    public QAsnLockObjReq(QAsnLockObjReq arg) {
        this.userID = arg.userID;
        this.funID = arg.funID;
        this.objID = arg.objID;
        this.lockType = arg.lockType;
    }

    /**
     * The order userID, funID, objID, lockType must stay the same as the reading order in
     * deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.funID));
        enc.serializeInteger(BigInteger.valueOf(this.objID));
        enc.serializeInteger(BigInteger.valueOf(this.lockType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger intvalue;
        int seq_nr = dec.deserializeSequence();
        // A null return leaves userID unchanged, -1 on a fresh object; for values beyond the int
        // range, intValue keeps only the low 32 bits.
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.userID = intvalue.intValue();
        }
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.funID = intvalue.intValue();
        }
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.objID = intvalue.intValue();
        }
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.lockType = intvalue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line at indent + 2 spaces, and the closing '}' has no newline so
     * an enclosing print can follow it directly.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("funID = ");
        os.print(this.funID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("objID = ");
        os.print(this.objID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lockType = ");
        os.print(this.lockType);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Every field starts at -1, which is what serialize writes if the field is never assigned.
     */
    public int userID = -1;           ///< userID
    public int funID = -1;
    public int objID = -1;            ///< 0：所有锁，其他：单个锁
    public int lockType = -1;         ///< 0： 解锁，1：加锁
    
}
