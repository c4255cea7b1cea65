/*
 * Keeps a set of byte strings in a Hashtable that stores each array as both key and value, and
 * encodes them as a SET OF octet strings. Java arrays hash and compare by identity, so two arrays
 * with the same bytes are separate entries, while putting the very same array twice keeps only
 * one. Encoded and printed order follow Hashtable enumeration, not insertion order.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.util.Enumeration;
import java.util.Hashtable;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 字节串集合
 */
@Deprecated
public class StringList extends Hashtable implements FStruct {
    public StringList() {
    }
    /**
     * Shares other's array objects rather than copying their bytes, so changing an array's
     * contents affects both lists.
     */
    public StringList(StringList other) {
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
        	byte[] tmp = (byte[])((byte[]) e.nextElement());
        	this.put(tmp, tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int set_of_nr;
        set_of_nr = enc.serializeSetOf();
        
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            enc.serializeOctetString((byte[])((byte[]) e.nextElement()));
        }
        enc.finishedBy(set_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int set_of_nr = dec.deserializeSetOf();
        
        // Reads octet strings until finishedBy signals the end of the set; an empty set leaves the
        // table unchanged.
        while (!dec.finishedBy(set_of_nr)) {
            byte[] tmp = dec.deserializeOctetString();
            put(tmp, tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SET OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            // A failed write prints a placeholder instead of the bytes, and the loop moves on to
            // the next element.
            try { new net.quarania.util.FormatedOutputStream(os).write((byte[])((byte[]) e.nextElement())); } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )"); };
            // A newline follows only the last element; earlier ones are ended by the comma line at
            // the top of the loop.
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
}
