/*
 * Carries a no-reply report of four arbitrary-length integers and maps it to and from a single
 * FStruct SEQUENCE. All four fields are BigInteger and start as null, and nothing here substitutes
 * a default for a missing value. serialize and deserialize walk the fields in one fixed order that
 * both must keep, and print writes them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrBePingNoReplyRpt implements FStruct
{

/** 目的IPV4地址 */
    public BigInteger    dstIpAddress;
    
/** 目的IP子网掩码 */
    public BigInteger    iSrBeMaskLen;
    
/** SR BE类型 */
    public BigInteger    iSrBeProtocolType;
    
    /**
     * Sent as the last integer of the SEQUENCE and read back last.
     */
    public BigInteger    iSrBeIndex;
    
    public QAsnSrBePingNoReplyRpt()
    {
    }
    
    /**
     * The BigInteger references are shared rather than copied; BigInteger is immutable, so neither
     * object can change a value the other sees.
     */
    public QAsnSrBePingNoReplyRpt(QAsnSrBePingNoReplyRpt pValue) {
        
        this.dstIpAddress = pValue.dstIpAddress;
        
        
        this.iSrBeMaskLen = pValue.iSrBeMaskLen;
        
        
        this.iSrBeProtocolType = pValue.iSrBeProtocolType;
        
        
        this.iSrBeIndex = pValue.iSrBeIndex;
        
        
    }
    
/**
 * {@inheritDoc}
 */
    public void serialize(Encoder pEncoder) throws FStruException
    {
        int seq_nr;
        seq_nr = pEncoder.serializeSequence();
        // Each BigInteger goes to the encoder as it is, without narrowing to int, so values of any
        // length are passed through.
        pEncoder.serializeInteger(dstIpAddress);
        pEncoder.serializeInteger(iSrBeMaskLen);
        pEncoder.serializeInteger(iSrBeProtocolType);
        pEncoder.serializeInteger(iSrBeIndex);
        pEncoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void deserialize(Decoder pDecoder) throws FStruException
    {
        int seq_nr;
        seq_nr = pDecoder.deserializeSequence();
        // Whatever the decoder returns is stored directly, null included, with no conversion or
        // default.
        dstIpAddress = pDecoder.deserializeInteger();
        iSrBeMaskLen = pDecoder.deserializeInteger();
        iSrBeProtocolType = pDecoder.deserializeInteger();
        iSrBeIndex = pDecoder.deserializeInteger();
        pDecoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter, int pIndent)
    {
        int ii;
        // With pIndent 0 the fields appear two spaces in, each on its own line, and the closing
        // brace at column 0 with no newline after it.
        pPrinter.println ("{ -- SEQUENCE --");
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("dstIpAddress = ");
        // print writes each field with String.valueOf, so a null field is printed as null.
        pPrinter.print (String.valueOf(dstIpAddress));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("iSrBeMaskLen = ");
        pPrinter.print (String.valueOf(iSrBeMaskLen));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("iSrBeProtocolType = ");
        pPrinter.print (String.valueOf(iSrBeProtocolType));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("iSrBeIndex = ");
        pPrinter.print (String.valueOf(iSrBeIndex));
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
        // toString captures print's output in memory, and closing the PrintStream flushes it
        // before the buffer is read.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream p = new PrintStream(baos);
        this.print(p);
        p.close();
        return baos.toString();
    }
    
}
