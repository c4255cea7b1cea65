/*
 * Carries an SR policy ping report and maps it to and from a single FStruct SEQUENCE. The report
 * holds a test case number and OID, a session ID, an optional resource identifier, a finished
 * flag, a list of multipath ping results and a result code. The optional identifier is written
 * only when it is non-null and carries an implicit tag, so the decoder can tell whether it is
 * present. serialize and deserialize follow the same field order and use the same tag for that
 * element. print omits the optional line when the identifier is absent, and toString returns
 * print's output.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnMultiPathPingList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSrPolicyPingRpt implements FStruct
{

    /**
     * Stays -1 when the decoder returns no integer here.
     */
    public int    testCaseID = -1;
    
    public byte[]    testCaseOID;
    
    public byte[]    sessionID;
    
/** Optional, implicitly tagged [0]. */
    public QAsnUniResID    srpolicyFDN = null;
    
    public boolean    finished;
    
    public QAsnMultiPathPingList    multiPathPingList = new QAsnMultiPathPingList();
    
    public QAsnSingleReturn    result = new QAsnSingleReturn();
    
    public QAsnSrPolicyPingRpt()
    {
    }
    
    /**
     * testCaseOID and sessionID are copied into new arrays and must be non-null in the source.
     * srpolicyFDN is copied only when present, so an absent one stays null in the copy.
     */
    public QAsnSrPolicyPingRpt(QAsnSrPolicyPingRpt pValue) {
        
        this.testCaseID = pValue.testCaseID;
        
        
        this.testCaseOID = new byte[pValue.testCaseOID.length];
        System.arraycopy(pValue.testCaseOID, 0, this.testCaseOID, 0, pValue.testCaseOID.length);
        
        
        this.sessionID = new byte[pValue.sessionID.length];
        System.arraycopy(pValue.sessionID, 0, this.sessionID, 0, pValue.sessionID.length);
        
        if (pValue.srpolicyFDN != null) {
            this.srpolicyFDN = new QAsnUniResID(pValue.srpolicyFDN);
        }
        
        
        this.finished = pValue.finished;
        
        
        this.multiPathPingList = new QAsnMultiPathPingList(pValue.multiPathPingList);
        
        this.result = new QAsnSingleReturn(pValue.result);
        
    }
    
/**
 * {@inheritDoc}
 */
    public void serialize(Encoder pEncoder) throws FStruException
    {
        int seq_nr;
        seq_nr = pEncoder.serializeSequence();
        pEncoder.serializeInteger(BigInteger.valueOf(testCaseID));
        pEncoder.serializeOctetString(testCaseOID);
        pEncoder.serializeOctetString(sessionID);
        // An absent identifier writes nothing, and deserialize detects its absence from the next
        // element's tag.
        if (srpolicyFDN != null) {
            // The implicit tag stands in for the identifier's own tag and is set for the element
            // serialized next, so it must come right before that call.
            pEncoder.setNextImplicit(Encoder.buildTag(2, 0));
            srpolicyFDN.serialize(pEncoder);
        }
        pEncoder.serializeBoolean(finished);
        multiPathPingList.serialize(pEncoder);
        result.serialize(pEncoder);
        pEncoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void deserialize(Decoder pDecoder) throws FStruException
    {
        int seq_nr;
        seq_nr = pDecoder.deserializeSequence();
        BigInteger tmpValuetestCaseID = pDecoder.deserializeInteger();
        if (null != tmpValuetestCaseID) {
            testCaseID = tmpValuetestCaseID.intValue();
            
            
            
        }
        testCaseOID = pDecoder.deserializeOctetString();
        sessionID = pDecoder.deserializeOctetString();
        // The identifier is created and decoded only when isNextOptional says the element with
        // this tag is not missing.
        if (!pDecoder.isNextOptional(Decoder.buildTag(2, 0))) {
            srpolicyFDN = new QAsnUniResID();
            // The same implicit tag as in serialize must be announced before decoding, so the
            // element's tag matches.
            pDecoder.setNextImplicit(Decoder.buildTag(2, 0));
            srpolicyFDN.deserialize(pDecoder);
        }
        finished = pDecoder.deserializeBoolean();
        // multiPathPingList and result are decoded into the objects created with the report.
        multiPathPingList.deserialize(pDecoder);
        result.deserialize(pDecoder);
        pDecoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter, int pIndent)
    {
        int ii;
        pPrinter.println ("{ -- SEQUENCE --");
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("testCaseID = ");
        pPrinter.print (testCaseID);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("testCaseOID = ");
        pPrinter.print (FStruFormat.convertToString(testCaseOID));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("sessionID = ");
        pPrinter.print (FStruFormat.convertToString(sessionID));
        pPrinter.println (',');
        // An absent identifier prints no line at all, so the text shows six fields instead of
        // seven.
        if (srpolicyFDN != null) {
            for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
            pPrinter.print ("srpolicyFDN = ");
            srpolicyFDN.print(pPrinter, pIndent+2);
            pPrinter.println (',');
        }
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("finished = ");
        pPrinter.print (finished);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("multiPathPingList = ");
        multiPathPingList.print(pPrinter, pIndent+2);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("result = ");
        result.print(pPrinter, pIndent+2);
        // result is the last field, so it ends with a newline and no comma.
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
