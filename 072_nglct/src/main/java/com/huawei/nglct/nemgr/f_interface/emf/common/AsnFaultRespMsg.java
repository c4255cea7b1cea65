/*
 * Carries a return code and an optional error text as bytes, encoded as a SEQUENCE whose integer
 * is always written and whose text is written behind implicit tag 0 only when non-null.
 * deserialize reads the integer, then checks for the tag before reading the text, mirroring
 * serialize. print writes the code and, when set, the text inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnFaultRespMsg
        implements FStruct
{
    public int      iReturnCode;
    public byte[]   strErrInfo;

    public AsnFaultRespMsg()
    {
        super();
        // null marks strErrInfo absent, so a fresh object encodes only the return code 0.
        this.iReturnCode = 0;
        this.strErrInfo = null;
    }

    public AsnFaultRespMsg(AsnFaultRespMsg arg)
    {
        super();
        this.iReturnCode = arg.iReturnCode;
        // The bytes are copied into a new array, so later changes to arg's array do not reach this
        // one.
        if (arg.strErrInfo != null)
        {
            this.strErrInfo = new byte[arg.strErrInfo.length];
            System.arraycopy(arg.strErrInfo, 0, this.strErrInfo, 0, arg.strErrInfo.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.iReturnCode);
        if (this.strErrInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strErrInfo);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int     seq_nr = dec.deserializeSequence();

        this.iReturnCode = dec.deserializeIntegerAsInt();

        // When the tag is not next, strErrInfo keeps whatever it held before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strErrInfo = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultRespMsg --");

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iReturnCode = ");
        os.print(this.iReturnCode);
        os.println(',');
        // The iReturnCode line always ends with a comma, even when no error text follows.
        if (this.strErrInfo != null)
        {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("strErrInfo = ");
            try
            {
                (new FormatedOutputStream(os)).write(this.strErrInfo);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
