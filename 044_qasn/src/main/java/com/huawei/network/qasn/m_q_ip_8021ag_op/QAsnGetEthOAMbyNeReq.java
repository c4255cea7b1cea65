/*
 * Holds a request made of an NE list, a user ID and an optional best-effort integer, and moves it
 * to and from the encoder's sequence form. serialize and deserialize visit the fields in the same
 * order: list, user ID, then the tagged optional integer. A change to one of them must be mirrored
 * in the other, or decoding will misread the stream. print renders a nested, readable form, and
 * toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 按网元查询以太网业务CFM关联信息请求体
    * @req lstNE is the list of NEs. 
    * @req iUserID is the user ID of the request. 
    * @opt bestEffort is the best effort indicator.
 */
public class QAsnGetEthOAMbyNeReq implements FStruct {
    public QAsnNEIDList lstNE = new QAsnNEIDList();
    /**
     * Starts at -1, and deserialize keeps that value when the decoder yields no integer for it.
     */
    public int iUserID = -1;
    /**
     * null means absent: serialize writes nothing for it and print leaves out its line.
     */
    public Integer bestEffort = null;

    public QAsnGetEthOAMbyNeReq() {
    }

    public QAsnGetEthOAMbyNeReq(QAsnGetEthOAMbyNeReq arg) {
        lstNE = new QAsnNEIDList(arg.lstNE);
        iUserID = arg.iUserID;
        // An Integer is immutable, so sharing the boxed value is enough; a null source leaves this
        // copy's field null.
        if (arg.bestEffort!=null) bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed to finishedBy to close this same sequence after
        // every field is written.
        int seq_nr = enc.serializeSequence();       
        lstNE.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null) {
            // The implicit tag built from (2, 0) marks the optional integer on the wire, and
            // deserialize looks for exactly this tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();               
        lstNE.deserialize(dec);
        // intValue keeps only the low 32 bits of the decoded BigInteger, so 4294967301 (2^32 + 5)
        // would become 5.
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            iUserID = userIDValue.intValue();
        }
        // isNextOptional returning false means the tagged element is present and must be consumed
        // here before the sequence is closed.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 before reading, so a null value from the decoder still leaves
            // it present, with value 0.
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
     * Each field goes on its own line, indented by indent + 2, and the closing brace is indented
     * by indent with no newline after it, so a caller that nests this value supplies its own line
     * end. With indent 0, fields start at column 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstNE = ");
        lstNE.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream into the buffer, and the bytes are turned into a String
        // using the platform default charset.
        ps.close();
        return baos.toString();
    }
}
