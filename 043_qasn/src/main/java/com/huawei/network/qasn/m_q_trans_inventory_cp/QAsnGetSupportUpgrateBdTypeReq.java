/*
 * Holds the getSupportUpgrateBdType arguments, a user ID and a CP index. It encodes them as a
 * sequence with userID first and cpIndex second, and deserialize reads them in that order. The
 * sequence is closed with finishedBy on the handle returned when it was opened. print and toString
 * give an indented text dump.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * Request parameters for operation 'getSupportUpgrateBdType'.
 */

public class QAsnGetSupportUpgrateBdTypeReq implements FStruct {
    public int userID = -1;
    public QAsnCPIndex cpIndex = new QAsnCPIndex();

    public QAsnGetSupportUpgrateBdTypeReq() {
    }

    public QAsnGetSupportUpgrateBdTypeReq(QAsnGetSupportUpgrateBdTypeReq arg) {
        this.userID = arg.userID;
        // The copy gets its own QAsnCPIndex, built by that class's copy constructor, instead of
        // sharing the source's object.
        this.cpIndex = new QAsnCPIndex(arg.cpIndex);
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        cpIndex.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }

        // Decodes into the existing cpIndex object rather than into a new one.
        cpIndex.deserialize(dec);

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
        // Nested values are printed two spaces deeper than this object's own fields.
        cpIndex.print(os, indent + 2);
        os.println();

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
