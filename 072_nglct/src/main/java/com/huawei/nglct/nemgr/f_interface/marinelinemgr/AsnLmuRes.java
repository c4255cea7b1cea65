/*
 * Holds a port index, a slot integer and three optional members (a probe wave list and two
 * integers), converts them to and from an encoded sequence, and prints them as text. The first two
 * members are always written and read. Each optional member is written only when it is non-null,
 * behind its own implicit tag numbered 0, 1 or 2, and is read back only when the decoder finds
 * that tag next. The tag numbers and the member order must stay identical in serialize and
 * deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLmuRes
    implements FStruct {
    // Fields
    public AsnPortIndex lmuPortIndex;
    public BigInteger lasSlotID;
    public AsnprobeWaveList probeWaveLst;
    public BigInteger loadingWaveBand;
    public BigInteger loadingWaveIndex;

    // Constructor
    public AsnLmuRes() {
        lmuPortIndex = new AsnPortIndex();
        probeWaveLst = null;
        loadingWaveBand = null;
        loadingWaveIndex = null;
    }
    /**
     * The probe list is rebuilt through its copy constructor when present and otherwise stays
     * null. The integers are shared references to immutable BigIntegers.
     */
    public AsnLmuRes(AsnLmuRes arg) {
        lmuPortIndex = new AsnPortIndex(arg.lmuPortIndex);
        lasSlotID = arg.lasSlotID;
        // optional field: copy only when present
        probeWaveLst = arg.probeWaveLst != null ? new AsnprobeWaveList(arg.probeWaveLst) : null;
        loadingWaveBand = arg.loadingWaveBand;
        loadingWaveIndex = arg.loadingWaveIndex;
    }
    
    // Operations
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lmuPortIndex.serialize(enc);
        enc.serializeInteger(lasSlotID);
        // A null member is left out of the encoding, and that absence is what deserialize detects
        // through isNextOptional.
        if(probeWaveLst!=null){
            // Here and in deserialize, setNextImplicit is called directly before the member it
            // tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            probeWaveLst.serialize(enc);
        }
        if(loadingWaveBand!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(loadingWaveBand);
        }
        if(loadingWaveIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(loadingWaveIndex);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        lmuPortIndex.deserialize(dec);
        lasSlotID = dec.deserializeInteger();
        // The list object is created only after the tag check, so an absent list leaves
        // probeWaveLst null rather than an empty list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            probeWaveLst = new AsnprobeWaveList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            probeWaveLst.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            loadingWaveBand = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            loadingWaveIndex = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lmuPortIndex = ");
        lmuPortIndex.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lasSlotID = ");
        os.print(lasSlotID.toString());
        os.println(',');
        // Only the non-null optional members are printed. lasSlotID must be set, because it is
        // printed through toString without a check.
        if (probeWaveLst != null)
        {
            
            for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
            os.print("probeWaveLst = ");
            probeWaveLst.print(os, indent+2);
        }
        os.println(',');
        if (loadingWaveBand != null)
        {
            
            for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
            os.print("loadingWaveBand = ");
            os.print(loadingWaveBand.toString());
        }
        os.println(',');
        if (loadingWaveIndex != null)
        {
            for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
            os.print("loadingWaveIndex = ");
            os.print(loadingWaveIndex.toString());
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) { os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) { print(os,0); }
}
