/*
 * Wraps one AsnSingleReturn result in an encoded sequence, with serialize and deserialize handing
 * the content to result between the sequence open and close. The no-argument constructor creates
 * result so that deserialize can decode into it in place, and print nests the result's own
 * rendering at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSWSNCP2EXCRsp
    implements FStruct
{

    public AsnSingleReturn result;

    public AsnSWSNCP2EXCRsp()
    {
        result = new AsnSingleReturn();
    }

    public AsnSWSNCP2EXCRsp(AsnSWSNCP2EXCRsp arg)
    {
        // A new AsnSingleReturn is built from arg.result, so the copy does not share its result
        // object with arg.
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("result = ");
        // The nested print receives indent + 2 so that its inner lines sit deeper than this
        // block's field line.
        result.print(os, indent + 2);
        os.println();
        {
            for(int ii = 0; ii < indent; ii++)
                os.print(' ');

        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
