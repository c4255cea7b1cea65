/*
 * Carries four integer values as one encoded sequence. serialize writes userID, shelfID, pgID and
 * xcType in that order between a sequence open and close on the Encoder. deserialize reads them
 * back in the same order, so the two methods must list the fields identically. print renders the
 * fields as an indented text block, and getNEID hands shelfID to the AsnSingleNEUtil interface.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSWSNCP2EXCReq
    implements FStruct, AsnSingleNEUtil
{

    public BigInteger userID;
    public BigInteger shelfID;
    public BigInteger pgID;
    public BigInteger xcType;

    public AsnSWSNCP2EXCReq()
    {
    }

    public AsnSWSNCP2EXCReq(AsnSWSNCP2EXCReq arg)
    {
        // The copy shares the BigInteger references with arg, and because BigInteger is immutable
        // neither object can change the other's values through them.
        userID = arg.userID;
        shelfID = arg.shelfID;
        pgID = arg.pgID;
        xcType = arg.xcType;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The marker returned here is passed back to finishedBy, which ties the close to the
        // sequence opened on this line.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shelfID);
        enc.serializeInteger(pgID);
        enc.serializeInteger(xcType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        pgID = dec.deserializeInteger();
        xcType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        {
            // Each field line starts with indent + 2 spaces and the closing brace with indent
            // spaces, so indent 4 puts field names at column 6 and the brace at column 4.
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("shelfID = ");
        os.print(shelfID.toString());
        os.println(',');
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
        os.print("xcType = ");
        os.print(xcType.toString());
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

    public int getNEID()
    {
        // intValue keeps only the low 32 bits of the BigInteger, so a shelfID of 2^32 + 5 yields
        // 5.
        return shelfID.intValue();
    }
}
