package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Title:AsnLicenseFilePathSeqOf
 * </p>
 * <p>
 * Description:LicenseFilePathSeqOf();
 * <p>
 */
@Deprecated
public class AsnLicenseFilePathSeqOf extends Vector implements FStruct {
    /**
     * Constructs an empty LicenseFilePathSeqOf.
     */
    public AsnLicenseFilePathSeqOf() {
    }

    /**
     * Constructs a LicenseFilePathSeqOf copy.
     * 
     * @param arg
     *            Value to copy.
     */
    public AsnLicenseFilePathSeqOf(AsnLicenseFilePathSeqOf arg) {
        // The copy is shallow: the new vector holds the same LicenseItemInfoEx objects as arg, so
        // changing an element changes it in both.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // The cast makes a copy fail with ClassCastException here if arg holds anything other
            // than LicenseItemInfoEx.
            this.addElement((LicenseItemInfoEx) ((LicenseItemInfoEx) e
                    .nextElement()));
        }
    }

    /**
     * Function to serialize LicenseFilePathSeqOf usign the Encoder enc.
     * 
     * @param enc
     *            Encoder for serialization
     * @exception FStruException
     *                This exception will be thrown if an error will occured.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned marks this SEQUENCE OF; the same number must be passed to finishedBy
        // so the encoder closes this level and not an enclosing one.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        // Elements are written in vector order; an empty vector still writes an empty SEQUENCE OF.
        while (e.hasMoreElements())
            ((LicenseItemInfoEx) ((LicenseItemInfoEx) e.nextElement()))
                    .serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Function to deserialize LicenseFilePathSeqOf using the Decoder dec.
     * 
     * @param dec
     *            Decoder to deserialize
     * @exception FStruException
     *                This exception will be thrown if an error will occured.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Decoded elements are appended to whatever the vector already holds, so deserializing
        // into a used instance keeps the old elements.
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy reports when the decoder has reached the end of this SEQUENCE OF, so the loop
        // runs zero times for an empty sequence.
        while (!dec.finishedBy(seq_of_nr)) {
            LicenseItemInfoEx tmp = new LicenseItemInfoEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print out the LicenseFilePathSeqOf.
     * 
     * @param os
     *            Output stream for printout
     * @param indent
     *            A blank fill indent for printout
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLicenseFilePathSeqOf --");
        boolean ex = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            // ex is true only before the first element, so a comma goes between elements and never
            // before the first or after the last.
            if (!ex)
                os.println(',');
            ex = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((LicenseItemInfoEx) ((LicenseItemInfoEx) e.nextElement())).print(
                    os, indent + 2);
            // The last element ends its line here so the closing brace starts on a fresh line;
            // with no elements nothing is printed between the braces.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // No newline follows the brace, so an enclosing printer decides what comes after it.
        os.print('}');
    }

    /**
     * Print out the LicenseFilePathSeqOf.
     * 
     * @param os
     *            Output stream for printout
     *            printout
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
