/*
 * Holds an ordered list of AsnFcHistory entries and converts it to and from an encoded
 * sequence-of, and can print it as indented text. Being a Vector, it is filled with addElement and
 * read through elements(). serialize writes each entry in list order between serializeSequenceOf
 * and finishedBy. deserialize appends decoded entries until the decoder reports the sequence-of is
 * finished.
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
public class AsnFcHistoryList extends Vector implements FStruct
{

    public AsnFcHistoryList()
    {
    }

    /**
     * The copy shares entry objects with arg: each reference is added as is and no AsnFcHistory is
     * cloned, so a change to an entry shows in both lists.
     */
    public AsnFcHistoryList(AsnFcHistoryList arg)
    {
        AsnFcHistory tmp;
        // addElement sits in the loop's update clause, so it runs after the body has fetched the
        // next entry into tmp.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement((AsnFcHistory)tmp))
        {
            tmp = (AsnFcHistory)e.nextElement();
        }

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number from serializeSequenceOf must be handed back to finishedBy once every entry
        // is written, to close this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        AsnFcHistory tmp;
        for (Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc))
        {
            tmp = (AsnFcHistory)e.nextElement();
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        do
        {
            // Checked before each entry, so an empty encoded list adds nothing; entries are
            // appended after whatever the vector already holds.
            if (dec.finishedBy(seq_of_nr))
            {
                break;
            }
            AsnFcHistory tmp = new AsnFcHistory();
            tmp.deserialize(dec);
            addElement(tmp);
        } while (true);
    }

    /**
     * Example with indent 0 and two entries: the two header lines, then each entry after two
     * spaces, a comma line break between entries, a newline after the last one, then '}' at column
     * zero; with no entries the brace follows the header directly.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnFcHistoryList --");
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
            AsnFcHistory tmp = (AsnFcHistory)e.nextElement();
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
