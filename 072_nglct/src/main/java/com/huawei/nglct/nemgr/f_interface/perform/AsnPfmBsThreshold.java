/*
 * Holds an integer event field and four optional byte-array thresholds and encodes them as a
 * SEQUENCE in which a null array means the field is left out. Each present array is written with
 * an implicit tag from buildTag(2, n), where n is 1, 2, 4 and 5 in field order. deserialize probes
 * those same tags in the same order to decide which fields to read. Copying, encoding and printing
 * all treat null as absent, so null must remain the marker for a missing threshold.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmBsThreshold implements FStruct
{
    public int evtID;
    /**
     * Optional: null keeps this threshold out of the encoding, and the printout leaves out its
     * name and value.
     */
    public byte[] thr15mLow;
    public byte[] thr15mHigh;
    public byte[] thr24h;
    public byte[] thrCSES;
    /**
     * Starting every optional field at null means a field the decoder finds absent is still null
     * after deserialize.
     */
    public AsnPfmBsThreshold()
    {
        thr15mLow = null;
        thr15mHigh = null;
        thr24h = null;
        thrCSES = null;
    }

    /**
     * Each present array is copied into a new one, so the copy and arg never share a threshold
     * buffer, and absent ones stay null.
     */
    public AsnPfmBsThreshold(AsnPfmBsThreshold arg)
    {
        thr15mLow = null;
        thr15mHigh = null;
        thr24h = null;
        thrCSES = null;
        evtID = arg.evtID;
        // optional fields may be absent in the source
        if(arg.thr15mLow != null)
        {
            thr15mLow = new byte[arg.thr15mLow.length];
            System.arraycopy(arg.thr15mLow, 0, thr15mLow, 0, arg.thr15mLow.length);
        }
        if(arg.thr15mHigh != null)
        {
            thr15mHigh = new byte[arg.thr15mHigh.length];
            System.arraycopy(arg.thr15mHigh, 0, thr15mHigh, 0, arg.thr15mHigh.length);
        }
        if(arg.thr24h != null)
        {
            thr24h = new byte[arg.thr24h.length];
            System.arraycopy(arg.thr24h, 0, thr24h, 0, arg.thr24h.length);
        }
        if(arg.thrCSES != null)
        {
            thrCSES = new byte[arg.thrCSES.length];
            System.arraycopy(arg.thrCSES, 0, thrCSES, 0, arg.thrCSES.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // evtID is mandatory and is always written first, ahead of every optional field, which is
        // the order deserialize expects.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(evtID);
        if(thr15mLow != null)
        {
            // The implicit tag is set right before the value it applies to, and the numbers used
            // here must match the ones probed in deserialize for the value to come back into the
            // same member.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(thr15mLow);
        }
        if(thr15mHigh != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(thr15mHigh);
        }
        if(thr24h != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(thr24h);
        }
        if(thrCSES != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(thrCSES);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        evtID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true the read is skipped and the field keeps its previous
        // value, which is null on a fresh object; the checks follow the order the fields were
        // written.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            thr15mLow = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            thr15mHigh = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            thr24h = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            thrCSES = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsThreshold --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("evtID = ");
        os.print(evtID);
        os.println(',');
        // An absent field's name and value are left out, but the comma and line break after its
        // slot are printed either way.
        if(thr15mLow != null)
        {
            for(int ii = 0;ii < indent + 2;ii++)
                os.print(' ');

            os.print("thr15mLow = ");
            try
            {
                (new FormatedOutputStream(os)).write(thr15mLow);
            }
            catch(IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if(thr15mHigh != null)
        {
            for(int ii = 0;ii < indent + 2;ii++)
                os.print(' ');

            os.print("thr15mHigh = ");
            try
            {
                (new FormatedOutputStream(os)).write(thr15mHigh);
            }
            catch(IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if(thr24h != null)
        {
            for(int ii = 0;ii < indent + 2;ii++)
                os.print(' ');

            os.print("thr24h = ");
            try
            {
                (new FormatedOutputStream(os)).write(thr24h);
            }
            catch(IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if(thrCSES != null)
        {
            for(int ii = 0;ii < indent + 2;ii++)
                os.print(' ');

            os.print("thrCSES = ");
            try
            {
                (new FormatedOutputStream(os)).write(thrCSES);
            }
            catch(IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The last slot gets a plain line break, so the closing brace starts on its own line at
        // the caller's indent.
        os.println();
        for(int ii = 0;ii < indent;ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
