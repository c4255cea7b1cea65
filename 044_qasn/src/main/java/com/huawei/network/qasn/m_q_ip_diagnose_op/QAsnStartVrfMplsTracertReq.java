/*
 * Carries the fields of a start request as an ASN.1 SEQUENCE and moves them through the fstru
 * Encoder and Decoder. serialize and deserialize walk the same five fields in the same order:
 * userID, vrfKey, remoteRD, param, then sessionID. Both open the sequence first and close it by
 * passing the returned number to finishedBy, so adding or moving a field means changing both
 * methods together. The nested QAsnUniResID and QAsnTracertParam encode, decode and print
 * themselves. print renders an indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnStartVrfMplsTracertReq ASN.1 SEQUENCE.
 */
public class QAsnStartVrfMplsTracertReq implements FStruct {
    /**
     * If the decoder yields no integer, deserialize keeps this field as it was, so a fresh object
     * stays at -1.
     */
    public int userID = -1;

    public QAsnUniResID vrfKey = new QAsnUniResID();

    public byte[] remoteRD;

    public QAsnTracertParam param = new QAsnTracertParam();

    public byte[] sessionID;

    public QAsnStartVrfMplsTracertReq() {
    }

    /**
     * Makes a deep copy: nested objects go through their own copy constructors and both byte
     * arrays are cloned, so later edits do not reach arg. arg.remoteRD and arg.sessionID must be
     * non-null because their lengths are read.
     */
    public QAsnStartVrfMplsTracertReq(QAsnStartVrfMplsTracertReq arg) {
        userID = arg.userID;
        vrfKey = new QAsnUniResID(arg.vrfKey);
        remoteRD = new byte[arg.remoteRD.length];
        System
                .arraycopy(arg.remoteRD, 0, remoteRD, 0, arg.remoteRD.length);
        param = new QAsnTracertParam(arg.param);
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        vrfKey.serialize(enc);
        enc.serializeOctetString(remoteRD);
        param.serialize(enc);
        enc.serializeOctetString(sessionID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside int range wraps.
            userID = bi.intValue();
        }
        vrfKey.deserialize(dec);
        remoteRD = dec.deserializeOctetString();
        param.deserialize(dec);
        sessionID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line starts with indent + 2 spaces, and nested values print at indent + 2. The
     * closing brace gets indent spaces with no newline after it. With indent 0, the first field
     * line reads as two spaces followed by userID = -1,.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            final int ii_max = indent + 2;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        {
            final int ii_max = indent + 2;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print("vrfKey = ");
        vrfKey.print(os, indent + 2);
        os.println(',');
        {
            final int ii_max = indent + 2;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print("remoteRD = ");
        {
            byte[] arr = remoteRD;
            os.print(FStruFormat.convertToString(arr));
        }
        os.println(',');
        {
            final int ii_max = indent + 2;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print("param = ");
        param.print(os, indent + 2);
        os.println(',');
        {
            final int ii_max = indent + 2;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print("sessionID = ");
        {
            byte[] arr = sessionID;
            os.print(FStruFormat.convertToString(arr));
        }
        os.println();
        {
            final int ii_max = indent;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Closing the PrintStream flushes it into the byte buffer before the bytes become a String
        // in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
