/*
 * Holds a request made of a user ID, a single port resource ID and an optional best-effort
 * integer, and converts it to and from an encoded sequence. serialize writes the user ID, then the
 * port, then the integer under the tag built from (2, 0) when it is set. deserialize reads them
 * back in that same order. print produces an indented text form that toString wraps.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 下发查询以太网端口参数请求体
    * @req userID is the user ID of the request. 
    * @req portIndex is the port queried. 
    * @opt bestEffort is the best effort indicator.
 */
public class QAsnGetEthPortReq implements FStruct {
    /**
     * Keeps -1 if decoding finds no integer for the user ID.
     */
    public int userID = -1;
    public QAsnUniResID portIndex = new QAsnUniResID();
    /**
     * null means the optional field is not encoded and is not printed.
     */
    public Integer bestEffort = null;

    public QAsnGetEthPortReq() {
    }

    public QAsnGetEthPortReq(QAsnGetEthPortReq arg) {
        userID = arg.userID;
        // The port ID is rebuilt through its own copy constructor instead of sharing the source's
        // reference.
        portIndex = new QAsnUniResID(arg.portIndex);
        if (arg.bestEffort!=null) bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();       
        // The user ID is written before the port because the decoder reads positionally; swapping
        // these two lines alone would break round trips.
        enc.serializeInteger(BigInteger.valueOf(userID));
        portIndex.serialize(enc);
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();               
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }
        // The port object is filled in place, so any earlier contents of portIndex are overwritten
        // by the decoded values.
        portIndex.deserialize(dec);
        // Only a present tagged element is consumed; when it is missing, bestEffort keeps whatever
        // it held before this call, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 preset stays in effect if the decoder hands back a null integer.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bestEffortValue = dec.deserializeInteger();
            if (null != bestEffortValue) {
                bestEffort = bestEffortValue.intValue();
            }
        }        
        dec.finishedBy(seq_nr);
    }

    
    /**
     * Nested values are printed with indent + 2, so each level of nesting shifts its fields right
     * by two more spaces: fields of portIndex land at column 4 when indent is 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print with indent 0 is routed into an in-memory stream, and closing the stream flushes it
     * before the bytes become a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
