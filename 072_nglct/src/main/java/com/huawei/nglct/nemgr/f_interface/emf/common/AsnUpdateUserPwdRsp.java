package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnUpdateUserPwdRsp.
 */
@Deprecated
public class AsnUpdateUserPwdRsp implements FStruct {
    
    /** The result. */
    public int result;
    
    /**
     * Instantiates a new asn update user pwd rsp.
     */
    public AsnUpdateUserPwdRsp() {
    }
    
    /**
     * Instantiates a new asn update user pwd rsp.
     *
     * @param arg the arg
     */
    public AsnUpdateUserPwdRsp(AsnUpdateUserPwdRsp arg) {
        this.result = arg.result;
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // The response holds one integer in a sequence; serialize and deserialize must keep the
        // same layout.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(this.result);
        enc.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence(); 
        // The decoded integer is read straight into result with no range check.
        this.result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        // Output opens with a header line, then the sequence body indented by indent+2 spaces; the
        // closing brace uses indent spaces.
        os.println("-- asn file name: AsnUpdateUserPwdRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result = ");
        os.print(this.result);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
