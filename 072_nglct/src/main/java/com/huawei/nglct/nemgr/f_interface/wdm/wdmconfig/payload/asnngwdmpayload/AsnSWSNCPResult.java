/*
 * Carries one result entry as an encoded sequence: pgID and errCode as integers, followed by two
 * AsnWDMEXC objects, workXC and then protectXC. serialize and deserialize go through these four
 * fields in the same order between a sequence open and close. print renders them as an indented
 * block and prints the two nested objects at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSWSNCPResult
    implements FStruct
{

    public BigInteger pgID;
    public BigInteger errCode;
    public AsnWDMEXC workXC;
    public AsnWDMEXC protectXC;

    public AsnSWSNCPResult()
    {
        // workXC and protectXC have to exist before deserialize runs, because it decodes into them
        // in place.
        workXC = new AsnWDMEXC();
        protectXC = new AsnWDMEXC();
    }

    public AsnSWSNCPResult(AsnSWSNCPResult arg)
    {
        pgID = arg.pgID;
        errCode = arg.errCode;
        // The nested AsnWDMEXC objects are rebuilt through their copy constructors, while pgID and
        // errCode share the immutable BigInteger values.
        workXC = new AsnWDMEXC(arg.workXC);
        protectXC = new AsnWDMEXC(arg.protectXC);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(pgID);
        enc.serializeInteger(errCode);
        // workXC is written before protectXC and read back in the same order, so swapping the
        // order on only one side would decode each object into the other's field.
        workXC.serialize(enc);
        protectXC.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pgID = dec.deserializeInteger();
        errCode = dec.deserializeInteger();
        workXC.deserialize(dec);
        protectXC.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("pgID = ");
        os.print(pgID.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("errCode = ");
        os.print(errCode.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("workXC = ");
        // With indent 0, the nested object's field lines start at 4 spaces and its closing brace
        // at 2, because it receives indent + 2 and indents its own fields by a further two.
        workXC.print(os, indent + 2);
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("protectXC = ");
        protectXC.print(os, indent + 2);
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
