/*
 * Holds a pair of integers, slotID then portID, encoded untagged in that order as one SEQUENCE,
 * with a field-by-field copy constructor and an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSlotPortIDInfo
    implements FStruct
{
    public int slotID;
    public int portID;
    
    public AsnSlotPortIDInfo()
    {
    }
    
    public AsnSlotPortIDInfo( AsnSlotPortIDInfo arg )
    {
        this.slotID = arg.slotID;
        this.portID = arg.portID;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Both integers are mandatory and read back in the order written, so serialize and
        // deserialize must list them the same way.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print( PrintStream os, int indent )
    {
        // The header line and opening brace are printed without indent; at indent 2 the fields get
        // four spaces and the closing brace two.
        os.println("-- asn file name: AsnSlotPortIDInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }
}
