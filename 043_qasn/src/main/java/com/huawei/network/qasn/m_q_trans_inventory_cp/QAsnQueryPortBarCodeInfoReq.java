/*
 * Carries the queryPortBarCodeInfo arguments: a user ID as an int, an EMS ID kept as a BigInteger
 * of any size, and a list of CP indexes. serialize writes them in that order as one sequence, and
 * deserialize reads them back in the same order. print dumps them indented, and toString returns
 * the dump.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * Request parameters for operation 'queryPortBarCodeInfo'.
 */

public class QAsnQueryPortBarCodeInfoReq implements FStruct {
    public int userID = -1;
    /**
     * Unlike userID, this field has no default and is passed to the encoder unconverted, so values
     * wider than 32 bits keep every digit.
     */
    public java.math.BigInteger emsID;
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    public QAsnQueryPortBarCodeInfoReq() {
    }

    public QAsnQueryPortBarCodeInfoReq(QAsnQueryPortBarCodeInfoReq arg) {
        this.userID = arg.userID;
        // The BigInteger reference is shared, and BigInteger values cannot change. The list gets
        // its own QAsnCPIndexList through its copy constructor.
        this.emsID = arg.emsID;
        this.cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        enc.serializeInteger(emsID);
        cpIndexList.serialize(enc);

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

        // The result is assigned directly, so a null from the decoder replaces any earlier emsID
        // with null. userID, by contrast, keeps its old value in that case.
        emsID = dec.deserializeInteger();

        cpIndexList.deserialize(dec);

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
        os.print("emsID = ");
        os.print(emsID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpIndexList = ");
        cpIndexList.print(os, indent + 2);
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
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
