/*
 * Holds one route entry, made of four byte-string fields and three integers, and converts it to
 * and from the FStruct encoding as a single SEQUENCE. It can also render the entry as indented
 * text. serialize and deserialize walk the seven fields in the same fixed order, so that order is
 * the wire format and both methods must change together. The three ints start at -1 and keep that
 * value when the decoder returns no integer. print(PrintStream, int) does the text layout, and
 * print(PrintStream) and toString only route into it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRoute implements FStruct
{

    public byte[]    prefix;
    
    public byte[]    vrfName;
    
    public byte[]    nextHop;
    
    public byte[]    ifName;
    
    /**
     * -1 marks a value that was never set: deserialize overwrites it only when the decoder returns
     * a non-null integer, and this applies to all three int fields.
     */
    public int    protocolId = -1;
    
    public int    maskLength = -1;
    
    public int    frrType = -1;
    
    public QAsnRoute()
    {
    }
    
    /**
     * Copies each byte array into a fresh array, so later edits to either object's arrays do not
     * show in the other; all four source arrays must be non-null, since their lengths are read.
     */
    public QAsnRoute(QAsnRoute pValue) {
        
        this.prefix = new byte[pValue.prefix.length];
        System.arraycopy(pValue.prefix, 0, this.prefix, 0, pValue.prefix.length);
        
        this.vrfName = new byte[pValue.vrfName.length];
        System.arraycopy(pValue.vrfName, 0, this.vrfName, 0, pValue.vrfName.length);
        
        this.nextHop = new byte[pValue.nextHop.length];
        System.arraycopy(pValue.nextHop, 0, this.nextHop, 0, pValue.nextHop.length);
        
        this.ifName = new byte[pValue.ifName.length];
        System.arraycopy(pValue.ifName, 0, this.ifName, 0, pValue.ifName.length);
        
        this.protocolId = pValue.protocolId;
        
        
        this.maskLength = pValue.maskLength;
        
        
        this.frrType = pValue.frrType;
        
        
    }
    
/**
 * {@inheritDoc}
 */
    public void serialize(Encoder pEncoder) throws FStruException
    {
        int seq_nr;
        // The number returned here identifies the open SEQUENCE and is handed back to finishedBy
        // once every field has been written.
        seq_nr = pEncoder.serializeSequence();
        pEncoder.serializeOctetString(prefix);
        pEncoder.serializeOctetString(vrfName);
        pEncoder.serializeOctetString(nextHop);
        pEncoder.serializeOctetString(ifName);
        // The ints are widened to BigInteger because the encoder takes arbitrary-length integers;
        // an unset field is written as -1.
        pEncoder.serializeInteger(BigInteger.valueOf(protocolId));
        pEncoder.serializeInteger(BigInteger.valueOf(maskLength));
        pEncoder.serializeInteger(BigInteger.valueOf(frrType));
        pEncoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void deserialize(Decoder pDecoder) throws FStruException
    {
        int seq_nr;
        seq_nr = pDecoder.deserializeSequence();
        prefix = pDecoder.deserializeOctetString();
        vrfName = pDecoder.deserializeOctetString();
        nextHop = pDecoder.deserializeOctetString();
        ifName = pDecoder.deserializeOctetString();
        // A null result leaves the field at its current value; intValue keeps only the low 32
        // bits, so a decoded 4294967301 (2^32 + 5) would land here as 5.
        BigInteger tmpValueprotocolId = pDecoder.deserializeInteger();
        if (null != tmpValueprotocolId) {
            protocolId = tmpValueprotocolId.intValue();
            
            
            
        }
        BigInteger tmpValuemaskLength = pDecoder.deserializeInteger();
        if (null != tmpValuemaskLength) {
            maskLength = tmpValuemaskLength.intValue();
            
            
            
        }
        BigInteger tmpValuefrrType = pDecoder.deserializeInteger();
        if (null != tmpValuefrrType) {
            frrType = tmpValuefrrType.intValue();
            
            
            
        }
        // Closes the SEQUENCE opened above, using the same number.
        pDecoder.finishedBy(seq_nr);
    }
    
/**
 * {@inheritDoc}
 */
    public void print(PrintStream pPrinter, int pIndent)
    {
        // Each field goes on its own line, indented pIndent + 2 spaces, with a comma after every
        // field but the last. The closing brace is printed at pIndent with no newline, so an
        // enclosing printer can add its own comma. With pIndent 0 the output starts with the
        // header line, then "  prefix = ..." two spaces in.
        int ii;
        pPrinter.println ("{ -- SEQUENCE --");
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("prefix = ");
        // Byte arrays go through FStruFormat.convertToString rather than being printed as array
        // references.
        pPrinter.print (FStruFormat.convertToString(prefix));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("vrfName = ");
        pPrinter.print (FStruFormat.convertToString(vrfName));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("nextHop = ");
        pPrinter.print (FStruFormat.convertToString(nextHop));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("ifName = ");
        pPrinter.print (FStruFormat.convertToString(ifName));
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("protocolId = ");
        pPrinter.print (protocolId);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("maskLength = ");
        pPrinter.print (maskLength);
        pPrinter.println (',');
        for (ii=0; ii<pIndent+2; ii++) pPrinter.print (' ');
        pPrinter.print ("frrType = ");
        pPrinter.print (frrType);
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
        // Closing flushes the PrintStream into the buffer before the buffer is read.
        p.close();
        // The collected bytes are turned into text with the platform default charset.
        return baos.toString();
    }
    
}
