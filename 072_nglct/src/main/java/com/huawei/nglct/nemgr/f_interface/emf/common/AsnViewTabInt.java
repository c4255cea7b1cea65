package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnViewTabInt.
 */
@Deprecated
public class AsnViewTabInt implements FStruct {
    
    /** The Constant ISTATIC. */
    public final static int ISTATIC = 0;
    
    /** The Constant IDYNAMIC. */
    public final static int IDYNAMIC = 1;
    
    
    /** The value. */
    public int value;
    
    /**
     * Instantiates a new asn view tab int.
     */
    public AsnViewTabInt() {
    }
    
    /**
     * Instantiates a new asn view tab int.
     *
     * @param arg1 the arg1
     */
    public AsnViewTabInt(int arg1) {
        this.value = arg1;
    }
    
    /**
     * Instantiates a new asn view tab int.
     *
     * @param arg the arg
     */
    public AsnViewTabInt(AsnViewTabInt arg) {
        this.value = arg.value;
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // Writes the bare integer without a sequence wrapper, so the enclosing sequence takes it
        // as one field in place.
        enc.serializeInteger(this.value);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads one integer with no check that it is ISTATIC or IDYNAMIC; any int is kept.
        this.value = dec.deserializeIntegerAsInt();
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        // The header line is printed before the value, so the value goes on its own line after the
        // label; indent is not used.
        os.println("-- asn file name: AsnViewTabInt --");
        os.print(this.value);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
