/*
 * Pairs a VRF name, held as raw bytes, with a resource key, and encodes both as a two-element
 * sequence: name first, then key. deserialize reads them in the same order, and print and toString
 * render them as indented text. The default constructor creates the key so deserialize can fill it
 * in place, but leaves the name null.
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

/**
 *
 *               BDF vrrp 关联bfd实例VRF信息
 *       
 * 
 */
public class QAsnSdnBfdVrrpBfdVrfInfo
    implements FStruct
{
    public QAsnSdnBfdVrrpBfdVrfInfo()
    {
        oVrfKey = new QAsnUniResID();
    }

    /**
     * The name is copied into a new array and the key built with its copy constructor.
     * arg.strVrfName must be non-null because its length is read.
     */
    public QAsnSdnBfdVrrpBfdVrfInfo(QAsnSdnBfdVrrpBfdVrfInfo arg)//copy constructor
    {
        this.strVrfName = new byte[arg.strVrfName.length];
        System.arraycopy(arg.strVrfName, 0, this.strVrfName, 0, arg.strVrfName.length);
        oVrfKey = new QAsnUniResID(arg.oVrfKey);
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The name must come before the key, since deserialize reads by position.
        enc.serializeOctetString(strVrfName);

        oVrfKey.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Replaces the name array with the decoded one.
        strVrfName = dec.deserializeOctetString();

        // Decoded into the instance the constructor created, which must be non-null.
        oVrfKey.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the name via FStruFormat.convertToString, then the key nested at indent + 2. The key
     * is the last field, so it ends with a newline instead of a comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strVrfName = ");
        os.print(FStruFormat.convertToString(strVrfName));
        os.println(',');


        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("oVrfKey = ");
        oVrfKey.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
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

    //attribute definition
    /**
     *  ASN declaration:
     *
     *           VRF实例。可选项；L3VPN情况下必选，无L3VPN可选
     *       
     */
    public byte[] strVrfName;
    /**
     * Resource key encoded after strVrfName; the default constructor always creates it.
     */
    public QAsnUniResID oVrfKey;
}
