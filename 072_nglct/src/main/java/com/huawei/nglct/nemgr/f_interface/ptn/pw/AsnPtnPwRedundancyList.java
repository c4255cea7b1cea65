/*
 * Keeps an ordered list of AsnPtnPwRedundancy elements and encodes it as one sequence-of, with
 * each element serializing itself in list order. It decodes by appending one new element per
 * encoded entry until the decoder reports that the sequence is finished, and it can print the list
 * as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPtnPwRedundancy;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnPwRedundancyList extends Vector implements FStruct
{
    public AsnPtnPwRedundancyList() {}

    public AsnPtnPwRedundancyList(AsnPtnPwRedundancyList arg)
    {
        // Shallow copy: both lists then hold the same element objects.
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((AsnPtnPwRedundancy)(AsnPtnPwRedundancy)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnPtnPwRedundancy)(AsnPtnPwRedundancy)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Existing elements are kept, and decoded ones are added after them.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnPtnPwRedundancy tmp = new AsnPtnPwRedundancy();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Example at indent 0 with two elements: the header line; two spaces, the first element, a
        // comma and a line break; two spaces, the second element and a line break; then a closing
        // brace with no newline after it. An empty list prints only the header line and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnPtnPwRedundancy)(AsnPtnPwRedundancy)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
