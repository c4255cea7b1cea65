/*
 * Holds a request made of a user ID and a required list of resource IDs. serialize writes the
 * integer and then the list into one sequence, and deserialize reads them in the same order. print
 * and toString render both fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeployCTPInfoReq implements FStruct {
    /* members */
    public int userID;
    /**
     * Required: it is created non-null and used without a null check when encoding, decoding and
     * printing.
     */
    public QAsnUniResIDList olstDepCtpInfo;

    /** creates an empty object */
    public QAsnDeployCTPInfoReq() {
        /* init members */
        userID = -1;
        olstDepCtpInfo = new QAsnUniResIDList();
    }

    /**
     * The list is copied through its copy constructor; arg must not be null.
     */
    public QAsnDeployCTPInfoReq(QAsnDeployCTPInfoReq arg) {
        /* copy userID */
        userID = arg.userID;
        /* copy olstDepCtpInfo */
        olstDepCtpInfo = new QAsnUniResIDList(arg.olstDepCtpInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        olstDepCtpInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        BigInteger userIDData = dec.deserializeInteger();
        if (null != userIDData)
        {
        	// Out-of-range values are cut to their low 32 bits by intValue, so 2^32 + 1 becomes 1.
        	// A null result keeps the prior userID, -1 on a new object.
        	userID = userIDData.intValue();
        }

        olstDepCtpInfo.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        /* printing userID */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        /* printing olstDepCtpInfo */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("olstDepCtpInfo = ");
        olstDepCtpInfo.print(os, indent + 2);
        // The closing newline has no comma because this is the last field.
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
