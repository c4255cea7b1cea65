/*
 * Holds a request made of a user ID, an LM/DM info list and an optional best-effort integer, and
 * moves it to and from an encoded sequence. The user ID and list are always written, in that
 * order. The integer follows under the tag built from (2, 0) only when it is non-null. deserialize
 * reads the fields in the same order, and print/toString give a readable nested form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLMDMInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 请求体
    * @req iUserID is the user ID of the request. 
    * @req lstEthSvcOAMLMDMInfo is the list of LM/DM information queried. 
    * @opt poBestEffort is the best effort indicator.
 */
public class QAsnGetEthSvcLMDMResultDataReq implements FStruct {
    /**
     * Stays -1 when decoding produces no integer for the user ID.
     */
    public int iUserID = -1;
    public QAsnEthSvcOAMLMDMInfoList lstEthSvcOAMLMDMInfo = new QAsnEthSvcOAMLMDMInfoList();
    /**
     * null keeps the optional integer out of both the encoding and the printed text.
     */
    public Integer poBestEffort = null;

    public QAsnGetEthSvcLMDMResultDataReq() {
    }

    public QAsnGetEthSvcLMDMResultDataReq(QAsnGetEthSvcLMDMResultDataReq arg) {
        iUserID = arg.iUserID;
        lstEthSvcOAMLMDMInfo = new QAsnEthSvcOAMLMDMInfoList(arg.lstEthSvcOAMLMDMInfo);
        // The boxed Integer can be shared because it is immutable; the list is copied through its
        // own constructor.
        if (arg.poBestEffort!=null) poBestEffort = arg.poBestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();       
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // The list encodes itself inline, between the user ID and the optional tag, and must be
        // decoded at the same position.
        lstEthSvcOAMLMDMInfo.serialize(enc);
        if (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();               
        // intValue keeps the low 32 bits of the decoded number: 4294967296 (2^32) would come back
        // as 0.
        BigInteger iUserIDValue = dec.deserializeInteger();
        if (null != iUserIDValue) {
            iUserID = iUserIDValue.intValue();
        }
        lstEthSvcOAMLMDMInfo.deserialize(dec);
        // The optional integer is read only when its tagged element is present; otherwise
        // poBestEffort keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 marks the field present even if the decoder returns null for the value.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poBestEffortValue = dec.deserializeInteger();
            if (null != poBestEffortValue) {
                poBestEffort = poBestEffortValue.intValue();
            }
        }        
        dec.finishedBy(seq_nr);
    }

    
    /**
     * Each field goes on a line indented by indent + 2, nested values get indent + 2 in turn, and
     * the final brace is written without a newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstEthSvcOAMLMDMInfo = ");
        lstEthSvcOAMLMDMInfo.print(os, indent + 2);
        os.println(',');
        if (poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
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
     * The text comes from print with indent 0, flushed by close and turned into a String with the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
