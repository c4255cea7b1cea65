/*
 * Keeps an ordered list of AsnPwKey elements and writes it as one sequence-of in which each key
 * encodes itself. It reads the list back by creating one AsnPwKey per encoded entry until the
 * decoder reports the end, and it can print the list as indented text with one key per entry.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPwKeyList extends Vector implements FStruct
{
    public AsnPwKeyList() {}

    public AsnPwKeyList(AsnPwKeyList arg)
    {
        // Shallow copy: the same AsnPwKey objects end up in both lists, so a change to a key's
        // fields made through one list shows in the other.
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((AsnPwKey)(AsnPwKey)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnPwKey)(AsnPwKey)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            // Each entry gets a new AsnPwKey, and its deserialize overwrites the -1 defaults.
            // Results are appended after any elements already in the list.
            AsnPwKey tmp = new AsnPwKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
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

            ((AsnPwKey)(AsnPwKey)e.nextElement()).print(os, indent + 2);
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
