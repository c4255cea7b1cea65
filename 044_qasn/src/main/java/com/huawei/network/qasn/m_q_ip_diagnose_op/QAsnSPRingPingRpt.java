/*
 * Carries one ring ping report and maps it to and from a single FStruct SEQUENCE. The report holds
 * a result list, a statistic, a result code, a finished flag, a test case number and a session ID.
 * The three nested objects are created with the report, so serialize and deserialize call into
 * them without null checks, and deserialize decodes into those existing objects instead of
 * replacing them. Both methods visit the six fields in one fixed order that they must keep. print
 * lays out the fields, with nested objects printing themselves at a deeper indent, and toString
 * captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingStatistic;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingPingRetList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSPRingPingRpt implements FStruct
{

    public QAsnSPRingPingRetList    pingList = new QAsnSPRingPingRetList();
    
    public QAsnPingStatistic    statistic = new QAsnPingStatistic();
    
    public QAsnSingleReturn    result = new QAsnSingleReturn();
    
    public boolean    finished;
    
    /**
     * Stays -1 when the decoder returns no integer for this field.
     */
    public int    testCaseID = -1;
    
    public byte[]    sessionID;
    
    public QAsnSPRingPingRpt()
    {
    }
    
    /**
     * The nested objects are rebuilt through their own copy constructors, and sessionID is copied
     * into a new array; the source's sessionID must be non-null, since its length is read.
     */
    public QAsnSPRingPingRpt(QAsnSPRingPingRpt pValue) {
        
        this.pingList = new QAsnSPRingPingRetList(pValue.pingList);
        
        this.statistic = new QAsnPingStatistic(pValue.statistic);
        
        this.result = new QAsnSingleReturn(pValue.result);
        
        this.finished = pValue.finished;
        
        
        this.testCaseID = pValue.testCaseID;
        
        
        this.sessionID = new byte[pValue.sessionID.length];
        System.arraycopy(pValue.sessionID, 0, this.sessionID, 0, pValue.sessionID.length);
        
        
    }
    
/**
 * {@inheritDoc}
 */
    public void serialize(Encoder pEncoder) throws FStruException
    {
        int seq_nr;
        seq_nr = pEncoder.serializeSequence();
        // The nested objects write themselves into the same encoder, inside this SEQUENCE, in the
        // order deserialize reads them back.
        pingList.serialize(pEncoder);
        statistic.serialize(pEncoder);
        result.serialize(pEncoder);
        pEncoder.serializeBoolean(finished);
        pEncoder.serializeInteger(BigInteger.valueOf(testCaseID));
        pEncoder.serializeOctetString(sessionID);
        pEncoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void deserialize(Decoder pDecoder) throws FStruException
    {
        int seq_nr;
        seq_nr = pDecoder.deserializeSequence();
        // Decoding fills the nested objects held since construction in place, in the same order
        // serialize wrote them.
        pingList.deserialize(pDecoder);
        statistic.deserialize(pDecoder);
        result.deserialize(pDecoder);
        finished = pDecoder.deserializeBoolean();
        BigInteger tmpValuetestCaseID = pDecoder.deserializeInteger();
        if (null != tmpValuetestCaseID) {
            // intValue keeps only the low 32 bits of the decoded number.
            testCaseID = tmpValuetestCaseID.intValue();
            
            
            
        }
        sessionID = pDecoder.deserializeOctetString();
        // The number from deserializeSequence closes the SEQUENCE again.
        pDecoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter, int pIndent)
    {
        int ii;
        // Nested fields are printed at pIndent + 2, so each nested closing brace lines up with the
        // field names; with pIndent 0 the names start two spaces in.
        pPrinter.println ("{ -- SEQUENCE --");
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("pingList = ");
        pingList.print(pPrinter, pIndent+2);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("statistic = ");
        statistic.print(pPrinter, pIndent+2);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("result = ");
        result.print(pPrinter, pIndent+2);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("finished = ");
        pPrinter.print (finished);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("testCaseID = ");
        pPrinter.print (testCaseID);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("sessionID = ");
        // sessionID is printed through FStruFormat.convertToString, not as an array reference.
        pPrinter.print (FStruFormat.convertToString(sessionID));
        pPrinter.println ();
        for (ii=0; ii<pIndent; ii++) pPrinter.print (' ');
        pPrinter.print ('}');
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter)
    {
        this.print(pPrinter, 0);
    }
    
/**
 * {@inheritDoc}
 */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream p = new PrintStream(baos);
        this.print(p);
        p.close();
        return baos.toString();
    }
    
}
