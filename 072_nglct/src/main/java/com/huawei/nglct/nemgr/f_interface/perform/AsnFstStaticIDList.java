/*
 * Holds an ordered list of AsnFstStaticID entries and converts it to and from an encoded
 * sequence-of, and can print it as indented text. Being a Vector, it is filled with addElement and
 * read through elements(). serialize writes each entry in list order between serializeSequenceOf
 * and finishedBy. deserialize appends decoded entries until the decoder reports the end of the
 * sequence-of.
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
public class AsnFstStaticIDList extends Vector implements FStruct
{

    public AsnFstStaticIDList()
    {
    }

    /**
     * The copy shares entry objects with arg, since each reference is added without cloning; a
     * change to an entry's fields shows in both lists.
     */
    public AsnFstStaticIDList(AsnFstStaticIDList arg)
    {
        AsnFstStaticID tmp;
        // addElement runs in the loop's update clause, after the body has fetched the next entry
        // into tmp.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement((AsnFstStaticID)tmp))
        {
            tmp = (AsnFstStaticID)e.nextElement();
        }

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number from serializeSequenceOf is handed back to finishedBy after the last entry to
        // close the sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        AsnFstStaticID tmp;
        for (Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc))
        {
            tmp = (AsnFstStaticID)e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        do
        {
            // Checked before each entry, so an empty encoded list adds nothing; new entries go
            // after any the vector already holds.
            if (dec.finishedBy(seq_of_nr))
            {
                break;
            }
            AsnFstStaticID tmp = new AsnFstStaticID();
            tmp.deserialize(dec);
            addElement(tmp);
        } while (true);
    }

    /**
     * With indent 2 each entry starts at four spaces, entries are separated by a comma line break,
     * a newline follows the last one, and '}' is printed at two spaces; an empty list prints the
     * brace right after the header.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnFstStaticIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        do
        {
            if (!e.hasMoreElements())
            {
                break;
            }
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            int ii = 0;
            while (ii < indent + 2) 
            {
                os.print(' ');
                ii++;
            }
            AsnFstStaticID tmp = (AsnFstStaticID)e.nextElement();
            tmp.print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
            continue;
        } while (true);
        for (int k = 0; k < indent; k++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
