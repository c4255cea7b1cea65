/*
 * Holds a response carrying testCaseID, userID, a required result and two optional parts: a
 * statistic record and a key record. serialize writes the three required fields in order. It then
 * writes each optional part only when it is non-null, the statistic under the tag built from (2,
 * 0) and the key under the tag built from (2, 1). deserialize checks those tags in the same order
 * and creates each optional object only when its element is present. print mirrors this layout.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBKeyInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBStatistic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 以太网业务层环回结果查询响应体
    * @req testCaseID is the ID of the test case. 
    * @req userID is the user ID of the request. 
    * @req result is the result of the operation. 
 */
public class QAsnGetEthSvcLBResultRsp implements FStruct {
    public int testCaseID = -1;
    public int userID = -1;
    /**
     * The result is created eagerly and decoded in place, so it is never null after construction.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    /**
     * null means the statistic is absent; it is created during decoding only if its tagged element
     * is found.
     */
    public QAsnEthSvcOAMLBStatistic statistic = null; // optional item
    /**
     * Like statistic, null means absent, and this field uses a separate tag so the two optional
     * parts can be told apart.
     */
    public QAsnEthSvcOAMLBKeyInfo poKey = null; // optional item

    public QAsnGetEthSvcLBResultRsp() {
    }

    public QAsnGetEthSvcLBResultRsp(QAsnGetEthSvcLBResultRsp arg) {
        testCaseID = arg.testCaseID;
        userID = arg.userID;
        result = new QAsnSingleReturn(arg.result);
        // Each optional part is copied through its own copy constructor only when set, so a null
        // in the source stays null here.
        if (arg.statistic!=null) statistic = new QAsnEthSvcOAMLBStatistic(arg.statistic);
        if (arg.poKey!=null) poKey = new QAsnEthSvcOAMLBKeyInfo(arg.poKey);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();       
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.serializeInteger(BigInteger.valueOf(userID));
        result.serialize(enc);
        if (statistic != null) {
            // Distinct tags, (2, 0) here and (2, 1) below, let the decoder tell which optional
            // part follows, even when only the key is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            statistic.serialize(enc);
        }
        if (poKey != null) {
            // The key is written after the statistic, and deserialize tests for the tags in this
            // same order.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poKey.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();               
        BigInteger testCaseIDValue = dec.deserializeInteger();
        if (null != testCaseIDValue) {
            testCaseID = testCaseIDValue.intValue();
        }
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }
        result.deserialize(dec);
        // A false result from isNextOptional means the statistic element is next and must be
        // consumed before the key tag is checked.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh object is built for each decode, so a statistic left over from an earlier
            // decode on this instance is replaced. When the element is missing, the old value
            // stays.
            statistic = new QAsnEthSvcOAMLBStatistic();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            statistic.deserialize(dec);
        }        
        // The key test runs after the statistic has been consumed or skipped, so a response with
        // only the key still decodes correctly.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poKey = new QAsnEthSvcOAMLBKeyInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poKey.deserialize(dec);
        }        
        dec.finishedBy(seq_nr);
    }

    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(testCaseID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        // Optional parts are printed only when set, and each one's nested fields are indented by
        // indent + 2.
        if (statistic != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("statistic = ");
            statistic.print(os, indent + 2);
            os.println(',');
        }
        if (poKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poKey = ");
            poKey.print(os, indent + 2);
            // The key is the last field, so its line ends with a bare newline instead of a comma.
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
        ps.close();
        return baos.toString();
    }
}
