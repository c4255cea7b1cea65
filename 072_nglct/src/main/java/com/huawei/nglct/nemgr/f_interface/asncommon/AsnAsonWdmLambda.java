/*
 * Holds two integers, waveBand and waveNo, encodes them as a two-field sequence, decodes them back
 * in the same order, and prints them. AsnAsonTtp embeds it directly, so it is written and read
 * inline inside that record's sequence.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAsonWdmLambda implements FStruct
{
    public int waveBand;
    public int waveNo;

    public AsnAsonWdmLambda() {
    }

	public AsnAsonWdmLambda(AsnAsonWdmLambda o) {
		waveBand = o.waveBand;
		waveNo = o.waveNo;
	}

    /**
     * Opens a sequence, writes waveBand before waveNo, and closes the sequence with the number it
     * got back. deserialize must read the fields in exactly this order, or the two values come
     * back swapped.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(waveBand);
        enc.serializeInteger(waveNo);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        waveBand=dec.deserializeIntegerAsInt();
        waveNo=dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnAsonWdmLambda --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("waveBand = ");
        os.print(waveBand);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("waveNo = ");
        os.print(waveNo);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
