package com.huawei.network.qasn.m_q_ne_syncstate;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Function for converting Java type <code>AsnUnSyncItem</code> to
 * its ASN1 type and vice versa.
 **/
public class AsnUnSyncItem implements FStruct {
    /** [changeable] <code>INTEGER cfgItem</code> */
    public java.math.BigInteger       cfgItem;
    /** [changeable] <code>INTEGER reason</code> */
    public java.math.BigInteger       reason;

    /**
     * Initializes object with default values.
     **/
    public AsnUnSyncItem() {
    }

    /**
     * Copies attributes from anObject.
     * @param anObject  object to copy attributes from.
     **/
    public AsnUnSyncItem(AsnUnSyncItem anObject) {
        // Both BigInteger fields are immutable, so sharing them between objects is harmless.
        cfgItem = anObject.cfgItem;
        reason  = anObject.reason;
    }

    /**
     * Encode the object.
     * @param enc   encoder to use.
     * @exception   net.quarania.fstru.FStruException  on encoding problems.
     **/
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Both fields have no default, so they must be set before encoding.
        enc.serializeInteger(cfgItem);
        enc.serializeInteger(reason);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the object.
     * @param dec   decoder to use.
     * @exception   net.quarania.fstru.FStruException  on decoding problems.
     **/
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Values are stored as decoded, with no null check, and the order must match serialize.
        cfgItem = dec.deserializeInteger();
        reason = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the contents of the object. <br>
     * This prints the object on the <code>os</code> stream in a human readable
     * form.
     * @param os    stream to print on.
     * @param indent    indent level (after each linefeed, indent spaces).
     **/
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("cfgItem = ");
        // Throws NullPointerException while cfgItem or reason is null, which also makes toString
        // fail.
        os.print(cfgItem.toString());
        os.println(',');
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("reason = ");
        os.print(reason.toString());
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Prints the contents of the object. <br>
     * This prints the object on the <code>os</code> stream in a human readable
     * form.
     * @param os    stream to print on.
     **/
    public void print(java.io.PrintStream os) {
        print( os, 0 );
    }

    /**
     * Return printable string of object. <br>
     * @return Printed object as string.
     **/
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
