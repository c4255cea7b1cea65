/*
 * Holds an NE id together with its DCN VLAN as two integers. The pair is encoded as a two-field
 * SEQUENCE through the fstru Encoder and Decoder. serialize and deserialize handle the fields in
 * the same order, and print renders the nested text form that the list type also uses.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNeDCNVlan implements FStruct
{
    // Type : integer
    public int neId;

    // Type : integer
    public int dcnVlan;
    
    public AsnNeDCNVlan()
    {
    }
    
    /**
     * Both fields are primitives, so the copy shares no state with arg.
     */
    public AsnNeDCNVlan(AsnNeDCNVlan arg)
    {
       neId = arg.neId;
       dcnVlan = arg.dcnVlan;
    }

    public void deserialize(Decoder decoder) throws FStruException
    {
        // Fields are read in the same order serialize writes them, neId and then dcnVlan.
        // Reordering either method breaks decoding of data from the other side.
        int seq_nr = decoder.deserializeSequence();

        neId = decoder.deserializeInteger().intValue();
        dcnVlan = decoder.deserializeInteger().intValue();
        decoder.finishedBy(seq_nr);
    }

    public void serialize(Encoder encoder) throws FStruException
    {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(neId);
        encoder.serializeInteger(dcnVlan);
        encoder.finishedBy(seq_nr);
    }

    /**
     * With neId 5, dcnVlan 100 and indent 0, this prints "{ -- SEQUENCE --", then "  neId = 5,",
     * then "  dcnVlan = 100", then "}". There is no trailing newline, so the caller controls what
     * follows.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("neId = ");

        os.print(neId);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("dcnVlan = ");

        os.print(dcnVlan);
        os.println();
        for(int ii = 0; ii < indent; ii++) 
        {
          os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
