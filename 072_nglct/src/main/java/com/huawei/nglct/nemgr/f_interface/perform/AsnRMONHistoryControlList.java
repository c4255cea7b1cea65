/*
 * A Vector-backed list of AsnRMONHistoryControl, encoded as a SEQUENCE OF. serialize writes each
 * control in list order between serializeSequenceOf and finishedBy. deserialize makes a new
 * AsnRMONHistoryControl for each encoded item and appends it, stopping when the decoder reports
 * the sequence finished. print writes a type-name header and then the controls in a bracketed,
 * comma-separated block, each indented by indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryControlList extends Vector implements FStruct
{
    /**
    * Creates a new AsnRMONHistoryControlList.
    */
    public AsnRMONHistoryControlList()
    {
        super();
    }
    /**
    * Creates an AsnRMONHistoryControlList from the given AsnRMONHistoryControlList.
    */
    public AsnRMONHistoryControlList(AsnRMONHistoryControlList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            // The copy holds the same control objects as arg, and each element of arg must be an
            // AsnRMONHistoryControl for the cast to work.
            this.addElement((AsnRMONHistoryControl)((AsnRMONHistoryControl)e.nextElement()));
        }
    }
    /**
    * Serializes the AsnRMONHistoryControlList.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed back to finishedBy so the encoder closes this
        // sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((AsnRMONHistoryControl)((AsnRMONHistoryControl)e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    /**
    * Deserializes the AsnRMONHistoryControlList.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is used as the loop test, so an empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRMONHistoryControl tmp = new AsnRMONHistoryControl();
            tmp.deserialize(dec);
            // Appends after any existing elements; the list is not cleared before decoding.
            this.addElement(tmp);
        }
    }
    /**
    * Prints the AsnRMONHistoryControlList.
    */
    public void print(PrintStream os, int indent)
    {
        // The header line is written at column zero before the opening brace.
        os.println("-- asn file name: AsnRMONHistoryControlList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnRMONHistoryControl)((AsnRMONHistoryControl)e.nextElement())).print(os, indent + 2);
            // With a single control, the output is the header, "{ -- SEQUENCE OF --", the indented
            // control, a newline, then the indent and "}".
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
    * Prints the AsnRMONHistoryControlList.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
