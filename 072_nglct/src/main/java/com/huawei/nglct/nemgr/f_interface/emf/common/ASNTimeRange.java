/*
 * Holds an optional start time and end time, each a nested AsniFMSDateTimeStrc. It encodes them as
 * a sequence in which each present bound is written under its own implicit tag: (2,0) for the
 * start and (2,1) for the end. Either bound may be null, and when both are null the sequence is
 * empty. deserialize mirrors this by allocating a fresh nested object for each bound the decoder
 * reports as present and letting that object decode itself.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class ASNTimeRange implements FStruct{

    //SYNTAX SEQUENCE
    public AsniFMSDateTimeStrc startTime = null;

    //SYNTAX SEQUENCE
    public AsniFMSDateTimeStrc endTime = null;

    public ASNTimeRange(){
        super();
    }

    /**
     * Nested values are copied with their own copy constructor; a null source field stays
     * null.
     */
    public ASNTimeRange(ASNTimeRange arg){
        this.startTime = arg.startTime == null ? null : new AsniFMSDateTimeStrc(arg.startTime);
        this.endTime = arg.endTime == null ? null : new AsniFMSDateTimeStrc(arg.endTime);
    }

    public void serialize(Encoder enc) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = enc.serializeSequence();

        // A null bound writes nothing, not even its tag.
        if(startTime != null){
            enc.setNextImplicit(Encoder.buildTag((byte)2,0));
            startTime.serialize(enc);
        }
        if(endTime != null){
            enc.setNextImplicit(Encoder.buildTag((byte)2,1));
            endTime.serialize(enc);
        }
        //end enum SEQUENCE
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = dec.deserializeSequence();
        // A new object is created only when the bound is present, so an absent bound keeps its
        // earlier value rather than being reset to null.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,0))){
            startTime = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag((byte)2,0));
            startTime.deserialize(dec);
        }

        if(!dec.isNextOptional(Decoder.buildTag((byte)2,1))){
            endTime = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag((byte)2,1));
            endTime.deserialize(dec);
        }
        //end enum SEQUENCE
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("-- asn file name: ASNTimeRange --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");

        // nonePrinted is cleared before the check, so the comma line after the start slot is
        // printed even when startTime is null.
        nonePrinted = false;
        if(startTime != null){
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("startTime = ");
            startTime.print(os, indent+2);
        }
        if(!nonePrinted)os.println(',');
        nonePrinted = false;
        if(endTime != null){
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("endTime = ");
            endTime.print(os, indent+2);
        }
        
        os.println();
        for(int ii=0; ii<indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){ print(os, 0); }
}
