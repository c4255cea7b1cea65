/*
 * One MA slot record: three integer indexes followed by a slot list. It is converted to and from a
 * SEQUENCE through the Encoder and Decoder and printed as indented text. The copy constructor
 * shares the immutable BigInteger values and copies the slot list through that list's own copy
 * constructor.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnOamSlotInfoList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * private class for internal use only
 * The object class for MA.
 */
@Deprecated
public class AsnMASlotInfo implements FStruct {
    
    public BigInteger mdIndex;
    
    public BigInteger maIndex;
    
    public BigInteger serviceIndex;
    
    public AsnOamSlotInfoList maSlotList = new AsnOamSlotInfoList();
    
    public AsnMASlotInfo () {
    }
    
    public AsnMASlotInfo (AsnMASlotInfo arg) {
        mdIndex = arg.mdIndex;
        maIndex = arg.maIndex;
        serviceIndex = arg.serviceIndex;
        maSlotList = new AsnOamSlotInfoList(arg.maSlotList);
    }
    
    /**
     * Writes the three indexes and then the nested slot list inside one SEQUENCE. deserialize
     * reads them in the same order, so the two methods must be changed together.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(mdIndex);
        enc.serializeInteger(maIndex);
        enc.serializeInteger(serviceIndex);
        maSlotList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * maSlotList decodes into the list object already held in the field, which starts empty on a
     * new instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        mdIndex = dec.deserializeInteger();
        maIndex = dec.deserializeInteger();
        serviceIndex = dec.deserializeInteger();
        maSlotList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints each field at indent+2 and passes indent+2 to the slot list as its own base. The
     * indexes are printed with toString, so all three must be set. The last field is followed by a
     * plain line end, with no comma, before the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("mdIndex = ");
        os.print(this.mdIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("maIndex = ");
        os.print(this.maIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("serviceIndex = ");
        os.print(this.serviceIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("maSlotList = ");
        this.maSlotList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        this.print(os,0);
    }
}
