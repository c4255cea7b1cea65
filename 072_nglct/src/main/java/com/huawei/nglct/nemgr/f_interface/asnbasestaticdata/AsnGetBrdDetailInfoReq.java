/*
 * Wraps a single int, brdType, as a one-field SEQUENCE message, with copy, encode, decode and
 * text-print support.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetBrdDetailInfoReq
    implements FStruct
{

    public AsnGetBrdDetailInfoReq()
        {}

    public AsnGetBrdDetailInfoReq(AsnGetBrdDetailInfoReq _arg)
    {
        brdType = _arg.brdType;
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        // The number from serializeSequence is handed back to finishedBy, which pairs the end of
        // this sequence with its start.
        int _seq_nr = _enc.serializeSequence();
        _enc.serializeInteger(brdType);
        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        int _seq_nr = _dec.deserializeSequence();
        brdType = _dec.deserializeIntegerAsInt();
        _dec.finishedBy(_seq_nr);
    }

    /**
     * With ind 4 and brdType 7, this prints the two header lines, then six spaces and "brdType =
     * 7" with a newline, then four spaces and "}" with no newline after it.
     */
    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnGetBrdDetailInfoReq --");
        _os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < ind + 2; ii++)
            _os.print(' ');
        _os.print("brdType = ");
        _os.print(brdType);
        _os.println();
        for(int ii = 0; ii < ind; ii++)
            _os.print(' ');
        _os.print('}');
    }

    public void print(PrintStream _os)
    {
        print(_os, 0);
    }

    public int brdType;
}
