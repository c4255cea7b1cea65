/*
 * Bundles a user identifier, a QAsnLinkInfoList and an optional byte array into one encoded
 * sequence, with a matching decoder, a copy constructor and a text dump. serialize writes userID,
 * then lets linkInf write its own nested structure. It writes taskFlag only when it is non-null,
 * under an implicit tag built from (2, 0). deserialize reads in the same order and checks that tag
 * to decide whether taskFlag was sent.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreLinkReq implements FStruct {
    public int userID = -1;
    public QAsnLinkInfoList linkInf = new QAsnLinkInfoList();
    public byte[] taskFlag = null;

    public QAsnCreLinkReq() {
    }

    public QAsnCreLinkReq(QAsnCreLinkReq arg) {
        userID = arg.userID;
        // taskFlag gets its own array copy, while linkInf is passed through QAsnLinkInfoList's
        // copy constructor rather than assigned by reference.
        linkInf = new QAsnLinkInfoList(arg.linkInf);
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        linkInf.serialize(enc);
        if (taskFlag != null) {
            // The implicit tag is set immediately before the octet string it marks, and it must
            // match the tag tested in deserialize; changing one without the other breaks decoding
            // of the optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger _tmpvalue_1 = dec.deserializeInteger();
        if (null != _tmpvalue_1) { // if optional and not set maintain current value
            userID = _tmpvalue_1.intValue();
        }
        linkInf.deserialize(dec);
        // When isNextOptional reports the tagged field absent, taskFlag keeps its current value,
        // which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("linkInf = ");
        linkInf.print(os, indent + 2);
        os.println(',');
        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
