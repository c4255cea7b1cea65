/*
 * Represents a fixed record of two integers, iEnableReflecterCluster and iValueType, followed by a
 * byte string strValue, with no optional members, and converts it to and from the fstru encoding.
 * serialize and deserialize walk the three fields in the same order inside one sequence, so a
 * change to the field order in one method needs the same change in the other. print and toString
 * give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *SEQUENCE
 */

public class QAsnSdnReflecterCluster implements FStruct
{
    /**
     * no argument constructor
     */

    public QAsnSdnReflecterCluster()
    {
    }

    /**
     * copy constructor
     */

    public QAsnSdnReflecterCluster(QAsnSdnReflecterCluster arg)
    {
        // All fields of arg must be set. The BigInteger values are shared because they are
        // immutable, and strValue is copied into a new array, which fails if it is null.
        iEnableReflecterCluster = arg.iEnableReflecterCluster;
        iValueType = arg.iValueType;
        strValue = new byte[arg.strValue.length];
        System.arraycopy(arg.strValue, 0, strValue, 0, arg.strValue.length);
    }

    /**
     * encoding of a SEQUENCE
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iEnableReflecterCluster);
        enc.serializeInteger(iValueType);
        enc.serializeOctetString(strValue);
        enc.finishedBy(seq_nr);
    }

    /**
     * decoding of a SEQUENCE
     */

    public void deserialize(Decoder dec) throws FStruException
    {
        // Decoding overwrites all three fields, so nothing from an earlier value survives.
        int seq_nr = dec.deserializeSequence();
        iEnableReflecterCluster = dec.deserializeInteger();
        iValueType = dec.deserializeInteger();
        strValue = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iEnableReflecterCluster = ");
        os.print(iEnableReflecterCluster.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iValueType = ");
        os.print(iValueType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("strValue = ");
        os.print(FStruFormat.convertToString(strValue));
        // The last field ends with a plain newline instead of a comma, so the closing brace falls
        // on its own line.
        os.println();
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
        return(baos.toString());
    }

    public BigInteger iEnableReflecterCluster;
    public BigInteger iValueType;
    public byte[] strValue;
}
