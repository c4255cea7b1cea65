/*
 * Holds nine integer tunnel-creation settings and converts them to and from an encoded SEQUENCE
 * through the fstru Encoder and Decoder, and also to a readable text form. serialize writes the
 * fields in a fixed order inside a sequence opened by serializeSequence and closed by finishedBy
 * with the number it returned. deserialize reads them back in the same order, so the two field
 * lists must change together. print renders each field on its own indented line, and toString
 * captures that output as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelCreateAttr implements FStruct {
    
    public QAsnSdnTunnelCreateAttr()
    { 
    }

    /**
     * Copies all nine int fields from arg, which must not be null.
     */
    public QAsnSdnTunnelCreateAttr(QAsnSdnTunnelCreateAttr arg)
    { 
        iRecordRouteLabel = arg.iRecordRouteLabel; 
        iLoopDetectionEnable = arg.iLoopDetectionEnable; 
        iSetupPriority = arg.iSetupPriority; 
        iHoldPriority = arg.iHoldPriority; 
        iRetryInterval = arg.iRetryInterval; 
        iRetryNumber = arg.iRetryNumber; 
        iResvStyle = arg.iResvStyle; 
        iRrEnable = arg.iRrEnable; 
        iOperMask = arg.iOperMask; 
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number identifies the open sequence and must be passed to finishedBy once
        // the last field is written.
        int seq_nr = enc.serializeSequence();
        // Fields are written in declaration order. deserialize reads them by position, so
        // reordering here without the same change there would put each value into the wrong field.
        enc.serializeInteger(BigInteger.valueOf(iRecordRouteLabel));
        enc.serializeInteger(BigInteger.valueOf(iLoopDetectionEnable));
        enc.serializeInteger(BigInteger.valueOf(iSetupPriority));
        enc.serializeInteger(BigInteger.valueOf(iHoldPriority));
        enc.serializeInteger(BigInteger.valueOf(iRetryInterval));
        enc.serializeInteger(BigInteger.valueOf(iRetryNumber));
        enc.serializeInteger(BigInteger.valueOf(iResvStyle));
        enc.serializeInteger(BigInteger.valueOf(iRrEnable));
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
         int seq_nr = dec.deserializeSequence();
          // When the result is null the field is left unchanged: it stays -1 on a new object or
          // keeps its earlier value on a reused one. intValue keeps only the low 32 bits, so a
          // decoded 4294967297 becomes 1.
          BigInteger recordRouteLabel = (dec.deserializeInteger());
         if (null != recordRouteLabel) { iRecordRouteLabel = recordRouteLabel.intValue(); }
          BigInteger loopDetectionEnable = (dec.deserializeInteger());
         if (null != loopDetectionEnable) { iLoopDetectionEnable = loopDetectionEnable.intValue(); }
          BigInteger setupPriority = (dec.deserializeInteger());
         if (null != setupPriority) { iSetupPriority = setupPriority.intValue(); }
          BigInteger holdPriority = (dec.deserializeInteger());
         if (null != holdPriority) { iHoldPriority = holdPriority.intValue(); }
          BigInteger retryInterval = (dec.deserializeInteger());
         if (null != retryInterval) { iRetryInterval = retryInterval.intValue(); }
          BigInteger retryNumber = (dec.deserializeInteger());
         if (null != retryNumber) { iRetryNumber = retryNumber.intValue(); }
          BigInteger resvStyle = (dec.deserializeInteger());
         if (null != resvStyle) { iResvStyle = resvStyle.intValue(); }
          BigInteger rrEnable = (dec.deserializeInteger());
         if (null != rrEnable) { iRrEnable = rrEnable.intValue(); }
          BigInteger operMask = (dec.deserializeInteger());
         if (null != operMask) { iOperMask = operMask.intValue(); }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited block: a header line, then one field per line indented by indent+2
     * spaces, with commas after all but the last. The closing brace is indented by indent and has
     * no trailing newline. With indent 0 on a new object the first field line reads '
     * iRecordRouteLabel = -1,'.
     */
    public void print(PrintStream os, int indent)
    {
        // The header gets no leading spaces because an enclosing print has already placed it after
        // a field label on the current line.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iRecordRouteLabel = ");
        os.print(iRecordRouteLabel);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iLoopDetectionEnable = ");
        os.print(iLoopDetectionEnable);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iSetupPriority = ");
        os.print(iSetupPriority);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iHoldPriority = ");
        os.print(iHoldPriority);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iRetryInterval = ");
        os.print(iRetryInterval);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iRetryNumber = ");
        os.print(iRetryNumber);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iResvStyle = ");
        os.print(iResvStyle);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iRrEnable = ");
        os.print(iRrEnable);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * print writes to an in-memory PrintStream, and close flushes it before the bytes become text
     * in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

        /**
         * The fields are public and callers read and set them directly. -1 is the value a field
         * holds before any assignment or decode.
         */
        public int iRecordRouteLabel = -1; 
        public int iLoopDetectionEnable = -1; 
        public int iSetupPriority = -1; 
        public int iHoldPriority = -1; 
        public int iRetryInterval = -1; 
        public int iRetryNumber = -1; 
        public int iResvStyle = -1; 
        public int iRrEnable = -1; 
        public int iOperMask = -1; 


}
