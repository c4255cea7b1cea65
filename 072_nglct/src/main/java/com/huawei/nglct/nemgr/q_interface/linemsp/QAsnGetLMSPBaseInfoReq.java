/*
 * Holds a query of three fields encoded as one sequence: the integer iUserID, a QAsnUniResIDList
 * of keys, and the integer bestEffort. serialize and deserialize visit them in that order between
 * one sequence open and its matching finishedBy, and print writes them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetLMSPBaseInfoReq implements FStruct {
    public BigInteger iUserID;
    public QAsnUniResIDList lstLMSPKey = new QAsnUniResIDList();
    public BigInteger bestEffort;

    public QAsnGetLMSPBaseInfoReq() {
    }

    /**
     * Both BigIntegers are shared, which is harmless as BigInteger is immutable; only the key list
     * is rebuilt through its copy constructor.
     */
    public QAsnGetLMSPBaseInfoReq(QAsnGetLMSPBaseInfoReq arg) {
        this.iUserID = arg.iUserID;
        this.lstLMSPKey = new QAsnUniResIDList(arg.lstLMSPKey);
        this.bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        lstLMSPKey.serialize(enc);
        // bestEffort comes after the list here, and deserialize reads it last as well, so the two
        // orders stay in step.
        enc.serializeInteger(bestEffort);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        lstLMSPKey.deserialize(dec);
        bestEffort = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * iUserID and bestEffort must both be non-null, since toString is called on each; with indent
     * 0 the fields start two spaces in and the closing brace sits in column zero.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstLMSPKey = ");
        lstLMSPKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bestEffort = ");
        os.print(bestEffort.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
