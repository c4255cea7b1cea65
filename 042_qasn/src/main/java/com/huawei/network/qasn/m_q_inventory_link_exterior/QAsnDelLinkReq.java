/*
 * Bundles a user identifier, a QAsnDelLinkInfLst of links to delete and an optional byte array
 * into one encoded sequence, with a decoder, a copy constructor and a text dump. serialize writes
 * useID, then the nested link list, then taskFlag only when it is non-null under an implicit tag
 * built from (2, 0). deserialize follows the same order and uses that tag to detect whether
 * taskFlag was sent. print and toString show the same fields as text.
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

public class QAsnDelLinkReq implements FStruct {
    public int useID = -1;
    public QAsnDelLinkInfLst linkInf = new QAsnDelLinkInfLst();
    public byte[] taskFlag = null;

    public QAsnDelLinkReq() {
    }

    public QAsnDelLinkReq(QAsnDelLinkReq arg) {
        useID = arg.useID;
        // linkInf becomes a new list holding the same QAsnDelLinkInf objects as arg, while
        // taskFlag gets its own copied array.
        linkInf = new QAsnDelLinkInfLst(arg.linkInf);
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(useID));
        linkInf.serialize(enc);
        if (taskFlag != null) {
            // The implicit tag is set right before the octet string and must match the tag tested
            // in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger _tmpvalue_1 = dec.deserializeInteger();
        if (null != _tmpvalue_1) { // if optional and not set maintain current value
            useID = _tmpvalue_1.intValue();
        }
        // QAsnDelLinkInfLst.deserialize appends, so linkInf must be empty beforehand or the
        // decoded links land after the old ones.
        linkInf.deserialize(dec);
        // When the tagged field is reported absent, taskFlag keeps its current value, which is
        // null by default.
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
        os.print("useID = ");
        os.print(useID);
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
