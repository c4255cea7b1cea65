/*
 * Holds a list of RMON history records and encodes it as a SEQUENCE OF, serializing each record in
 * list order between the opening call and finishedBy. Decoding appends one new record for each
 * encoded element until the decoder reports the end, and print lists the records comma-separated
 * in braces.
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
  * 操作RMON历史数据列表
  */
@Deprecated
public class AsnPfmRMONHisDataList extends Vector implements FStruct {

    /**
     * constructor
     */
    public AsnPfmRMONHisDataList() {
    }

    /**
     * The copy holds the same record objects as arg rather than duplicates, and any element of
     * another type throws ClassCastException.
     */
    public AsnPfmRMONHisDataList(AsnPfmRMONHisDataList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnPfmRMONHisData) e.nextElement());
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnPfmRMONHisData) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        AsnPfmRMONHisData tmp;
        int seq_of_nr = dec.deserializeSequenceOf();

        // Loops while finishedBy reports more elements, and decoded records are appended after any
        // already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnPfmRMONHisData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRMONHisDataList --");

        int ii;
        boolean np = true;

        os.println("{ -- SEQUENCE OF --");

        // np puts commas between elements, and a newline follows only the last element; for an
        // empty list the loop body never runs.
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!np)
                os.println(',');

            np = false;

            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnPfmRMONHisData) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
