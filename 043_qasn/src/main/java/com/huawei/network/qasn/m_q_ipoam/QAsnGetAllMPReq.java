/*
 * Carries a request made of two integer identifiers and an index list, encoded and decoded as one
 * sequence in that order. print and toString give an indented text view of the same three members,
 * with the list printed one level deeper.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllMPReq implements FStruct {

    public int userID;

    public int emsID;

    public QAsnMstpTPIndexList mstpTPIndexList;

    /**
     * The integers start at -1, and the list is created up front so serialize and deserialize
     * never see null.
     */
    public QAsnGetAllMPReq() {
        this.userID = -1;
        this.emsID = -1;
        this.mstpTPIndexList = new QAsnMstpTPIndexList();
    }

    public QAsnGetAllMPReq(QAsnGetAllMPReq arg) {
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        // The list is rebuilt through its copy constructor, so the copy does not share it with
        // arg.
        this.mstpTPIndexList = new QAsnMstpTPIndexList(arg.mstpTPIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // finishedBy with this number closes the sequence opened here; the members between must
        // keep this order to match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.emsID));
        this.mstpTPIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID = dec.deserializeInteger();
        // A null from the decoder leaves the current value, -1 on a new object; larger values are
        // cut to their low 32 bits by intValue.
        if (null != userID) {
            this.userID = userID.intValue();
        }
        BigInteger emsID = dec.deserializeInteger();
        if (null != emsID) {
            this.emsID = emsID.intValue();
        }
        this.mstpTPIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 0, the output is the header line, then three members indented by two spaces, then
     * a closing brace with no newline after it.
     */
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
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("mstpTPIndexList = ");
        this.mstpTPIndexList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
