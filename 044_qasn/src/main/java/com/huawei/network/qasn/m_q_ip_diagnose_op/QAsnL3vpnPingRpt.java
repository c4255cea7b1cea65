/*
 * Holds a list of ping entries, ping statistics, a return record, a finished flag, a session
 * identifier, a test case number and an optional test case byte array. serialize writes them as
 * one SEQUENCE, with the optional array marked by implicit context tag [0], and deserialize reads
 * the same fields back in the same order. The copy constructor deep-copies all sub-records and
 * arrays. print and toString render the contents as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingStatistic;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnPingRpt implements FStruct {

    //成员定义    


    public QAsnPingList pingList = new QAsnPingList(); 


    public QAsnPingStatistic statistic = new QAsnPingStatistic(); 


    public QAsnSingleReturn result = new QAsnSingleReturn(); 


    /**
     * Stays -1 until set or decoded. serialize writes -1 as an ordinary integer, so the encoding
     * has no separate unset marker.
     */
    public int finished = -1; 


    public byte[] sessionID; 


    public int testCaseID = -1; 


    /**
     * null means absent: serialize skips it and print leaves it out.
     */
    public byte[] testCaseOID = null; 



    //构造器

    public QAsnL3vpnPingRpt() {
    }

    //拷贝构造器

    public QAsnL3vpnPingRpt ( QAsnL3vpnPingRpt arg ) {

        // Each nested record goes through its own copy constructor, so no sub-record is shared
        // with arg.
        pingList = new QAsnPingList(arg.pingList); 


        statistic = new QAsnPingStatistic(arg.statistic); 


        result = new QAsnSingleReturn(arg.result); 


        finished = arg.finished; 


        // arg.sessionID must be non-null, because its length is read without a check.
        sessionID = new byte [ arg.sessionID.length ]; 
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length); 


        testCaseID = arg.testCaseID; 


        if(arg.testCaseOID != null) { 


            testCaseOID = new byte [ arg.testCaseOID.length ]; 
            System.arraycopy(arg.testCaseOID, 0, testCaseOID, 0, arg.testCaseOID.length); 
        }
    }

    // 序列化单元

    public void serialize(Encoder enc) 
            throws FStruException {

        // The returned marker ties this SEQUENCE to the finishedBy call at the end. Nested records
        // open and close their own sequences inside it.
        int seq_nr = enc.serializeSequence();


        pingList.serialize(enc); 


        statistic.serialize(enc); 


        result.serialize(enc); 


        enc.serializeInteger(BigInteger.valueOf(finished)); 


        enc.serializeOctetString(sessionID); 


        enc.serializeInteger(BigInteger.valueOf(testCaseID)); 


        // optional field, implicitly tagged [0]
        if(testCaseOID != null) { 


            // Applies tag [0] to the next item only. The decoder checks for this same tag to find
            // the optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 

            enc.serializeOctetString(testCaseOID); 
        }

        enc.finishedBy(seq_nr);
    }

    // 解序列化单元

    public void deserialize(Decoder dec) 
            throws FStruException {

        int seq_nr = dec.deserializeSequence();


        pingList.deserialize(dec); 


        statistic.deserialize(dec); 


        result.deserialize(dec); 


        // intValue keeps only the low 32 bits of the decoded value, so 4294967297 becomes 1.
        BigInteger bi = dec.deserializeInteger(); 
        if (null != bi)finished = bi.intValue(); 


        sessionID = dec.deserializeOctetString(); 


        bi = dec.deserializeInteger(); 
        if (null != bi)testCaseID = bi.intValue(); 


        // If isNextOptional returns true for tag [0], reading stops here and testCaseOID keeps its
        // previous value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) { 


            dec.setNextImplicit(Decoder.buildTag(2, 0)); 

            testCaseOID = dec.deserializeOctetString(); 
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("pingList = ");

        pingList.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("statistic = ");

        statistic.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("result = ");

        result.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("finished = ");

        os.print ( finished );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("sessionID = ");

        os.print ( FStruFormat.convertToString ( sessionID) );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("testCaseID = ");

        os.print ( testCaseID );
        os.println(',');

        if(testCaseOID != null) {
            for (int ii=0; ii<(indent+2); ii++) os.print (' ');

            os.print ("testCaseOID = ");

            os.print ( FStruFormat.convertToString ( testCaseOID) );
            os.println();
        }

        for (int ii=0; ii<(indent); ii++) os.print (' ');

        os.print ('}');
    }

    public void print (java.io.PrintStream os) {

        print (os, 0);
    }


    /**
     * Builds the text through print with indent 0. The output starts with the SEQUENCE header line
     * and ends with a closing brace and no newline.
     */
    public String toString () {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);

        print (ps);

        ps.close ();
        return baos.toString();
    }

}
