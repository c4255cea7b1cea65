/*
 * List of line-info records coded as a sequence-of, with each element handling its own encoding.
 * The generic type keeps elements to AsnOcaeLineInfoStruct, and print and toString show the list
 * as a braced block.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOcaeLineInfoList extends Vector<AsnOcaeLineInfoStruct> implements FStruct {

    public AsnOcaeLineInfoList() {
    }

    /**
     * Shallow copy: the elements of arg are added in the same order and stay shared between the
     * two lists.
     */
    public AsnOcaeLineInfoList(AsnOcaeLineInfoList arg) {

        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnOcaeLineInfoStruct) e.nextElement());
        }
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int seq_of_nr = decoder.deserializeSequenceOf();
        // Reads elements until finishedBy reports that the sequence-of has ended. New records are
        // appended, so calling this on a list that already has entries keeps those entries ahead
        // of the decoded ones.
        while (!decoder.finishedBy(seq_of_nr)) {
        	AsnOcaeLineInfoStruct tmp = new AsnOcaeLineInfoStruct();
            tmp.deserialize(decoder);
            addElement(tmp);
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int seq_of_nr = encoder.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnOcaeLineInfoStruct) e.nextElement()).serialize(encoder);
        }

        encoder.finishedBy(seq_of_nr);
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // nonePrinted turns false after the first element, so a comma line separates elements
            // but never comes before the first one. The newline after the last element lets the
            // closing brace start its own line.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnOcaeLineInfoStruct) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }

}
