/*
 * Holds a vector of AsnSvrToOtherChkAlmResult records and encodes them as one SEQUENCE OF through
 * the fstru encoder and decoder. serialize writes each record in vector order inside the opened
 * sequence, and deserialize adds a fresh record for each encoded entry until the decoder reports
 * the sequence finished. print lists the records separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Title: Server to Other Check Alarm Result List Definition in asn.1
 * Description: Functions that support asn.1 encoding for the othermodule
 * Server to Other Check Alarm Result  List Definition in asn.1
 */
@Deprecated
public class AsnSvrToOtherChkAlmResultList extends Vector implements FStruct
{

    public AsnSvrToOtherChkAlmResultList()
    {
        super();
    }

    /**
     * Adds arg's record objects themselves, so the two lists share their elements. A non-matching
     * element type throws ClassCastException.
     */
    public AsnSvrToOtherChkAlmResultList(
            final AsnSvrToOtherChkAlmResultList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnSvrToOtherChkAlmResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number returned when the sequence opens must be passed to finishedBy after the last
        // record, or the encoded list would not be closed.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnSvrToOtherChkAlmResult) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Records are appended after any already in the vector, and an encoded sequence that
        // finishes at once leaves the vector as it was.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnSvrToOtherChkAlmResult tmp = new AsnSvrToOtherChkAlmResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToOtherChkAlmResultList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // The flag keeps a comma from appearing before the first record, so n records get n -
            // 1 commas, and only the last is followed by a plain newline.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnSvrToOtherChkAlmResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // With an empty vector, the loop prints nothing and the closing brace follows the header
        // lines, indented by indent spaces.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
}
