/*
 * Keeps a list of AsnAlmParaDetail records in a raw Vector and maps it to an fstru SEQUENCE OF.
 * serialize writes each record in Vector order. deserialize reads records until the decoder says
 * the sequence has ended and appends each one to the list.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmParaRltSeqOf extends Vector implements FStruct // sequence of
{

    public AsnAlmParaRltSeqOf() {
    }

    public AsnAlmParaRltSeqOf(AsnAlmParaRltSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // Only references are copied, so both lists hold the same AsnAlmParaDetail objects,
            // and their paraString arrays are shared too.
            addElement( (AsnAlmParaDetail) (AsnAlmParaDetail) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ( (AsnAlmParaDetail) (AsnAlmParaDetail) e.nextElement())
                    .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (dec.finishedBy(seq_of_nr) == false) {
            AsnAlmParaDetail tmp = new AsnAlmParaDetail();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmParaRltSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The separating comma is printed before each element after the first, so a list of
            // three prints two commas and no trailing one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ( (AsnAlmParaDetail) (AsnAlmParaDetail) e.nextElement()).print(os,
                    indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        // An empty list prints the two header lines and then the closing brace directly, with
        // nothing between them.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
