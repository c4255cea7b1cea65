/*
 * Pairs an integer ID with a list of QAsnCesDropPacketDiagLimit records and encodes both as one
 * sequence, the integer first and the list second. deserialize reads in that same order, and print
 * renders the pair as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The list is created at construction. deserialize fills that same list in place, so decoded
 * records are appended to any records already in it.
 */
public class QAsnCesDropPacketEnableStatus implements FStruct {
    /* 设备ID */
    public int iNeID = -1;
    /* 存放各个CES接口的OAM检测使能状态 */
    public QAsnCesDropPacketDiagLimitList lstCesDropPacketEnableStatus = new QAsnCesDropPacketDiagLimitList();

    public QAsnCesDropPacketEnableStatus() {

    }

    /**
     * The new list holds the same element objects as arg's list, because the list copy constructor
     * copies references.
     */
    public QAsnCesDropPacketEnableStatus(QAsnCesDropPacketEnableStatus arg) {

        iNeID = arg.iNeID;
        lstCesDropPacketEnableStatus = new QAsnCesDropPacketDiagLimitList(arg.lstCesDropPacketEnableStatus);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        // iNeID is written as -1 when it has never been set.
        enc.serializeInteger(BigInteger.valueOf(iNeID));
        lstCesDropPacketEnableStatus.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null result keeps the previous value, which is -1 on a fresh object. Otherwise
        // intValue keeps only the low 32 bits of the decoded integer.
        BigInteger neId = dec.deserializeInteger();
        if (null != neId) {
            iNeID = neId.intValue();
        }
        lstCesDropPacketEnableStatus.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // iNeID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNeID = ");
        os.print(iNeID);
        os.println(',');


        // lstCesDropPacketEnableStatus
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstCesDropPacketEnableStatus = ");
        // The list prints its own header and closing brace. The println that follows ends the line
        // because this is the last member.
        lstCesDropPacketEnableStatus.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
