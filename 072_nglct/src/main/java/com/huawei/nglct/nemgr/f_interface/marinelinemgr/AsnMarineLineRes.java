/*
 * Holds one record keyed by an integer ID: a list of AsnLmuRes records, two port index lists, a
 * boolean flag and three optional lists (AsnPluResList, AsnLduResList and a third port index
 * list). It can encode, decode and print that record. The mandatory members are written and read
 * in a fixed order inside one sequence. Each optional list follows only when it is non-null,
 * behind an implicit tag 0, 1 or 2, and is decoded only when that tag comes next. The default
 * constructor creates the three mandatory lists in advance, because deserialize fills them in
 * place, while the optional lists are created only on decode.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndexList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMarineLineRes implements FStruct {
    // Fields
    public BigInteger neID;
    public AsnLmuResList lmuResLst;
    public AsnPortIndexList lasResLst;
    public AsnPortIndexList lmiResLst;
    public boolean isR3;
    public AsnPluResList pluResLst;
    public AsnLduResList lduResLst;
    public AsnPortIndexList rauResLst;

    // Constructors
    public AsnMarineLineRes() {
        lmuResLst = new AsnLmuResList();
        lasResLst = new AsnPortIndexList();
        lmiResLst = new AsnPortIndexList();
        pluResLst = null;
        lduResLst = null;
        rauResLst = null;
    }
    /**
     * lmuResLst becomes a new list holding the same AsnLmuRes objects as arg's list. neID is a
     * shared reference to an immutable BigInteger, and isR3 is copied by value.
     */
    public AsnMarineLineRes(AsnMarineLineRes arg) {
        neID = arg.neID;
        lmuResLst = new AsnLmuResList(arg.lmuResLst);
        lasResLst = new AsnPortIndexList(arg.lasResLst);              
        lmiResLst = new AsnPortIndexList(arg.lmiResLst);
        isR3 = arg.isR3;
        // optional fields: copy only when present
        pluResLst = arg.pluResLst != null ? new AsnPluResList(arg.pluResLst) : null;
        lduResLst = arg.lduResLst != null ? new AsnLduResList(arg.lduResLst) : null;
        rauResLst = arg.rauResLst != null ? new AsnPortIndexList(arg.rauResLst) : null;
    }
    
    // Operations
    public void serialize(Encoder enc) throws FStruException {
        // The order here, mandatory members first and then tags 0, 1 and 2, must match deserialize
        // exactly, because both walk the members in sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        lmuResLst.serialize(enc);
        lasResLst.serialize(enc);
        lmiResLst.serialize(enc);
        enc.serializeBoolean(isR3);
        if(pluResLst != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            pluResLst.serialize(enc);
        }
        if(lduResLst != null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            lduResLst.serialize(enc);
        }
        if(rauResLst != null){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            rauResLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        // lmuResLst appends to whatever it already holds, so decoding into a reused instance adds
        // these elements to those from earlier decodes.
        lmuResLst.deserialize(dec);
        lasResLst.deserialize(dec);
        lmiResLst.deserialize(dec);
        isR3 = dec.deserializeBoolean();
        // Each optional list is allocated only when its tag is found. A field absent from the
        // input therefore keeps its prior value, which is null for a freshly built instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            pluResLst = new AsnPluResList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pluResLst.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            lduResLst = new AsnLduResList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lduResLst.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            rauResLst = new AsnPortIndexList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            rauResLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * neID must be non-null, because it is printed through toString. Each nested list is printed
     * at indent+2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lmuResLst = ");
        lmuResLst.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lasResLst = ");
        lasResLst.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lmiResLst = ");
        lmiResLst.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
        os.print("isR3 = ");
        os.print(isR3);
        os.println(',');
        if (pluResLst != null)
        {
            
            for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
            os.print("pluResLst = ");
            pluResLst.print(os, indent+2);
        }
        os.println(',');
        if (lduResLst != null)
        {
            
            for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
            os.print("lduResLst = ");
            lduResLst.print(os, indent+2);
        }
        os.println(',');
        if (rauResLst != null)
        {
            
            for (int ii=0; ii < indent+2; ii++) { os.print(' '); }
            os.print("rauResLst = ");
            rauResLst.print(os, indent+2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) { os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) { print(os,0); }
}
