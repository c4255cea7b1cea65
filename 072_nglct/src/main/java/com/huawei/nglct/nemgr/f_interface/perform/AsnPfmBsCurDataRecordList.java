/*
 * Holds AsnPfmBsCurDataRecord elements in a raw Vector and encodes them as a SEQUENCE OF records.
 * Serialize has each record write itself in list order inside one sequence-of. Deserialize builds
 * a new record for each element until the decoder reports the end, appending to any existing
 * contents. Every pass casts elements to AsnPfmBsCurDataRecord, so any other object stored in the
 * Vector makes copy, serialize or print throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  Structure: AsnPfmBsCurDataRecordList
 */
@SuppressWarnings("unused")
@Deprecated
public class AsnPfmBsCurDataRecordList extends Vector implements FStruct {

    /**
     *  struct constructors
     */
    public AsnPfmBsCurDataRecordList() {
        super();
    }
    /**
     * Copy constructor: adds the same record objects rather than copies, so a record changed
     * through one list is changed in both.
     */
    public AsnPfmBsCurDataRecordList(AsnPfmBsCurDataRecordList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnPfmBsCurDataRecord) e.nextElement());
        }
    }

    /**
     *  struct methods
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((AsnPfmBsCurDataRecord) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        do {
            // The end check comes before each element, so an empty sequence adds no records.
            if (dec.finishedBy(seq_of_nr)) break;
            // A new record is needed for each element, since a record's deserialize fills its
            // fields in place.
            AsnPfmBsCurDataRecord tmp = new AsnPfmBsCurDataRecord();
            tmp.deserialize(dec);
            this.addElement(tmp);
        } while (true);
    }
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmBsCurDataRecordList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            ((AsnPfmBsCurDataRecord) e.nextElement()).print(os, indent+2);
            // Each record ends on "}" with no newline; a "," joins that line before the next
            // record, and only the last record is followed by a plain newline.
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
