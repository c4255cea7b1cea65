/*
 * A Vector-backed list of AsnRMONAlarmMOEvt entries, each one a monitored-object ID with its alarm
 * events, encoded as a SEQUENCE OF. serialize writes each entry in list order inside one SEQUENCE
 * OF, and deserialize builds a new entry per encoded item until the decoder reports the end. print
 * writes a type-name header and then the entries as a bracketed, comma-separated block, where each
 * entry prints its own nested list.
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
public class AsnRMONAlarmMOEvtList extends Vector implements FStruct
{
    /**
    * Creates a new AsnRMONAlarmMOEvtList.
    */
    public AsnRMONAlarmMOEvtList()
    {
        super();
    }
    /**
    * Creates an AsnRMONAlarmMOEvtList from the given AsnRMONAlarmMOEvtList.
    */
    public AsnRMONAlarmMOEvtList(AsnRMONAlarmMOEvtList arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            // Entries are shared with arg, not copied, and every element of arg must be an
            // AsnRMONAlarmMOEvt for the cast to succeed.
            this.addElement((AsnRMONAlarmMOEvt)((AsnRMONAlarmMOEvt)e.nextElement()));
        }
    }
    /**
    * Serializes the AsnRMONAlarmMOEvtList.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number must be passed back to finishedBy after the last entry to close this
        // sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((AsnRMONAlarmMOEvt)((AsnRMONAlarmMOEvt)e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    /**
    * Deserializes the AsnRMONAlarmMOEvtList.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder reports the sequence numbered seq_of_nr consumed; an empty
        // encoded sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRMONAlarmMOEvt tmp = new AsnRMONAlarmMOEvt();
            tmp.deserialize(dec);
            // New entries go after any elements already present; nothing is removed first.
            this.addElement(tmp);
        }
    }
    /**
    * Prints the AsnRMONAlarmMOEvtList.
    */
    public void print(PrintStream os, int indent)
    {
        // Each nested entry also prints its own header line, so a list of two entries prints three
        // header lines.
        os.println("-- asn file name: AsnRMONAlarmMOEvtList --");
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
            ((AsnRMONAlarmMOEvt)((AsnRMONAlarmMOEvt)e.nextElement())).print(os, indent + 2);
            // Only the last entry is followed by a bare newline, and the earlier ones get "," plus
            // a newline at the start of the next pass.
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
    * Prints the AsnRMONAlarmMOEvtList.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
