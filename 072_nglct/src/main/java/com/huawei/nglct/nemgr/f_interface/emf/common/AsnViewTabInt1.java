package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnViewTabInt1.
 */
@Deprecated
public class AsnViewTabInt1 implements FStruct {
    
    /** The Constant IGENERAL. */
    public final static int IGENERAL = 0;
    
    /** The Constant IOVERLAP. */
    public final static int IOVERLAP = 1;
    
    /** The Constant IFILTER. */
    public final static int IFILTER = 2;
    
    
    /** The value. */
    public int value;
    
    /**
     * Instantiates a new asn view tab int1.
     */
    public AsnViewTabInt1() {
    }
    
    /**
     * Instantiates a new asn view tab int1.
     *
     * @param arg1 the arg1
     */
    public AsnViewTabInt1(int arg1) {
        this.value = arg1;
    }
    
    /**
     * Instantiates a new asn view tab int1.
     *
     * @param arg the arg
     */
    public AsnViewTabInt1(AsnViewTabInt1 arg) {
        this.value = arg.value;
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // Written as a bare integer inside the enclosing sequence, with no wrapper of its own.
        enc.serializeInteger(this.value);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads any int; nothing limits it to IGENERAL, IOVERLAP or IFILTER (0 to 2).
        this.value = dec.deserializeIntegerAsInt();
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        // indent is not used; the value follows a header line rather than the label.
        os.println("-- asn file name: AsnViewTabInt1 --");
        os.print(this.value);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
