/*
 * Holds an ordered list of byte strings, encoded as a sequence-of octet strings; LoginUserInfoNI
 * uses it for its group list. Elements are expected to be byte arrays, and any other type makes
 * serialize, print or the copy constructor throw a ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class LoginUserInfoNISeqOf extends Vector
                                  implements FStruct 
{
    public LoginUserInfoNISeqOf()
    {

    }

    public LoginUserInfoNISeqOf(LoginUserInfoNISeqOf arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            // Only the list is new: each element is the same byte array as in arg, so changing its
            // bytes changes both lists.
            addElement((byte[])e.nextElement());
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            enc.serializeOctetString((byte[])e.nextElement());
        }

        enc.finishedBy(seq_of_nr);
    }

    /** 
     * {@inheritDoc}
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads octet strings until finishedBy reports the end of the sequence-of. An empty list
        // adds no elements, and decoded elements are appended after any already in the list.
        while (!(dec.finishedBy(seq_of_nr)))
        {
            byte[] tmp = dec.deserializeOctetString();

            addElement(tmp);
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            // Each element is converted to text by FStruFormat.convertToString and printed on its
            // own line at indent + 2. Elements are separated by commas, with no comma after the
            // last.
            os.print(FStruFormat.convertToString((byte[])e.nextElement()));

            if (!(e.hasMoreElements()))
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /** 
     * {@inheritDoc}
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
