/*
 * Carries one channel-plan result, made of two octet strings and three integers, and converts it
 * to and from the fstru encoding by hand. serialize and deserialize handle the five fields in the
 * same fixed order inside one sequence, so the two methods must change together. print renders the
 * same fields as indented text, and toString captures that text as a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 波道规划结果
 *
 * 
 */
public class AsnMarineBUWavePlan implements FStruct {

    public byte[] bandwidth = null;

    public byte[] centerFreq = null;

    public BigInteger bandWidthParm = null;

    public BigInteger waveChannelNum = null;

    public BigInteger fiberLineId = null;

    public AsnMarineBUWavePlan()
    {
    }

    /**
     * The copy gets its own byte arrays. The BigInteger values are shared, but BigInteger is
     * immutable, so neither object can change the other's values. Both arrays of original must be
     * non-null, because their length is read.
     */
    public AsnMarineBUWavePlan(AsnMarineBUWavePlan original)
    {
        this.bandwidth = new byte[original.bandwidth.length];
        System.arraycopy(original.bandwidth, 0, this.bandwidth, 0, original.bandwidth.length);
        this.centerFreq = new byte[original.centerFreq.length];
        System.arraycopy(original.centerFreq, 0, this.centerFreq, 0, original.centerFreq.length);
        this.bandWidthParm = original.bandWidthParm;
        this.waveChannelNum = original.waveChannelNum;
        this.fiberLineId = original.fiberLineId;
    }

    /**
     * The field order here must match deserialize exactly, since values are read back in write
     * order with no field names. The number returned when the sequence opens is passed to
     * finishedBy to close that same sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeOctetString(bandwidth);
        enc.serializeOctetString(centerFreq);
        enc.serializeInteger(bandWidthParm);
        enc.serializeInteger(waveChannelNum);
        enc.serializeInteger(fiberLineId);
        enc.finishedBy(seq_nr);
    }

    /**
     * Replaces all five fields, in the order serialize wrote them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        bandwidth = dec.deserializeOctetString();
        centerFreq = dec.deserializeOctetString();
        bandWidthParm = dec.deserializeInteger();
        waveChannelNum = dec.deserializeInteger();
        fiberLineId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening line gets no indent, because the caller positions it. With indent 2, each field
     * line gets 4 leading spaces and the closing brace gets 2. No line break follows the brace.
     */
    public void print(PrintStream os, int indent)  {
        os.println("{ -- SEQUENCE --");

        /* bandwidth */
        int ii;
        for (ii=0; ii < (indent+2); ++ii) os.print(' ');
        os.print("bandwidth = ");
        // A null array prints as an empty value. Otherwise the bytes are decoded with the platform
        // default charset.
        if (this.bandwidth != null)
            os.print(new String(this.bandwidth));
        os.println(',');

        /* centerFreq */
        for (ii=0; ii < (indent+2); ++ii) os.print(' ');
        os.print("centerFreq = ");
        if (this.centerFreq != null)
            os.print(new String(this.centerFreq));
        os.println(',');

        /* bandWidthParm */
        for (ii=0; ii < (indent+2); ++ii) os.print(' ');
        os.print("bandWidthParm = ");
        // Unlike the byte arrays, the integer fields are printed without a null check, so they
        // must be set before printing.
        os.print(this.bandWidthParm.toString());
        os.println(',');

        /* waveChannelNum */
        for (ii=0; ii < (indent+2); ++ii) os.print(' ');
        os.print("waveChannelNum = ");
        os.print(this.waveChannelNum.toString());
        os.println(',');

        /* fiberLineId */
        for (ii=0; ii < (indent+2); ++ii) os.print(' ');
        os.print("fiberLineId = ");
        os.print(this.fiberLineId.toString());
        os.println();

        for (ii=0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Collects the output of print in memory and returns it decoded with the default charset.
        ByteArrayOutputStream bao=new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);

        return bao.toString();
    }

}
