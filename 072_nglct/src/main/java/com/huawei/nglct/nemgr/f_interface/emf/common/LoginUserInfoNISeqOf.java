/*
 * A growable list of byte arrays, encoded as a sequence-of in which each element is an octet
 * string. Elements are kept in a raw Vector, and each operation casts them to byte[], so only byte
 * arrays may be added. The constructors, serialize, deserialize and print all walk the elements in
 * insertion order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class LoginUserInfoNISeqOf extends Vector implements FStruct
{
    public LoginUserInfoNISeqOf()
    {
    }
    
    /**
     * Copies the element references: the new list holds the same byte array objects as arg, so
     * changing an array's contents shows in both lists.
     */
    public LoginUserInfoNISeqOf(LoginUserInfoNISeqOf arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((byte[]) ((byte[]) e.nextElement()));
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the sequence-of; each element is written as an octet string in order, then
        // finishedBy closes it with the same number.
        int seq_of_nr = enc.serializeSequenceOf();
        
        Enumeration e = elements();
        while (e.hasMoreElements())
            enc.serializeOctetString((byte[]) ((byte[]) e.nextElement()));
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads octet strings until finishedBy reports the end of the sequence. Elements are
        // appended to whatever the list already holds; a new list is empty, so it ends up with
        // exactly the decoded elements.
        while (!dec.finishedBy(seq_of_nr))
        {
            byte[] tmp;
            tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }
    
    /**
     * Prints elements one per line at indent + 2, with a comma between them. For two elements at
     * indent 0 the body is two lines, the first ending in a comma, then a closing brace. An empty
     * list prints only the header lines and the brace.
     */
    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: LoginUserInfoNISeqOf --");
        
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
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            
            try
            {
                new FormatedOutputStream(os).write((byte[]) ((byte[]) e.nextElement()));
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
            
            // Only the last element gets a plain newline, so the closing brace starts on its own
            // line.
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
