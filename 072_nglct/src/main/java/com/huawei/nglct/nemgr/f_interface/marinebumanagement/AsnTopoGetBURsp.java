/*
 * Holds a response made of a result and a list of BU entries, written and read as one SEQUENCE
 * with result first and buList second. serialize and deserialize must both keep that order, since
 * it is the encoded layout. print passes indent + 2 to each member's own printer.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 下发BU到拓扑
 * 所属类别: msg
 */
@Deprecated
public class AsnTopoGetBURsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnMarineBUForTOPOList buList = new AsnMarineBUForTOPOList();
    
    public AsnTopoGetBURsp() {
    }

    /**
     * Uses the copy constructors of both member types, so the copy holds new member objects rather
     * than the originals.
     */
    public AsnTopoGetBURsp(AsnTopoGetBURsp arg) {
        result = new AsnSingleReturn(arg.result);
        buList = new AsnMarineBUForTOPOList(arg.buList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        buList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the member objects already created by the field initialisers, so no allocation
     * is needed here.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        buList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("buList = ");
        // The list prints its own braces. The line break after it ends the last field, so the
        // closing brace below lands on a new line.
        buList.print(os, indent+2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
        
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
