/*
 * Request record that lists TP-OAM keys together with a userID and a service type, plus two
 * optional fields. It is encoded as a SEQUENCE: userID, lstKey, iServiceType, then poTaskFlg under
 * tag (2, 0) and poBestEffort under tag (2, 1). Each optional field is sent only when present.
 * deserialize must read the fields in exactly this order, and a missing tag leaves its field null.
 * The copy constructor, print and toString follow the same field order.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteTPOamReq implements FStruct {

    /*
     * 虚拟设备标识
     * 
     */
    public int userID;

    /*
     * 要删除的TP-OAM关键字
     * 
     */
    public QAsnUniResIDList lstKey;

    /**
     * Mandatory integer encoded right after lstKey; -1 until set or decoded.
     */
    public int iServiceType;

    /**
     * Optional octet string under tag (2, 0); null means absent, and a null field is neither
     * encoded nor printed.
     */
    public byte[] poTaskFlg;

    /*
     * Indicate is the auto-management is Best Effort
     * 
     */
    public Integer poBestEffort;

    /**
     * Constructor for QAsnDeleteTPOamReq.
     */
    public QAsnDeleteTPOamReq() {
        // The integers start at -1 as "unset" and the optional fields at null. lstKey is created
        // here because serialize and print call it unguarded.
        userID = -1;
        lstKey = new QAsnUniResIDList();
        iServiceType = -1;
        poTaskFlg = null;
        poBestEffort = null;
    }

    /**
     * Constructor for QAsnDeleteTPOamReq.
     * 
     * @param arg
     *            QAsnDeleteTPOamReq
     */
    public QAsnDeleteTPOamReq(final QAsnDeleteTPOamReq arg) {
        // The key list and the byte array are rebuilt from arg's, so later edits to them do not
        // affect arg. poBestEffort is shared because an Integer cannot change.
        userID = arg.userID;
        lstKey = new QAsnUniResIDList(arg.lstKey);
        iServiceType = arg.iServiceType;
        if (arg.poTaskFlg != null) {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0,
                    arg.poTaskFlg.length);
        }
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    /**
     * serialize.
     * 
     * @param enc
     *            Encoder
     */
    public void serialize(final Encoder enc) throws FStruException {
        // serializeSequence returns the handle that finishedBy needs after the last optional
        // field; the field order here must match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        lstKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iServiceType));
        // Optional fields are skipped when null. Otherwise setNextImplicit puts the next value
        // under tag (2, 0) or (2, 1), in that order.
        if (poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        if (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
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
        // If the decoder returns null the field keeps its earlier value. Values outside the int
        // range keep only their low 32 bits, so 2^32 + 3 becomes 3.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        // Decodes into the list already held by this object instead of creating a new one.
        lstKey.deserialize(dec);
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iServiceType = bi1.intValue();
        }
        // poTaskFlg is read only when isNextOptional reports false for tag (2, 0). Otherwise it is
        // untouched, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlg = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0, so a present tag (2, 1) whose integer decodes as null still leaves a
            // non-null value of 0.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poBestEffort = bi2.intValue();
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
        // The label and indent are printed by the caller. Fields get indent + 2 spaces and the
        // closing brace indent spaces, so nested lstKey is printed one level deeper.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstKey = ");
        lstKey.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iServiceType = ");
        os.print(iServiceType);
        os.println(',');

        if (poTaskFlg != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            // The byte array is turned into text by FStruFormat.convertToString rather than
            // printed as an array reference.
            os.print(net.quarania.util.FStruFormat
                .convertToString(poTaskFlg));
            os.println(',');
        }

        if (poBestEffort != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            // The last field ends the line without a comma before the closing brace.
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
        // Writes print(os, 0) into a byte buffer and returns it as a string in the default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
