/*
 * Holds one VR record, made of an integer ID, a byte-string name and an optional byte-string
 * description, and converts it to and from one encoded SEQUENCE. The description is the only
 * optional part: it is written last under implicit tag (2, 0) when non-null, and read back only
 * when that tag comes next.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrInfo implements FStruct {
    public int vrID;

    public byte[] vrName;

    public byte[] poVrDescr;

    public QAsnVrInfo() {
        // -1 stands for an unset ID, and vrName stays null until it is assigned or decoded.
        vrID = -1;
        poVrDescr = null;
    }

    public QAsnVrInfo(QAsnVrInfo arg) {
        vrID = arg.vrID;
        // arg.vrName must be non-null, or this throws NullPointerException; the description is
        // copied only if present, so a null description stays null.
        vrName = new byte[arg.vrName.length];
        System.arraycopy(arg.vrName, 0, vrName, 0, arg.vrName.length);
        if ( null != arg.poVrDescr ) {
            poVrDescr = new byte[arg.poVrDescr.length];
            System.arraycopy(arg.poVrDescr, 0, poVrDescr, 0, arg.poVrDescr.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(vrID));
        enc.serializeOctetString(vrName);
        if (null != poVrDescr) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poVrDescr);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer from the decoder leaves vrID unchanged, which is -1 for a fresh object.
        if (null != bi)
            vrID = bi.intValue();
        vrName = dec.deserializeOctetString();
        // Without tag (2, 0) next, poVrDescr stays null, which serialize and print then treat as
        // absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poVrDescr = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("vrID = ");
        os.print(vrID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("vrName = ");
        os.print(FStruFormat.convertToString(vrName));
        // vrName always ends with a comma, even when no description follows.
        os.println(',');
        if (null != poVrDescr) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poVrDescr = ");
            os.print(FStruFormat.convertToString(poVrDescr));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
