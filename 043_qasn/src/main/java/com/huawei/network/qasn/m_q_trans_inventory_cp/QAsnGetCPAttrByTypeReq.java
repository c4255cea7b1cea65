/*
 * Carries the getCPAttrByType arguments, which are a user ID, an NE ID and a list of CP types.
 * They are encoded as one sequence in the fixed order userID, neID, cpTypeList, and deserialize
 * reads them back in that same order. print writes an indented dump in which each nested value is
 * indented two more spaces, and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * Request parameters for operation 'getCPAttrByType'.
 */

public class QAsnGetCPAttrByTypeReq implements FStruct {
    /**
     * The -1 stays in place until a value is set or decoded. deserialize also keeps it when the
     * decoder returns null for this integer.
     */
    public int userID = -1;
    public int neID = -1;
    public QAsnTinyIntList cpTypeList = new QAsnTinyIntList();

    public QAsnGetCPAttrByTypeReq() {
    }

    public QAsnGetCPAttrByTypeReq(QAsnGetCPAttrByTypeReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.cpTypeList = new QAsnTinyIntList(arg.cpTypeList);
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        cpTypeList.serialize(enc);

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

        // The same null rule as for userID applies: neID keeps its current value, for example -1
        // on a fresh object, if no integer is returned.
        bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }

        // Decodes into the existing list object created at field initialization.
        cpTypeList.deserialize(dec);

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
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpTypeList = ");
        cpTypeList.print(os, indent + 2);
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
