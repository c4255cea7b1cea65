/*
 * Queries protection APS data for a list of NE IDs, with an optional byte-string task flag.
 * Encoding writes the list and then, only if the flag is non-null, writes the flag as an octet
 * string with an implicit tag from buildTag(2, 0). Decoding reads the list and then checks that
 * tag to decide whether a flag follows. print shows the flag through FStruFormat.convertToString
 * only when it is set.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>Java class for QAsnQueryProtectApsByNeIDReq complex type.</p>
 */
public class QAsnQueryProtectApsByNeIDReq implements FStruct {
    public QAsnNEIDList neIDList;
    /**
     * Null means absent; an empty array is still non-null and is therefore still encoded.
     */
    public byte[] poTaskFlag = null;

    public QAsnQueryProtectApsByNeIDReq() {
        neIDList = new QAsnNEIDList();
    }

    public QAsnQueryProtectApsByNeIDReq(QAsnQueryProtectApsByNeIDReq arg) {
        neIDList = new QAsnNEIDList(arg.neIDList);
        if (arg.poTaskFlag != null) {
            // A new array filled by System.arraycopy gives the copy its own bytes, so changing one
            // request's flag leaves the other untouched.
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neIDList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // The field takes the array returned by the decoder as it is, without copying.
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');
        if (poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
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
