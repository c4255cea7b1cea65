/*
 * Wraps a single AsnSingleReturn result in an fstru SEQUENCE so it can be encoded and read back as
 * a one-field message, and prints it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnChangeShelfConONERsp implements FStruct {
    
    /**
     * result - 处理结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    //Constructor
    public AsnChangeShelfConONERsp() {
    }
    
    //Copy-Constructor
    public AsnChangeShelfConONERsp(AsnChangeShelfConONERsp arg) {
        // Copies result through AsnSingleReturn's copy constructor, so the new object does not
        // share it with arg.
        result = new AsnSingleReturn(arg.result);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The whole encoding is the SEQUENCE opened above holding only the result; deserialize
        // reads it back in the same shape.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnChangeShelfConONERsp --");
        os.println("{ -- SEQUENCE --");
        // result
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("result = ");
        // The nested value is printed at indent + 2, so with the default indent 0 it sits one
        // level in and the closing brace lands at column 0.
        result.print(os, indent + 2);
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        ;
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
