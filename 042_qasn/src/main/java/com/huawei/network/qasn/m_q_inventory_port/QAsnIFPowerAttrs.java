/*
 * Holds transmit and receive values as octet strings, plus two integer status fields, and converts
 * them to and from an FStruct sequence. Fields are written and read in a fixed positional order.
 * The one optional element, powRecv, sits between actTxPow and actRxPow and is marked by an
 * implicit tag built from (2, 0), so the reader can tell whether the fourth element is powRecv or
 * actRxPow. print lists the fields in the same order and omits powRecv when it is null, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIFPowerAttrs
    implements FStruct
{
    public byte[]                     txPow;
    public byte[]                     txPowRange;
    public byte[]                     actTxPow;
    /**
     * The only optional field; null means absent, and it is encoded only when non-null.
     */
    public byte[]                     powRecv      = null;
    public byte[]                     actRxPow;
    /**
     * Both status fields start at -1 and keep their current value when the decoder yields no
     * integer.
     */
    public int                        txStatus     = -1;
    public int                        actTxStatus  = -1;

    public QAsnIFPowerAttrs()
    {
    }

    /**
     * All arrays except powRecv must be non-null in arg, because their lengths are read directly;
     * powRecv is copied only when present, and each copy gets its own array.
     */
    public QAsnIFPowerAttrs(final QAsnIFPowerAttrs arg)
    {
        txPow = new byte[arg.txPow.length];
        System.arraycopy(arg.txPow,0,this.txPow,0,arg.txPow.length);
        txPowRange = new byte[arg.txPowRange.length];
        System.arraycopy(arg.txPowRange,0,this.txPowRange,0,arg.txPowRange.length);
        actTxPow = new byte[arg.actTxPow.length];
        System.arraycopy(arg.actTxPow,0,this.actTxPow,0,arg.actTxPow.length);
        if (arg.powRecv != null)
        {   this.powRecv = new byte[arg.powRecv.length];
            System.arraycopy(arg.powRecv,0,this.powRecv,0,arg.powRecv.length);
        }
        actRxPow = new byte[arg.actRxPow.length];
        System.arraycopy(arg.actRxPow,0,this.actRxPow,0,arg.actRxPow.length);
        this.txStatus = arg.txStatus;
        this.actTxStatus = arg.actTxStatus;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(txPow);
        enc.serializeOctetString(txPowRange);
        enc.serializeOctetString(actTxPow);
        // The implicit tag is what separates powRecv from the untagged actRxPow that follows. For
        // example, with powRecv null the fourth element written is actRxPow.
        if(this.powRecv != null)
        {
        enc.setNextImplicit(Encoder.buildTag(2,
                               0));
        enc.serializeOctetString(powRecv);
        }
        enc.serializeOctetString(actRxPow);
        enc.serializeInteger(BigInteger.valueOf(this.txStatus));
        enc.serializeInteger(BigInteger.valueOf(this.actTxStatus));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        txPow = dec.deserializeOctetString();
        txPowRange = dec.deserializeOctetString();
        actTxPow = dec.deserializeOctetString();
        // powRecv is read only when isNextOptional reports false for (2, 0); otherwise it is left
        // as it was before the call.
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               0)))
        {
        dec.setNextImplicit(Decoder.buildTag(2,
                               0));
        powRecv = dec.deserializeOctetString();
        }
        actRxPow = dec.deserializeOctetString();
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
          this.txStatus = value.intValue();
        }
        // The same local is reused for the second status integer, which follows txStatus in the
        // stream.
        value = dec.deserializeInteger();
        if (null != value) {
          this.actTxStatus = value.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * powRecv's line appears only when it is non-null. Each line ends with a comma except
     * actTxStatus, after which the closing brace is indented by indent.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("txPow = ");
        os.print(FStruFormat.convertToString(txPow));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("txPowRange = ");
        os.print(FStruFormat.convertToString(txPowRange));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("actTxPow = ");
        os.print(FStruFormat.convertToString(actTxPow));
        os.println(',');
        if (powRecv != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("powRecv = ");
        os.print(FStruFormat.convertToString(powRecv));
        os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("actRxPow = ");
        os.print(FStruFormat.convertToString(actRxPow));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("txStatus = ");
        os.print(txStatus);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("actTxStatus = ");
        os.print(actTxStatus);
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
