package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnVLANList.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnVLANList extends Vector implements FStruct {

    /**
     * Instantiates a new asn eth ptn vlan list.
     */
    public AsnEthPtnVLANList() {
    }

    /**
     * Instantiates a new asn eth ptn vlan list.
     * 
     * @param arg Specifies the PTN vlan list object.
     */
    public AsnEthPtnVLANList(AsnEthPtnVLANList arg) {
        Enumeration e;
        for (e = arg.elements(); e.hasMoreElements();) {
            // BigIntegers are immutable, so sharing them makes this copy fully independent of the
            // source.
            addElement((BigInteger) e.nextElement());
        }
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Each entry is written as a bare integer, with no wrapping sequence per element.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Any element that is not a BigInteger causes a ClassCastException partway through
            // encoding.
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        BigInteger tmp;
        // Decoded integers are appended, so calling this on a list that already has entries keeps
        // them.
        for (; !dec.finishedBy(seq_of_nr);) {
            tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        int ii;
        Enumeration e;
        // Values are printed separated by commas and newlines; with two entries, the first line
        // gets the trailing comma and the second ends with a newline.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (e = elements(); e.hasMoreElements();) {

            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print(((BigInteger) e.nextElement()).toString());

            if (e.hasMoreElements() == false) {
                os.println();
            }

        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
