/*
 * Holds a request made of a user ID, an NE ID and a required list of resource keys. serialize
 * writes the two integers and then the list into one sequence, and deserialize reads them back in
 * that same order. There are no optional fields, so the encoding always has all three entries.
 * print and toString render the fields as indented text.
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

public class QAsnDeleteCTPInfoReq implements FStruct {
    /* members */
    public int userID;
    public int neID;
    /**
     * Required: the constructor creates it, and serialize, deserialize and print use it without a
     * null check.
     */
    public QAsnUniResIDList olstDelCtpKey;

    /** creates an empty object */
    public QAsnDeleteCTPInfoReq() {
        /* init members */
        userID = -1;
        neID = -1;
        olstDelCtpKey = new QAsnUniResIDList();
    }

    /**
     * The list is built through its copy constructor; arg must not be null.
     */
    public QAsnDeleteCTPInfoReq(QAsnDeleteCTPInfoReq arg) {
        /* copy userID */
        userID = arg.userID;
        /* copy neID */
        neID = arg.neID;
        /* copy olstDelCtpKey */
        olstDelCtpKey = new QAsnUniResIDList(arg.olstDelCtpKey);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        // userID is written before neID, and deserialize relies on that order because the two
        // integers carry no tags.
        enc.serializeInteger(BigInteger.valueOf(userID));

        enc.serializeInteger(BigInteger.valueOf(neID));

        olstDelCtpKey.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        BigInteger userIDData = dec.deserializeInteger();
        if (null != userIDData)
        {
        	// intValue keeps only the low 32 bits, and a null result leaves userID unchanged, -1
        	// on a new object.
        	userID = userIDData.intValue();
        }
        BigInteger neIDData = dec.deserializeInteger();
        if (null != neIDData)
        {
        	neID = neIDData.intValue();
        }

        // Decodes into the existing list object instead of creating a new one.
        olstDelCtpKey.deserialize(dec);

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

        /* printing neID */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        /* printing olstDelCtpKey */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("olstDelCtpKey = ");
        olstDelCtpKey.print(os, indent + 2);
        // The last field, so its line ends without a comma.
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
