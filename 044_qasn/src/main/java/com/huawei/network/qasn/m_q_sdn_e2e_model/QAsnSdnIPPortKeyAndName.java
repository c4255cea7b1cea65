/*
 * Pairs a nested resource key with an octet-string port name and carries the pair through the
 * fstru encoder and decoder, with print and toString giving an indented text form. serialize and
 * deserialize handle the two members in the same order inside one sequence, which both must keep.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//=================================================
// Sequence QAsnSdnIPPortKeyAndName
//=================================================
public class QAsnSdnIPPortKeyAndName
    implements FStruct
{
    public QAsnUniResID oPortKey = new QAsnUniResID();
    public byte[] strPortName;

    public QAsnSdnIPPortKeyAndName()
    {}

    /**
     * Copies the key through its own copy constructor and the name into a fresh array; arg must be
     * non-null, and a null name in arg throws NullPointerException at the length read.
     */
    public QAsnSdnIPPortKeyAndName(QAsnSdnIPPortKeyAndName arg)
    {
        oPortKey = new QAsnUniResID(arg.oPortKey);
        strPortName = new byte[arg.strPortName.length];
        System.arraycopy(arg.strPortName, 0, strPortName, 0, arg.strPortName.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oPortKey.serialize(enc);
        enc.serializeOctetString(strPortName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oPortKey.deserialize(dec);
        // The name is replaced by whatever the decoder returns, while oPortKey above is refilled
        // in place.
        strPortName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * The key line ends with a comma and the name line with a bare newline; the closing brace sits
     * at indent spaces with no newline after it, so a caller can append ',' or continue the line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oPortKey = ");
        oPortKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strPortName = ");
        os.print(FStruFormat.convertToString(strPortName));
        os.println();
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
     * Buffers the indent-0 printout; close flushes it before the bytes are converted with the
     * default charset.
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
