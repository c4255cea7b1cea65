/*
 * Holds a response whose only member is a single return value, encoded as a one-member SEQUENCE,
 * with a copy constructor that rebuilds that member and an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetNEAttribRsp
    implements FStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnSetNEAttribRsp()
    {
    }
    
    public AsnSetNEAttribRsp( AsnSetNEAttribRsp arg )
    {
        this.result = new AsnSingleReturn(arg.result);
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print( PrintStream os, int indent )
    {
        // This prints a header line naming the structure, then the opening brace, neither
        // indented, so when nested the header starts wherever the caller left the cursor.
        os.println("-- asn file name: AsnSetNEAttribRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
