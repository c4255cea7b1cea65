/*
 * Holds a response with two members, a slot result list and a single return value, converts it to
 * and from the fstru encoding as one SEQUENCE, and can dump it as indented text. Neither member is
 * tagged, so the decoder tells them apart by position alone, and serialize and deserialize must
 * both keep cpRetList before result.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetCPRemarkRsp
    implements FStruct
{
    public AsnNESlotWithResultList cpRetList = new AsnNESlotWithResultList();
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnSetCPRemarkRsp()
    {
    }
    
    public AsnSetCPRemarkRsp( AsnSetCPRemarkRsp arg )
    {
        // Each member is rebuilt through its own copy constructor, so the copy holds new member
        // objects rather than the ones in arg.
        this.cpRetList = new AsnNESlotWithResultList(arg.cpRetList);
        this.result = new AsnSingleReturn(arg.result);
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // serializeSequence returns a number that finishedBy takes to close the same sequence; the
        // members written between the two calls become its contents.
        int seq_nr = enc.serializeSequence();
        cpRetList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        cpRetList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening brace where the caller left the cursor, each member after indent + 2
     * spaces, and the closing brace after indent spaces with no newline; at indent 0 the members
     * get two spaces and the brace none.
     */
    public void print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cpRetList = ");
        cpRetList.print(os, indent + 2);
        os.println(',');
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
