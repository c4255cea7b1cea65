/*
 * A Vector of BigInteger MD IDs that is encoded as a SEQUENCE OF plain integers and printed one ID
 * per line. Unlike the other lists, the elements are bare values rather than records with their
 * own serialize and print methods.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * private class for internal use only
 * List of MD ID.
 */
@Deprecated
public class AsnMDIndexList extends Vector implements FStruct {
    public AsnMDIndexList() {
    }
    
    /**
     * Shares the BigInteger objects with arg. Because BigInteger is immutable, the two lists
     * cannot affect each other through their elements.
     */
    public AsnMDIndexList(AsnMDIndexList arg) {
        Enumeration e;
        e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((BigInteger)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // Each ID is written directly as an integer inside the SEQUENCE OF. For example, IDs 1, 5
        // and 9 are written as three integers in that order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            enc.serializeInteger((BigInteger)e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads integers until finishedBy reports the end of the SEQUENCE OF and appends each one
        // after any IDs already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            this.addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        // Prints each ID with toString at indent+2. IDs are separated by comma lines, and a plain
        // line end follows the last one.
        boolean nonePrinted = true; // For printing commas correctly
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print(((BigInteger)e.nextElement()).toString());
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        this.print(os,0);
    }
}
