/*
 * Holds one wave-plan record of three byte strings and three integers, and converts it to and from
 * one sequence through the Encoder and Decoder. serialize and deserialize use the same field
 * order, so they must change together. print(os, indent) builds the text form, which the
 * one-argument print and toString reuse at indent zero. Unlike the other record types, the copy
 * constructor duplicates the byte arrays.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUWavePlan implements FStruct {

    /**
     * The first three fields are octet strings printed as text; the last three are integers.
     */
    public byte[] bandwidth;
    public byte[] centerFreq;
    public byte[] wavePlanName;
    public BigInteger bandWidthParm;
    public BigInteger waveChannelNum;
    public BigInteger lineId;

    public AsnMarineRUWavePlan () {
        /* Empty constructor */
    }

    /**
     * Copies the three byte arrays into fresh arrays, so later edits to arg's bytes do not reach
     * the copy; the BigIntegers are shared, which is enough since BigInteger is immutable. arg's
     * three arrays must be non-null because their lengths are read.
     */
    public AsnMarineRUWavePlan (AsnMarineRUWavePlan arg) {
        bandwidth = new byte[arg.bandwidth.length];
        System.arraycopy(arg.bandwidth, 0, this.bandwidth, 0, arg.bandwidth.length);
        centerFreq = new byte[arg.centerFreq.length];
        System.arraycopy(arg.centerFreq, 0, this.centerFreq, 0, arg.centerFreq.length);
        wavePlanName = new byte[arg.wavePlanName.length];
        System.arraycopy(arg.wavePlanName, 0, this.wavePlanName, 0, arg.wavePlanName.length);
        bandWidthParm = arg.bandWidthParm;
        waveChannelNum = arg.waveChannelNum;
        lineId = arg.lineId;
    }

    /**
     * Field order on the wire is bandwidth, centerFreq, wavePlanName, bandWidthParm,
     * waveChannelNum, lineId, all inside one sequence closed by finishedBy.
     */
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(bandwidth);
        enc.serializeOctetString(centerFreq);
        enc.serializeOctetString(wavePlanName);
        enc.serializeInteger(bandWidthParm);
        enc.serializeInteger(waveChannelNum);
        enc.serializeInteger(lineId);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the six fields in the order serialize wrote them, replacing any current values, then
     * closes the sequence opened as seq_nr.
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        bandwidth = dec.deserializeOctetString();
        centerFreq = dec.deserializeOctetString();
        wavePlanName = dec.deserializeOctetString();
        bandWidthParm = dec.deserializeInteger();
        waveChannelNum = dec.deserializeInteger();
        lineId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Null byte fields print just their label, but the three integer fields must be non-null since
     * toString is called on them. Each field line is indented by indent plus two, so with indent
     * 2, as inside a list printed at indent 0, the fields sit four spaces in and the closing brace
     * two spaces in.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("bandwidth = ");
        // The bytes are decoded with the platform default charset.
        if(bandwidth != null) {
            os.print(new String(bandwidth));
        }

        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("centerFreq = ");
        if(centerFreq != null) {
            os.print(new String(centerFreq));
        }

        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("wavePlanName = ");
        if(wavePlanName != null) {
            os.print(new String(wavePlanName));
        }

        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("bandWidthParm = ");
        os.print(bandWidthParm.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("waveChannelNum = ");
        os.print(waveChannelNum.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lineId = ");
        os.print(lineId.toString());
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Captures print output at indent zero in a buffer and decodes it with the platform default
     * charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream bao;
        PrintStream ps;

        bao = new ByteArrayOutputStream();
        ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
