/*
 * Holds four int attributes encoded as a sequence in the fixed order autoLogoff, timeofLogoff,
 * timeofPwd, timeofUser, all mandatory. Unlike the same-named fields in AsnSetNeUserReq, there is
 * no -1 absent marker here: every value, including -1, is always written, read and printed.
 * deserialize must read the values in the same order serialize writes them, since no tags tell
 * them apart.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * TL1扩展属性
 * 
 */
@Deprecated
public class AsnTL1ExtendAttr implements FStruct {
    /**
     * These four fields start at 0 on a new instance, and that 0 is encoded as-is if the caller
     * never sets them.
     */
    public int autoLogoff;
    
    public int timeofLogoff;
    
    public int timeofPwd;
    
    public int timeofUser;

    
    public AsnTL1ExtendAttr() {}

    /**
     * A field-by-field value copy; there are no references to share.
     */
    public AsnTL1ExtendAttr( final AsnTL1ExtendAttr arg ) { 
        this.autoLogoff = arg.autoLogoff;
        this.timeofLogoff = arg.timeofLogoff;
        this.timeofPwd = arg.timeofPwd;
        this.timeofUser = arg.timeofUser;
    }

    public void serialize(final Encoder enc)
    throws FStruException {
        // The handle pairs with finishedBy below, which closes the sequence after the four
        // integers.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( autoLogoff );
        enc.serializeInteger( timeofLogoff );
        enc.serializeInteger( timeofPwd );
        enc.serializeInteger( timeofUser );
        enc.finishedBy( seq_nr );
    } // End of method serialize()

    public void deserialize(final Decoder dec)
    throws FStruException {
        // Reads the four integers in the order they were written; swapping two lines would
        // silently swap their values.
        int seq_nr = dec.deserializeSequence();
        autoLogoff = dec.deserializeIntegerAsInt();
        timeofLogoff = dec.deserializeIntegerAsInt();
        timeofPwd = dec.deserializeIntegerAsInt();
        timeofUser = dec.deserializeIntegerAsInt();
        dec.finishedBy( seq_nr );
    } // End of method deserialize()

    /**
     * Prints all four fields unconditionally, with a comma after every field but the last, then
     * the closing brace at indent spaces and no trailing newline.
     */
    public void print(final PrintStream os, final int indent) {
        os.println( "-- asn file name: AsnTL1ExtendAttr --" );
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "autoLogoff = " );
        os.print( autoLogoff );
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "timeofLogoff = " );
        os.print( timeofLogoff );
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "timeofPwd = " );
        os.print( timeofPwd );
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "timeofUser = " );
        os.print( timeofUser );
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    /**
     * Prints at indent 0.
     */
    public void print(final PrintStream os) {
        print( os, 0 );
    }
}
