/*
 * Holds an NE id and a port type as two integers. The pair is encoded as a two-field SEQUENCE
 * through the fstru Encoder and Decoder. The field order is fixed and shared by serialize and
 * deserialize. print produces an indented text form for logs and for the enclosing list.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNePortType implements FStruct
{
    // Type : integer
    public int neId;

    // Type : integer
    public int portType;
    
    public AsnNePortType()
    {
    }
    
    /**
     * Both fields are primitives, so the copy is fully independent of arg.
     */
    public AsnNePortType(AsnNePortType arg)
    {
       neId = arg.neId;
       portType = arg.portType;
    }

    public void deserialize(Decoder decoder) throws FStruException
    {
        int seq_nr = decoder.deserializeSequence();

        neId = decoder.deserializeInteger().intValue();
        portType = decoder.deserializeInteger().intValue();
        decoder.finishedBy(seq_nr);
    }

    public void serialize(Encoder encoder) throws FStruException
    {
        // neId is written before portType. deserialize reads them in that order, so the two
        // methods must change together.
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(neId);
        encoder.serializeInteger(portType);
        encoder.finishedBy(seq_nr);
    }

    /**
     * With neId 3, portType 2 and indent 4, the field lines start with six spaces and the closing
     * "}" with four. The text ends without a newline.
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
        os.print("portType = ");

        os.print(portType);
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
