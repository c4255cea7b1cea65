/*
 * Holds the arguments of a downloadBoard request and converts them to and from the Encoder/Decoder
 * wire form, with a text dump for logging. serialize writes one sequence with userID, then
 * cpIndex, then mutexFlag, which is written only when non-null and under an implicit tag built
 * from (2, 0). deserialize reads the same fields in the same order, so the two methods must change
 * together. print renders the fields indented, and toString captures the print output as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * Request parameters for operation 'downloadBoard'.
 */

public class QAsnDownloadBoardReq implements FStruct {
    public int userID = -1;
    public QAsnCPIndex cpIndex = new QAsnCPIndex();
    /**
     * Null means the optional flag is left out of both the encoding and the print output.
     */
    public Integer mutexFlag = null;

    public QAsnDownloadBoardReq() {
    }

    /**
     * The copy gets its own QAsnCPIndex, built by that class's copy constructor, instead of
     * sharing the source's object.
     */
    public QAsnDownloadBoardReq(QAsnDownloadBoardReq arg) {
        this.userID = arg.userID;
        this.cpIndex = new QAsnCPIndex(arg.cpIndex);
        if (arg.mutexFlag != null) {
            this.mutexFlag = arg.mutexFlag;
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        cpIndex.serialize(enc);
        if (mutexFlag != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(mutexFlag));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;

        // A null integer leaves userID at its prior value. A value outside int range keeps only
        // its low 32 bits, so 4294967301 becomes 5.
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }

        cpIndex.deserialize(dec);
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
            // The flag is set to 0 first, so if the decoder yields null for a field that is
            // present, the flag reads 0 rather than null.
            mutexFlag = new Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                mutexFlag = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println('{' + " -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');
        if (mutexFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
