/*
 * Carries two int values, iSVlan and iCVlan, as a sequence of two integers. Both start at -1.
 * serialize widens them to BigInteger, and deserialize narrows decoded values back to int. print
 * and toString give a two-field indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnACLabel implements FStruct
{
    public int iSVlan;
    public int iCVlan;
    
    /**
     * -1 is what serialize sends for a field that was never assigned.
     */
    public QAsnSdnACLabel()
    {
        iSVlan = -1;
        iCVlan = -1;
    }

    public QAsnSdnACLabel(QAsnSdnACLabel arg)
    {
        iSVlan = arg.iSVlan;
        iCVlan = arg.iCVlan;
    }


    // implementation of FStruct
    public void serialize(Encoder enc) throws FStruException
    {
        // iSVlan is written before iCVlan, and deserialize reads them in that same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(iSVlan));
        enc.serializeInteger(java.math.BigInteger.valueOf(iCVlan));
        enc.finishedBy(seq_nr);
    } // serialize()

    /**
     * A null from the decoder leaves a field unchanged (-1 on a fresh object). intValue keeps only
     * the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger sVlanValue = dec.deserializeInteger();
        if (null != sVlanValue)
        {
            iSVlan = sVlanValue.intValue();
        } // if
        final java.math.BigInteger cVlanValue = dec.deserializeInteger();
        if (null != cVlanValue)
        {
            iCVlan = cVlanValue.intValue();
        } // if
        dec.finishedBy(seq_nr);
    } // deserialize()

    /**
     * The first field line ends with a comma and the last does not; the closing brace is indented
     * by indent spaces and gets no newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iSVlan = ");
        os.print(iSVlan);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iCVlan = ");
        os.print(iCVlan);
        os.println();
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        } // for
        os.print('}');
    } // print()

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
        
    } // print()

    /**
     * Renders through print into a memory buffer; closing the stream flushes it before conversion
     * to a String.
     */
    public String toString()
    {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    } // toString()
} // QAsnSdnACLabel
