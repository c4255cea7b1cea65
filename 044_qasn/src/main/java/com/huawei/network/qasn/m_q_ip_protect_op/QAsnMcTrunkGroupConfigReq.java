/*
 * Configuration request that pairs one MC trunk group record with the integer iRightSideConfType,
 * encoded as a sequence with the record first and the integer second. deserialize fills the
 * existing record object in place and then reads the integer, so the record field must not be null
 * when it is called. print lays the two fields out one per line under a header.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnMcTrunkGroupInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Java class for QAsnMcTrunkGroupConfigReq complex type.</p>
 */
public class QAsnMcTrunkGroupConfigReq implements FStruct {
    public QAsnMcTrunkGroupInfo mcTrunkGroupInfo = new QAsnMcTrunkGroupInfo();
    /**
     * -1 is sent when the field is unset, and it is kept when decoding yields a null integer.
     */
    public int iRightSideConfType = -1;

    public QAsnMcTrunkGroupConfigReq() {
    }

    public QAsnMcTrunkGroupConfigReq(QAsnMcTrunkGroupConfigReq arg) {
        // Creates a new record from the argument's record rather than sharing the same object.
        mcTrunkGroupInfo = new QAsnMcTrunkGroupInfo(arg.mcTrunkGroupInfo);
        iRightSideConfType = arg.iRightSideConfType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        mcTrunkGroupInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iRightSideConfType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        mcTrunkGroupInfo.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iRightSideConfType = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mcTrunkGroupInfo = ");
        // The nested record prints with indent + 2, so its own closing brace lines up with this
        // object's fields.
        mcTrunkGroupInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRightSideConfType = ");
        os.print(iRightSideConfType);
        os.println();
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
