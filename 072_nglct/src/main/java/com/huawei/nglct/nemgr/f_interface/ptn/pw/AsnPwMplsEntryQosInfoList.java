/*
 * Keeps an ordered list of AsnPwMplsEntryQosInfo objects that is encoded, decoded and printed as a
 * single sequence-of, with each element handling its own fields. The number from
 * serializeSequenceOf is passed back to finishedBy after the last element on writing, and the
 * number from deserializeSequenceOf is checked by finishedBy before each element on reading.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPwMplsEntryQosInfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPwMplsEntryQosInfoList extends Vector implements FStruct {
    public AsnPwMplsEntryQosInfoList() {
        ;
    }

    public AsnPwMplsEntryQosInfoList(AsnPwMplsEntryQosInfoList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnPwMplsEntryQosInfo) (AsnPwMplsEntryQosInfo)e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnPwMplsEntryQosInfo) (AsnPwMplsEntryQosInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            AsnPwMplsEntryQosInfo tmp = new AsnPwMplsEntryQosInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * Writes the header line, then each element indented by indent + 2, with a comma ending every
     * line but the last, then the closing brace at indent with no newline after it. For example,
     * two elements at indent 0 give the header, two lines starting with two spaces, and } on the
     * final line, while an empty list gives just the header and }.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnPwMplsEntryQosInfo) (AsnPwMplsEntryQosInfo)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
