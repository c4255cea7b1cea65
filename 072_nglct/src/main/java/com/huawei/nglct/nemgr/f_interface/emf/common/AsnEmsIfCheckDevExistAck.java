/*
 * Holds a reply made of an integer return code followed by a nested sequence-of device entries,
 * and encodes, decodes and prints them in that order. The nested list is created with the object,
 * so deserialize fills the existing list rather than replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfCheckDevExistAck implements FStruct {
    
    public int iReturnCode;
    
    /**
     * Not null after construction; deserialize appends to it, so decoding into a reused instance
     * keeps earlier entries.
     */
    public AsnEmsIfCheckDevExistAckSeqOf oDevSet = new AsnEmsIfCheckDevExistAckSeqOf();
    
    public AsnEmsIfCheckDevExistAck() {
    }
    
    public AsnEmsIfCheckDevExistAck(AsnEmsIfCheckDevExistAck arg) {
        iReturnCode = arg.iReturnCode;
        // The list is rebuilt through its own copy constructor, which shares the element objects
        // with the source.
        this.oDevSet = new AsnEmsIfCheckDevExistAckSeqOf(arg.oDevSet);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(iReturnCode);
        
        // The list writes its own sequence-of inside this sequence, after the return code,
        // matching the order deserialize reads.
        oDevSet.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        
        iReturnCode = dec.deserializeIntegerAsInt();
        
        oDevSet.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfCheckDevExistAck --");
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iReturnCode = ");
        os.print(iReturnCode);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oDevSet = ");
        // The nested list prints its own header and braces, indented two more than this sequence.
        oDevSet.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
