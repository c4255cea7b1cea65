/*
 * Carries fourteen mandatory fields, byte strings and integers interleaved, as one sequence.
 * serialize, deserialize, print and the copy constructor each visit them in the same order. With
 * no optional fields there is no tag handling: every value is located purely by its position, so
 * serialize and deserialize must keep identical order. Adding or moving a field means editing all
 * four methods together.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order.
 */
public class AsnMoniOneProcInfo implements FStruct
{
    /**
     * Six fields are raw byte arrays and eight are BigInteger. None has a default, so a new
     * instance holds only nulls until deserialize or the caller fills it.
     */
    public byte[] strProFuncDesc;
    public BigInteger iProcState;
    public BigInteger iProcStartMode;
    public BigInteger iProcReRunNum;
    public byte[] strProcStartTime;
    public byte[] strCpuUsedPercent;
    public byte[] strServiceName;
    public BigInteger iMemoUsed;
    public BigInteger iStaticProcID;
    public BigInteger iStaticProcHandle;
    public BigInteger iOperatable;
    public byte[] strProcName;
    public byte[] strProcGroupName;
    public BigInteger iProcHandle;

    public AsnMoniOneProcInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnMoniOneProcInfo(AsnMoniOneProcInfo arg)
    {
        // Each of the six byte arrays is copied into a new array of the same length, so the bytes
        // of the copy and of arg can be changed independently.
        strProFuncDesc = new byte[arg.strProFuncDesc.length];
        System.arraycopy(arg.strProFuncDesc, 0, strProFuncDesc, 0, arg.strProFuncDesc.length);
        // The eight BigInteger fields are assigned by reference; being immutable, they cannot
        // change under either object.
        iProcState = arg.iProcState;
        iProcStartMode = arg.iProcStartMode;
        iProcReRunNum = arg.iProcReRunNum;
        strProcStartTime = new byte[arg.strProcStartTime.length];
        System.arraycopy(arg.strProcStartTime, 0, strProcStartTime, 0, arg.strProcStartTime.length);
        strCpuUsedPercent = new byte[arg.strCpuUsedPercent.length];
        System.arraycopy(arg.strCpuUsedPercent, 0, strCpuUsedPercent, 0, arg.strCpuUsedPercent.length);
        strServiceName = new byte[arg.strServiceName.length];
        System.arraycopy(arg.strServiceName, 0, strServiceName, 0, arg.strServiceName.length);
        iMemoUsed = arg.iMemoUsed;
        iStaticProcID = arg.iStaticProcID;
        iStaticProcHandle = arg.iStaticProcHandle;
        iOperatable = arg.iOperatable;
        strProcName = new byte[arg.strProcName.length];
        System.arraycopy(arg.strProcName, 0, strProcName, 0, arg.strProcName.length);
        strProcGroupName = new byte[arg.strProcGroupName.length];
        System.arraycopy(arg.strProcGroupName, 0, strProcGroupName, 0, arg.strProcGroupName.length);
        iProcHandle = arg.iProcHandle;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a marker that finishedBy takes back once all fourteen values
        // are written, which bounds this sequence for the Encoder.
        int seq_nr = enc.serializeSequence();
        // Strings and integers alternate irregularly, so an octet string and an integer must not
        // swap places here without the same swap in deserialize.
        enc.serializeOctetString(strProFuncDesc);
        enc.serializeInteger(iProcState);
        enc.serializeInteger(iProcStartMode);
        enc.serializeInteger(iProcReRunNum);
        enc.serializeOctetString(strProcStartTime);
        enc.serializeOctetString(strCpuUsedPercent);
        enc.serializeOctetString(strServiceName);
        enc.serializeInteger(iMemoUsed);
        enc.serializeInteger(iStaticProcID);
        enc.serializeInteger(iStaticProcHandle);
        enc.serializeInteger(iOperatable);
        enc.serializeOctetString(strProcName);
        enc.serializeOctetString(strProcGroupName);
        // iProcHandle is the last value inside the sequence; a field added after it must still go
        // before finishedBy.
        enc.serializeInteger(iProcHandle);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are overwritten one by one as they are read. If the Decoder throws partway, the
        // earlier fields already hold new values and the later ones keep their old ones.
        int seq_nr = dec.deserializeSequence();
        strProFuncDesc = dec.deserializeOctetString();
        iProcState = dec.deserializeInteger();
        iProcStartMode = dec.deserializeInteger();
        iProcReRunNum = dec.deserializeInteger();
        strProcStartTime = dec.deserializeOctetString();
        strCpuUsedPercent = dec.deserializeOctetString();
        strServiceName = dec.deserializeOctetString();
        iMemoUsed = dec.deserializeInteger();
        iStaticProcID = dec.deserializeInteger();
        iStaticProcHandle = dec.deserializeInteger();
        iOperatable = dec.deserializeInteger();
        strProcName = dec.deserializeOctetString();
        strProcGroupName = dec.deserializeOctetString();
        iProcHandle = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted is cleared before the first field, so the comma check after each field
        // always passes. Every field but iProcHandle ends its line with a comma.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        // Field names are indented by indent + 2 spaces; at indent 0 the line after the header
        // reads "  strProFuncDesc = " followed by the converted bytes.
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strProFuncDesc = ");
        // Byte arrays are rendered by FStruFormat.convertToString; the integer fields below are
        // printed directly.
        os.print(FStruFormat.convertToString(strProFuncDesc));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProcState = ");
        // print(Object) renders a BigInteger with its decimal toString, and a null one as the word
        // null via String.valueOf.
        os.print(iProcState);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProcStartMode = ");
        os.print(iProcStartMode);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProcReRunNum = ");
        os.print(iProcReRunNum);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strProcStartTime = ");
        os.print(FStruFormat.convertToString(strProcStartTime));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strCpuUsedPercent = ");
        os.print(FStruFormat.convertToString(strCpuUsedPercent));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strServiceName = ");
        os.print(FStruFormat.convertToString(strServiceName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMemoUsed = ");
        os.print(iMemoUsed);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iStaticProcID = ");
        os.print(iStaticProcID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iStaticProcHandle = ");
        os.print(iStaticProcHandle);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iOperatable = ");
        os.print(iOperatable);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strProcName = ");
        os.print(FStruFormat.convertToString(strProcName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strProcGroupName = ");
        os.print(FStruFormat.convertToString(strProcGroupName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProcHandle = ");
        os.print(iProcHandle);
        // This is always true, so the last field gets a plain line break instead of a comma.
        if (!nonePrinted)
        {
            os.println();
        }
        // The closing brace takes the caller's indent with no newline after it, leaving the caller
        // to end the line.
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

    /**
     * Prints with indent 0 into an in-memory stream. Closing the PrintStream flushes it before the
     * bytes are turned into a String with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
