/*
 * Holds a delete-EndCable response whose only content is an AsnSingleReturn, and moves it to and
 * from an fstru Encoder/Decoder as a one-element SEQUENCE. serialize and deserialize open the
 * sequence, delegate to result, and then close it with the handle that opening returned. print
 * writes an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Marine cable e2e delete EndCable response
 */
@Deprecated
public class AsnMarineDeleteEndCableRsp implements FStruct {

    public AsnSingleReturn result;

    /**
     * Starts with a fresh AsnSingleReturn so that deserialize can fill it in place.
     */
    public AsnMarineDeleteEndCableRsp(){
        result = new AsnSingleReturn();
    }

    /**
     * Copies through AsnSingleReturn's own copy constructor, so arg.result must be non-null.
     */
    public AsnMarineDeleteEndCableRsp(AsnMarineDeleteEndCableRsp arg){
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){  
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result = "); result.print(os, indent + 2); os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){  
        print(os, 0);
    }

};
