/*
 * Stores device-to-trap-receiver bindings in a Vector and encodes them as one sequence-of.
 * serialize writes each element in vector order through the element's own serialize. deserialize
 * builds a new element for each encoded entry and appends it. print lists the elements separated
 * by commas, and toString captures that text.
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

public  class AsnCltToSvrSnmpDevTrapReceiverBindLst extends Vector implements FStruct
{
    public AsnCltToSvrSnmpDevTrapReceiverBindLst()
    {
    }
    /**
     * Adds the same element objects to the new list, so the elements are shared with the source
     * and only the vector is new.
     */
    public AsnCltToSvrSnmpDevTrapReceiverBindLst(AsnCltToSvrSnmpDevTrapReceiverBindLst arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((AsnCltToSvrSnmpDevTrapReceiverBind)e.nextElement());
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((AsnCltToSvrSnmpDevTrapReceiverBind)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before each element. Elements are appended after any the vector
        // already holds, so only a fresh list ends up with exactly the decoded entries.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnCltToSvrSnmpDevTrapReceiverBind tmp = new AsnCltToSvrSnmpDevTrapReceiverBind();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os,int indent)
    {
        // Adds a comma and line break before each element except the first, so two elements print
        // as "elem," and then "elem" on the next line.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;++ii)
            {
              os.print(' ');
            }
            ((AsnCltToSvrSnmpDevTrapReceiverBind)e.nextElement()).print(os,indent+2);
            // Only the last element gets a plain line break before the closing brace. An empty
            // list prints the header line and then "}" directly.
            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii=0;ii<indent;++ii)
        {
          os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
