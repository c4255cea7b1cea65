/*
 * Request pairing a user identifier with a list of unique resource IDs from the common package.
 * serialize writes the int as a BigInteger and then the list, and deserialize reads them back in
 * that order inside one sequence. The copy constructor duplicates the list through its own copy
 * constructor instead of sharing it.
 */
package com.huawei.network.qasn.m_q_projectalm;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetProjectAlarmObjInfoReq
implements FStruct {
    /**
     * Defaults to -1, and deserialize overwrites it only when the decoder returns a non-null
     * integer.
     */
    public int userID = -1;
    public QAsnUniResIDList objIndexList = new QAsnUniResIDList();

    public QAsnGetProjectAlarmObjInfoReq() {
    }

    public QAsnGetProjectAlarmObjInfoReq(QAsnGetProjectAlarmObjInfoReq arg) {
        this.userID = arg.userID;
        this.objIndexList = new QAsnUniResIDList(arg.objIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Every int converts exactly, so a negative id such as -1 is encoded as a negative
        // integer.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.objIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A decoded value outside int range is cut to its low 32 bits by intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // The list must be non-null here, since it is decoded in place.
        this.objIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("objIndexList = ");
        this.objIndexList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
