/*
 * Holds a response made of an error-info result, a raw session ID byte array and a MAC list, and
 * moves it to and from one encoded sequence. All three fields are required and are written and
 * read in the same order: result, session ID, list. print shows the session ID through a
 * formatting helper, since it is raw bytes. toString returns the printed form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMACModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 按MEP查询MAC地址响应体
    * @req oResult is the result of the operation. 
    * @req sessionID is the search session ID. 
    * @req lstMAC is the list of searched result. 
 */
public class QAsnGetMACByMEPRsp implements FStruct {
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
    /**
     * Unlike the other fields, this one has no initial value, so it is null until it is assigned
     * or decoded.
     */
    public byte[] sessionID;
    public QAsnMACModelList lstMAC = new QAsnMACModelList();

    public QAsnGetMACByMEPRsp() {
    }

    public QAsnGetMACByMEPRsp(QAsnGetMACByMEPRsp arg) {
        oResult = new QAsnErrInfoReturn(arg.oResult);
        // The copy constructor reads arg.sessionID.length, so the source's session ID must be
        // non-null. The copy gets its own array, so later changes to either array do not show in
        // the other.
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        lstMAC = new QAsnMACModelList(arg.lstMAC);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();       
        oResult.serialize(enc);
        // The session ID is written as an octet string between the result and the list, and
        // deserialize reads it at the same position.
        enc.serializeOctetString(sessionID);
        lstMAC.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();               
        oResult.deserialize(dec);
        // The decoder supplies a new array that replaces the field's earlier reference.
        sessionID = dec.deserializeOctetString();
        lstMAC.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oResult = ");
        oResult.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");
        // The byte array is turned into text through the formatting helper instead of being
        // printed directly.
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstMAC = ");
        lstMAC.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print with indent 0 is captured in an in-memory stream, flushed by close and returned as a
     * String using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
