/*
 * Requests optical parameters for a list of OTS ports, tagged with a user id and a mission id. The
 * three fields go on the wire as one sequence in the order userID, missionID, otsInfoList, and
 * deserialize reads them back in that same order. print and toString give a readable dump of the
 * same fields.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortOpticalParaReq implements FStruct {

    /**
     * -1 is the unset default, and it is what gets encoded if no caller assigns a value.
     */
    public int             userID           = -1;
    public BigInteger      missionID;
    public QAsnOTSPortList otsInfoList      = new QAsnOTSPortList();

    public QAsnGetPortOpticalParaReq() {
    }

    /**
     *  The copy constructor.
     */
    public QAsnGetPortOpticalParaReq(QAsnGetPortOpticalParaReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        // missionID is shared rather than copied, which is enough because BigInteger is immutable;
        // the port list is rebuilt through its own copy constructor.
        otsInfoList = new QAsnOTSPortList(arg.otsInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(missionID);
        otsInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger temp;
        // If the decoder yields no integer, userID keeps its earlier value. Otherwise intValue
        // keeps only the low 32 bits, so 4294967301 (2^32 + 5) would come back as 5.
        temp = dec.deserializeInteger();
        if (null != temp) {
            userID = temp.intValue();
        }
        missionID = dec.deserializeInteger();
        // Decodes into the existing list, appending to whatever elements it already holds rather
        // than clearing it first.
        otsInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        // Calls toString on missionID directly, so missionID must be set before this object is
        // printed.
        os.print(missionID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("otsInfoList = ");
        otsInfoList.print(os, indent + 2);

        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print (os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // class QAsnGetPortOpticalParaReq
