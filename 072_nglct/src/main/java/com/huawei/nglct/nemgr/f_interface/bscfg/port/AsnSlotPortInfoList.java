/*
 * A Vector of AsnSlotPortInfo entries, encoded as a sequence-of in which each element serializes
 * itself in turn. deserialize keeps decoding new entries until the decoder reports the sequence-of
 * finished. Elements are cast to AsnSlotPortInfo, so any other type stored in the vector makes
 * serialize, print or the copy constructor throw ClassCastException. The copy constructor adds the
 * same element objects, so both lists share them.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSlotPortInfoList
    extends Vector
    implements FStruct
{
    
    public AsnSlotPortInfoList()
    {
        
    }
    
    public AsnSlotPortInfoList(AsnSlotPortInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnSlotPortInfo)e.nextElement());
        }
    }
    
    /**
     * <p>Description:序列化方法 </p>
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // An empty list still opens and closes the sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnSlotPortInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * <p>Description:反序列化的方法 </p>
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy serves as the loop test for the end of the sequence-of, so an empty
        // encoded list adds nothing. Decoded entries are appended after any elements already in
        // the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnSlotPortInfo tmp = new AsnSlotPortInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * <p>Description:记录打印信息 </p>
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSlotPortInfoList --");
        // Tracks whether an entry was printed, so commas go only between entries. With three
        // entries, a comma line follows the first and second, and a plain newline follows the
        // third.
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
            {
                os.print(' ');
            }
            ((AsnSlotPortInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        
        // With no elements the dump is just the two header lines and the closing brace.
        for (int ii = 0; ii < indent; ii++)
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
