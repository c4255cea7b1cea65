package com.huawei.communicate.util.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply with a result code and the process info of all servers. ulResult is required;
 * oMoniAllProcInfo is an optional SEQUENCE OF and stays null when absent.
 */
public class AsnMoniGetAllProcInfoAck implements FStruct
{
    /**
     * Required: serialize always writes it, whether or not the list is present.
     */
    public BigInteger ulResult;
    public AsnMoniAllProcInfo oMoniAllProcInfo = null;

    public AsnMoniGetAllProcInfoAck()
    {
    }

    /**
     * Copies the list only when present, keeping null as null; the new list still shares its
     * elements with arg's list.
     */
    public AsnMoniGetAllProcInfoAck(AsnMoniGetAllProcInfoAck arg)
    {
        ulResult = arg.ulResult;
        oMoniAllProcInfo = arg.oMoniAllProcInfo == null ? null : new AsnMoniAllProcInfo(arg.oMoniAllProcInfo);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Field order must match deserialize: ulResult first, then the optional list.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ulResult);
        // A null list writes nothing, which encodes the optional field as absent.
        if (oMoniAllProcInfo != null)
        {
            oMoniAllProcInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ulResult = dec.deserializeInteger();
        // The list is read only when the next element carries the SEQUENCE tag (universal 16);
        // otherwise oMoniAllProcInfo keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
        {
            // A new list is made so that decoded elements are not appended to one left from
            // earlier use.
            oMoniAllProcInfo = new AsnMoniAllProcInfo();
            oMoniAllProcInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // For example, at indent 0 with no list this prints "{ -- SEQUENCE --", then "  ulResult =
        // 5,", then "}".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ulResult = ");
        // PrintStream prints "null" when ulResult is null.
        os.print(ulResult);
        os.println(',');

        // The line is skipped when the list is absent, so the comma after ulResult is left
        // trailing.
        if (oMoniAllProcInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("oMoniAllProcInfo = ");
            // The list is printed at indent+2, so its elements sit two spaces further in than this
            // field.
            oMoniAllProcInfo.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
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
