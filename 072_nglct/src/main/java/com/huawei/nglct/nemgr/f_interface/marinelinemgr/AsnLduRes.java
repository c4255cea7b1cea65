/*
 * Holds one port index and five integer values as a record, converts it to and from an encoded
 * sequence through the FStruct encoder and decoder, and prints it as text. serialize and
 * deserialize visit the same six members in the same order inside one sequence, so a change to one
 * must be made in the other too, or decoding falls out of step. The default constructor creates
 * the port index so that deserialize can fill it in place. The integers stay null until they are
 * decoded or assigned.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLduRes implements FStruct {
    // Fields
    public AsnPortIndex lduPortIndex;
    public BigInteger loadingWaveBand;
    public BigInteger loadingWaveIndex;
    public BigInteger loadingWave2Index;
    public BigInteger loadingWave3Index;
    public BigInteger loadingWave4Index;

    // Constructors
    public AsnLduRes() {
        lduPortIndex = new AsnPortIndex();
    }
    /**
     * The copy gets its own port index object, while the five integers are shared references.
     * Sharing them cannot carry later changes across, because BigInteger is immutable.
     */
    public AsnLduRes(AsnLduRes arg) {
        lduPortIndex = new AsnPortIndex(arg.lduPortIndex);
        loadingWaveBand = arg.loadingWaveBand;
        loadingWaveIndex = arg.loadingWaveIndex;
        loadingWave2Index = arg.loadingWave2Index;
        loadingWave3Index = arg.loadingWave3Index;
        loadingWave4Index = arg.loadingWave4Index;
    }
    
    // Operations
    public void serialize(Encoder enc) throws FStruException{
        // The number returned here marks the open sequence and must be passed back to finishedBy
        // after the last member to close it.
        int seq_nr = enc.serializeSequence();
        lduPortIndex.serialize(enc);
        enc.serializeInteger(loadingWaveBand);
        enc.serializeInteger(loadingWaveIndex);
        enc.serializeInteger(loadingWave2Index);
        enc.serializeInteger(loadingWave3Index);
        enc.serializeInteger(loadingWave4Index);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        lduPortIndex.deserialize(dec);
        loadingWaveBand = dec.deserializeInteger();
        loadingWaveIndex = dec.deserializeInteger();
        loadingWave2Index = dec.deserializeInteger();
        loadingWave3Index = dec.deserializeInteger();
        loadingWave4Index = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * All five integers must be non-null here, because each is printed through toString. Nested
     * members are printed with indent+2, so at indent 0 the fields sit two spaces in and the port
     * index's own fields sit four spaces in.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lduPortIndex = ");
        lduPortIndex.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("loadingWaveBand = ");
        os.print(loadingWaveBand.toString());
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("loadingWaveIndex = ");
        os.print(loadingWaveIndex.toString());
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("loadingWave2Index = ");
        os.print(loadingWave2Index.toString());
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("loadingWave3Index = ");
        os.print(loadingWave3Index.toString());
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("loadingWave4Index = ");
        os.print(loadingWave4Index.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) { os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) { print(os,0); }
}
