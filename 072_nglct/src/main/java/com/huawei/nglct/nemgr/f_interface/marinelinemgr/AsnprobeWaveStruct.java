/*
 * Holds a two-integer record, probeWaveBand then probeWaveIndex, and moves it to and from an
 * Encoder or Decoder as one sequence. serialize and deserialize walk the fields in the same order,
 * so that order is the wire layout, and print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
*功能描述:  <探测波长结构体>
*/
public class AsnprobeWaveStruct implements FStruct
{
    public BigInteger probeWaveBand;
    public BigInteger probeWaveIndex;
    public AsnprobeWaveStruct()
    {
    }

    public AsnprobeWaveStruct(AsnprobeWaveStruct arg)
    {
        probeWaveBand = arg.probeWaveBand;
        probeWaveIndex = arg.probeWaveIndex;
    }

    /**
     * Opens a sequence, writes both integers, then closes it with the handle that
     * serializeSequence returned; swapping the two integer calls would change the layout that
     * deserialize expects.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(probeWaveBand);
        enc.serializeInteger(probeWaveIndex);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        probeWaveBand = dec.deserializeInteger();
        probeWaveIndex = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on both fields, so both must be set; with indent 2, each field line starts
     * after 4 spaces, the brace after 2, and no newline follows the brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("probeWaveBand = ");
        os.print(probeWaveBand.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("probeWaveIndex = ");
        os.print(probeWaveIndex.toString());
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
