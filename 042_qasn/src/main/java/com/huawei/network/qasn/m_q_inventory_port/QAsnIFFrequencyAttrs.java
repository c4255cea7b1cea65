/*
 * Carries five octet-string values and converts them to and from an FStruct sequence. No tags are
 * involved: serialize writes the five arrays in a fixed order and deserialize reads them back in
 * the same order, so a field is identified only by its position. print shows each array through
 * FStruFormat.convertToString in that order, and toString captures the printed text.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIFFrequencyAttrs
    implements FStruct
{
    /**
     * All five arrays are required. serialize writes each one without a null check, and a freshly
     * constructed object has them all null until they are assigned or decoded.
     */
    public byte[]                     txFreq;
    public byte[]                     actTxFreq;
    public byte[]                     txFreqRange;
    public byte[]                     actRxFreq;
    public byte[]                     trSpacing;

    public QAsnIFFrequencyAttrs()
    {
    }

    /**
     * Each array in arg must be non-null, because its length is read directly. The copy gets its
     * own arrays, so later writes into arg's bytes do not show up here.
     */
    public QAsnIFFrequencyAttrs(final QAsnIFFrequencyAttrs arg)
    {
        txFreq = new byte[arg.txFreq.length];
        System.arraycopy(arg.txFreq,0,this.txFreq,0,arg.txFreq.length);
        actTxFreq = new byte[arg.actTxFreq.length];
        System.arraycopy(arg.actTxFreq,0,this.actTxFreq,0,arg.actTxFreq.length);
        txFreqRange = new byte[arg.txFreqRange.length];
        System.arraycopy(arg.txFreqRange,0,this.txFreqRange,0,arg.txFreqRange.length);
        actRxFreq = new byte[arg.actRxFreq.length];
        System.arraycopy(arg.actRxFreq,0,this.actRxFreq,0,arg.actRxFreq.length);
        trSpacing = new byte[arg.trSpacing.length];
        System.arraycopy(arg.trSpacing,0,this.trSpacing,0,arg.trSpacing.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Order is the only thing that identifies a field on the wire, so swapping two of these
        // lines would swap the values seen by any reader.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(txFreq);
        enc.serializeOctetString(actTxFreq);
        enc.serializeOctetString(txFreqRange);
        enc.serializeOctetString(actRxFreq);
        enc.serializeOctetString(trSpacing);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Each field is replaced outright by the decoded array, read in exactly the positional
        // order that serialize wrote.
        int seq_nr = dec.deserializeSequence();
        txFreq = dec.deserializeOctetString();
        actTxFreq = dec.deserializeOctetString();
        txFreqRange = dec.deserializeOctetString();
        actRxFreq = dec.deserializeOctetString();
        trSpacing = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field line except the last ends with a comma; trSpacing ends with a bare newline, and
     * the closing brace is then indented by indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("txFreq = ");
        os.print(FStruFormat.convertToString(txFreq));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("actTxFreq = ");
        os.print(FStruFormat.convertToString(actTxFreq));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("txFreqRange = ");
        os.print(FStruFormat.convertToString(txFreqRange));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("actRxFreq = ");
        os.print(FStruFormat.convertToString(actRxFreq));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("trSpacing = ");
        os.print(FStruFormat.convertToString(trSpacing));
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
