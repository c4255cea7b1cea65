/*
 * Stores AsnMarineRUBandWidth entries in a Vector and encodes, decodes and prints them as one
 * sequence-of. Encoding walks the elements in index order and lets each entry write itself.
 * Decoding keeps creating and appending entries until the decoder reports that the sequence is
 * finished. Elements are held untyped, so anything added must be an AsnMarineRUBandWidth, or
 * serialize and print throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUBandWidthList extends Vector implements FStruct
{
    public AsnMarineRUBandWidthList() {
    }
    
    /**
     * Makes a shallow copy: the new list holds the same element objects as arg, so a change to an
     * entry through one list shows in the other.
     */
    public AsnMarineRUBandWidthList(AsnMarineRUBandWidthList arg) {
        Enumeration e;

        e = arg.elements();  
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }  
    }    
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;
        
        // The sequence-of is opened before the first element and closed after the last, so an
        // empty list still encodes as an empty sequence-of.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnMarineRUBandWidth)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        
        // Appends to the current contents without clearing them. The loop stops as soon as
        // finishedBy returns true, so an empty encoded list adds nothing.
        seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMarineRUBandWidth tmp = new AsnMarineRUBandWidth();
            //每解码一次，实例化一次对象。
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * Elements are separated by a comma and a newline, and the last one is followed by a newline.
     * With no elements, the output is just the header line, indent spaces and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
    
        while (e.hasMoreElements()) {
            int ii;
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
                ((AsnMarineRUBandWidth)e.nextElement()).print(os, indent + 2);
                if (!e.hasMoreElements())
                    os.println();
            }
            int i;
            for (i = 0; i < indent; i++)
                os.print(' ');
            os.print('}');
        }
        
        public void print(PrintStream os)
        {
            print(os, 0);
        }
    
        /**
         * Captures print at indent 0 in memory and returns it decoded with the platform default
         * charset.
         */
        public String toString()
        {
            ByteArrayOutputStream bao;
            PrintStream ps;
        
            bao = new ByteArrayOutputStream();
            ps = new PrintStream(bao);
            print(ps);
            return bao.toString();
        }
}
