/*
 * Request record holding iUserID, a QAsnTPOamDisableConfList and two optional integers, encoded as
 * a SEQUENCE in that order. poBestEffort goes under implicit tag (2, 0) and poIsContinue under (2,
 * 1), each only when non-null. deserialize sets an optional field only when its tag comes next, so
 * null means absent after decoding too. print lists the same fields as indented text, and toString
 * returns it.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Works through the Encoder and Decoder as an FStruct; serialize and deserialize are kept in step
 * field by field.
 */
public class QAsnDisableTPOamReq implements FStruct {

    /*
     * 虚拟设备标识
     * 
     */
    public int iUserID;

    /*
     * 要使能或禁用的TP-OAM列表
     * 
     */
    public QAsnTPOamDisableConfList lstOamInfo;

    /*
     * Indicate is the auto-management is Best Effort
     * 
     */
    public Integer poBestEffort;

    /*
     * If continue using the old TP-OAM when there is something wrong
     * 
     */
    public Integer poIsContinue;

    /**
     * Constructor for QAsnDisableTPOamReq.
     */
    public QAsnDisableTPOamReq() {
        // iUserID is -1 until set or decoded. lstOamInfo is created here because serialize and
        // print use it without a null check. Both optional flags start null, meaning absent.
        iUserID = -1;
        lstOamInfo = new QAsnTPOamDisableConfList();
        poBestEffort = null;
        poIsContinue = null;
    }

    /**
     * Constructor for QAsnDisableTPOamReq.
     * 
     * @param arg
     *            QAsnDisableTPOamReq
     */
    public QAsnDisableTPOamReq(final QAsnDisableTPOamReq arg) {
        // The configuration list is rebuilt through its copy constructor. The two Integers are
        // shared because their values cannot change.
        iUserID = arg.iUserID;
        lstOamInfo = new QAsnTPOamDisableConfList(arg.lstOamInfo);
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
        if (arg.poIsContinue != null) {
            poIsContinue = arg.poIsContinue;
        }
    }

    /**
     * serialize.
     * 
     * @param enc
     *            Encoder
     */
    public void serialize(final Encoder enc) throws FStruException {
        // The handle from serializeSequence must be handed to finishedBy after the last optional
        // field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstOamInfo.serialize(enc);
        // Each optional flag is written only when non-null, under tag (2, 0) for poBestEffort and
        // (2, 1) for poIsContinue; deserialize checks these tags in the same order.
        if (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        if (poIsContinue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poIsContinue.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize.
     * 
     * @param dec
     *            Decoder
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null integer keeps the current iUserID, -1 on a fresh object. Larger values keep their
        // low 32 bits, so 2^32 + 9 becomes 9.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iUserID = bi.intValue();
        }
        // Decodes into the existing lstOamInfo object.
        lstOamInfo.deserialize(dec);
        // Read only when isNextOptional reports false for tag (2, 0). The preset 0 stays if the
        // integer decodes as null, so a present tag never leaves null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poBestEffort = bi1.intValue();
            }
        }
        // Same pattern for tag (2, 1). It is checked after tag (2, 0), matching the order
        // serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poIsContinue = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poIsContinue = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            indent
     */
    public void print(final PrintStream os, final int indent) {
        int ii;
        // The caller writes label and indentation first. Fields use indent + 2 spaces and the
        // closing brace uses indent spaces.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstOamInfo = ");
        lstOamInfo.print(os, indent + 2);
        os.println(',');

        if (poBestEffort != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println(',');
        }

        if (poIsContinue != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIsContinue = ");
            os.print(poIsContinue.toString());
            // poIsContinue, the last possible field, ends with a newline instead of a comma.
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     * 
     * @param os
     *            PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * dump.
     * 
     * @return String
     */
    public String toString() {
        // Runs print(os, 0) into memory and returns the text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
