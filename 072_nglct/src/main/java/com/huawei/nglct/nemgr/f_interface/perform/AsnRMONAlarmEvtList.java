/*
 * A Vector-backed list of AsnRMONAlarmEvt, encoded as a SEQUENCE OF. serialize writes the elements
 * in list order between serializeSequenceOf and finishedBy. deserialize creates one new
 * AsnRMONAlarmEvt per encoded item and appends each one until the decoder reports the sequence
 * done. print emits a type-name header and then the elements in a bracketed, comma-separated
 * block.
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
public class AsnRMONAlarmEvtList extends Vector implements FStruct
{
    /**
    * Creates a new AsnRMONAlarmEvtList.
    */
    public AsnRMONAlarmEvtList()
    {
        super();
    }
    /**
    * Creates an AsnRMONAlarmEvtList from the given AsnRMONAlarmEvtList.
    */
    public AsnRMONAlarmEvtList(AsnRMONAlarmEvtList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            // Elements are shared with arg, not copied, and the cast requires arg to hold only
            // AsnRMONAlarmEvt objects.
            this.addElement((AsnRMONAlarmEvt)((AsnRMONAlarmEvt)e.nextElement()));
        }
    }
    /**
    * Serializes the AsnRMONAlarmEvtList.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequenceOf must be passed back to finishedBy so the encoder
        // closes this sequence and not another.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((AsnRMONAlarmEvt)((AsnRMONAlarmEvt)e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    /**
    * Deserializes the AsnRMONAlarmEvtList.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy serves as the loop test, so an empty encoded sequence adds no elements.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRMONAlarmEvt tmp = new AsnRMONAlarmEvt();
            tmp.deserialize(dec);
            // Appends after any existing elements; the list is never cleared first.
            this.addElement(tmp);
        }
    }
    /**
    * Prints the AsnRMONAlarmEvtList.
    */
    public void print(PrintStream os, int indent)
    {
        // The header goes out at column zero before the opening brace, whatever the indent.
        os.println("-- asn file name: AsnRMONAlarmEvtList --");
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
            ((AsnRMONAlarmEvt)((AsnRMONAlarmEvt)e.nextElement())).print(os, indent + 2);
            // With elements A and B, A is followed by "," and a newline, and B by just a newline;
            // then the closing brace is indented by indent spaces.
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
    * Prints the AsnRMONAlarmEvtList.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
