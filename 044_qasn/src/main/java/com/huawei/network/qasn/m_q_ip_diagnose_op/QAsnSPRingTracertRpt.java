/*
 * Carries one ring tracert report and maps it to and from a single FStruct SEQUENCE. The report
 * holds a list of tracert results, a result code, a finished flag, a test case number and a
 * session ID. The list and the result object exist from construction, so the encode and decode
 * paths call into them directly, and deserialize fills them in place. The five fields are written
 * and read in one fixed order, which both methods must keep. print renders the fields with nested
 * objects indented further, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingTracertRetList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSPRingTracertRpt implements FStruct
{

    public QAsnSPRingTracertRetList    tracertList = new QAsnSPRingTracertRetList();
    
    public QAsnSingleReturn    result = new QAsnSingleReturn();
    
    public boolean    finished;
    
    /**
     * Stays -1 when the decoder returns no integer here.
     */
    public int    testCaseID = -1;
    
    public byte[]    sessionID;
    
    public QAsnSPRingTracertRpt()
    {
    }
    
    /**
     * The list and the result are rebuilt by their own copy constructors, and sessionID is copied
     * into a new array; the source's sessionID must be non-null, since its length is read.
     */
    public QAsnSPRingTracertRpt(QAsnSPRingTracertRpt pValue) {
        
        this.tracertList = new QAsnSPRingTracertRetList(pValue.tracertList);
        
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
        // The nested objects encode themselves into the same encoder, inside this SEQUENCE, ahead
        // of the plain fields.
        tracertList.serialize(pEncoder);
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
        // Decoded into the objects that already exist, in the order serialize wrote them.
        tracertList.deserialize(pDecoder);
        result.deserialize(pDecoder);
        finished = pDecoder.deserializeBoolean();
        BigInteger tmpValuetestCaseID = pDecoder.deserializeInteger();
        if (null != tmpValuetestCaseID) {
            // intValue keeps only the low 32 bits of the decoded value.
            testCaseID = tmpValuetestCaseID.intValue();
            
            
            
        }
        sessionID = pDecoder.deserializeOctetString();
        pDecoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter, int pIndent)
    {
        int ii;
        // Fields appear at pIndent + 2 with a trailing comma, except sessionID, which ends with a
        // plain newline before the closing brace at pIndent.
        pPrinter.println ("{ -- SEQUENCE --");
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("tracertList = ");
        tracertList.print(pPrinter, pIndent+2);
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
        // Closing flushes the stream into the buffer before the buffer is read.
        p.close();
        return baos.toString();
    }
    
}
