package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * Class AsnGetLicenseVersionRspSeqOf
 *
 */
public class AsnGetLicenseVersionRspSeqOf extends Vector implements FStruct {

    /**
     * Class Constructor.
     */
    public AsnGetLicenseVersionRspSeqOf() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetLicenseVersionRspSeqOf type parameter.
     */
    public AsnGetLicenseVersionRspSeqOf(final AsnGetLicenseVersionRspSeqOf arg) {
        // Shallow copy: the new list holds the same AsnGetLicenseVersionInfo objects as arg, not
        // copies of them; a non-matching element throws ClassCastException.
        for (Enumeration e=arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnGetLicenseVersionInfo)e.nextElement());
        }
    }

    /**
     * Serialize.
     * @param enc serialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Every element must be an AsnGetLicenseVersionInfo or the cast below throws; an empty
        // list still writes an empty sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=this.elements(); e.hasMoreElements();) {
            ((AsnGetLicenseVersionInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize.
     * @param dec deserialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the sequence-of is finished, so an empty
        // encoding gives an empty list. Elements are appended to any existing contents; the list
        // is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnGetLicenseVersionInfo tmp = new AsnGetLicenseVersionInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     * @param indent a int type parameter.
     */
    public void print(final PrintStream os, final int indent) {
        // Puts a comma between elements and a newline only after the last one; an empty list
        // prints the header line and then "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((AsnGetLicenseVersionInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /**
     * toString.
     * @return a String type return.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
