/*
 * Holds one slice record (an int sliceID, an octet-string name and a nested AsnSingleReturn
 * errCode) and converts it to and from the fstru wire form. serialize and deserialize walk the
 * three fields in the same order inside one sequence, so a change to the order in one method must
 * be mirrored in the other. print renders an indented text form, which toString captures into a
 * string.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.slice;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnPTNSliceInfo implements FStruct {
    public int sliceID;
    public byte[] name;
    public AsnSingleReturn errCode = new AsnSingleReturn();
    
    // Java-Constructors
    
    public AsnPTNSliceInfo() {}; // Empty Constructor for Deserialization
    
    public AsnPTNSliceInfo(AsnPTNSliceInfo arg) {
        sliceID = arg.sliceID;
        // The copy gets its own byte array of the same length, so later edits to either name leave
        // the other untouched; arg.name must not be null here.
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        
        errCode = new AsnSingleReturn(arg.errCode);
    }
    
    // Serialization & Deserialization-Methods
    
    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence returns a number for the open sequence, and passing that number back
        // to finishedBy closes it after the three fields.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(sliceID);
        enc.serializeOctetString(name);
        errCode.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        
        sliceID = dec.deserializeIntegerAsInt();
        name = dec.deserializeOctetString();
        errCode.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }
    
    // printing
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
        os.print("sliceID = "); os.print(sliceID); os.println(',');
        { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
        os.print("name = "); os.println(',');
        { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
        os.print("errCode = "); errCode.print(os, indent + 2); os.println();
        { for (int ii = 0; ii < indent; ii++) os.print(' '); }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    // Overridden Object Methods
    
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it into baos before the bytes are turned into a string
        // with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
