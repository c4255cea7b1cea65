/*
 * Keeps an ordered list of AsnAlmNeAlmChk entries in a raw Vector and maps it to an fstru SEQUENCE
 * OF. Elements are written in Vector order and read back until the decoder reports the end of the
 * sequence. print shows them inside braces, separated by commas.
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
public class AsnAlmNeAlmChkList extends Vector implements FStruct // sequence of
{

    public AsnAlmNeAlmChkList() {
    }

    public AsnAlmNeAlmChkList(AsnAlmNeAlmChkList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            // The copy holds the same AsnAlmNeAlmChk objects as arg, not new ones.
            addElement( (AsnAlmNeAlmChk) (AsnAlmNeAlmChk) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ( (AsnAlmNeAlmChk) (AsnAlmNeAlmChk) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass first checks whether the sequence has ended, then decodes one entry into a
        // fresh object and appends it.
        while (dec.finishedBy(seq_of_nr) == false) {
            AsnAlmNeAlmChk tmp = new AsnAlmNeAlmChk();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmNeAlmChkList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ( (AsnAlmNeAlmChk) (AsnAlmNeAlmChk) e.nextElement()).print(os,
                    indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
