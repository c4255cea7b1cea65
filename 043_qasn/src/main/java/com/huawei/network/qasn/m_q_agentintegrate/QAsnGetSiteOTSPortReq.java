/*
 * Requests the OTS ports for the entries of an NE id list, on behalf of a user and a mission.
 * Encoding writes userID, missionID and neList as one sequence in that order, and decoding reads
 * them back in the same order. The print methods and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSiteOTSPortReq implements FStruct {

    /**
     * Stays -1 until assigned or decoded, and that -1 is sent as is when serialize runs on an
     * unfilled request.
     */
    public int             userID           = -1;
    public BigInteger      missionID;
    public QAsnNEIDList    neList           = new QAsnNEIDList();

    public QAsnGetSiteOTSPortReq() {
    }

    /**
     *  The copy constructor.
     */
    public QAsnGetSiteOTSPortReq(QAsnGetSiteOTSPortReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        // The id list is rebuilt through its copy constructor, while the immutable BigInteger
        // mission id can be shared between both objects.
        neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(missionID);
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger temp;
        // A null result leaves userID unchanged. A decoded value beyond int range is cut to its
        // low 32 bits by intValue; for example, 2^31 comes back as -2147483648.
        temp = dec.deserializeInteger();
        if (null != temp) {
            userID = temp.intValue();
        }
        missionID = dec.deserializeInteger();
        // neList is decoded in place, so reusing this object without a fresh list appends new ids
        // after any old ones.
        neList.deserialize(dec);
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
        // missionID is printed through toString, which needs a non-null value.
        os.print(missionID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neList = ");
        neList.print(os, indent + 2);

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

} // class QAsnGetSiteOTSPortReq
