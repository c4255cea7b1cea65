/*
 * Models a six-member record and moves it through the encoder/decoder stream in a fixed order. The
 * members are an integer neID, an optional byte array postrDevIP, two required byte arrays, an
 * integer iPolicyType and a nested QAsnSingleReturn. Only postrDevIP has a presence check, marked
 * by the tag built from 2 and 0; every other member is written and read unconditionally, so
 * serialize and deserialize must keep the same order. print lists the members as indented text,
 * converting byte arrays with FStruFormat.convertToString, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnInstantQosPolicy implements FStruct
{

    /**
     * A fresh object keeps -1 here when the decoded integer comes back null, because the
     * assignment in deserialize is then skipped.
     */
    public int neID = -1;

    /**
     * Null means absent: serialize writes no tagged octet string for it and print omits its line.
     */
    public byte[] postrDevIP = null;

    /**
     * Starts null; the copy constructor reads its length unconditionally, so it must be set on any
     * object being copied.
     */
    public byte[] strPolicyID;

    public byte[] strLocalPolicyID;

    public int iPolicyType = -1;

    public QAsnSingleReturn oResult = new QAsnSingleReturn();


    /** Constructor */
    public QAsnInstantQosPolicy()
    {
    }

    /** Copy constructor */
    public QAsnInstantQosPolicy(QAsnInstantQosPolicy arg)
    {
        this.neID = arg.neID;
        if (null != arg.postrDevIP)
        {
            // Byte arrays are copied into new arrays so the copy and arg don't share mutable
            // contents; postrDevIP is copied only when present and stays null otherwise.
            this.postrDevIP = new byte[arg.postrDevIP.length];
            System.arraycopy(arg.postrDevIP, 0, this.postrDevIP, 0, arg.postrDevIP.length);
        }

        this.strPolicyID = new byte[arg.strPolicyID.length];
        System.arraycopy(arg.strPolicyID, 0, this.strPolicyID, 0, arg.strPolicyID.length);

        this.strLocalPolicyID = new byte[arg.strLocalPolicyID.length];
        System.arraycopy(arg.strLocalPolicyID, 0, this.strLocalPolicyID, 0, arg.strLocalPolicyID.length);

        this.iPolicyType = arg.iPolicyType;

        // Builds a new result object through QAsnSingleReturn's copy constructor instead of
        // sharing arg's reference.
        this.oResult = new QAsnSingleReturn(arg.oResult);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // neID is untagged and always written first; BigInteger.valueOf widens it, so -1 encodes
        // as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(this.neID));

        if (null != this.postrDevIP)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.postrDevIP);
        }
        enc.serializeOctetString(this.strPolicyID);
        enc.serializeOctetString(this.strLocalPolicyID);
        enc.serializeInteger(BigInteger.valueOf(this.iPolicyType));
        this.oResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Members are read back in exactly the order serialize wrote them; a different order would
        // hand the wrong values to each field.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) this.neID = bi.intValue();

        // A false result means postrDevIP is present and is read under the same tag; otherwise the
        // field keeps its earlier value, which is null for a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.postrDevIP = dec.deserializeOctetString();
        }

        this.strPolicyID = dec.deserializeOctetString();
        this.strLocalPolicyID = dec.deserializeOctetString();

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) this.iPolicyType = bi1.intValue();

        // The nested result reads its own members from the same decoder before this sequence is
        // closed with finishedBy.
        this.oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("neID = ");
            os.print(this.neID);
            os.println(',');

        if (this.postrDevIP!=null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("postrDevIP = ");
            os.print(FStruFormat.convertToString(this.postrDevIP));
                os.println(',');
        }

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strPolicyID = ");
        os.print(FStruFormat.convertToString(this.strPolicyID));
            os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strLocalPolicyID = ");
        os.print(FStruFormat.convertToString(this.strLocalPolicyID));
            os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iPolicyType = ");
        os.print(this.iPolicyType);
        os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("oResult = ");
            this.oResult.print(os, indent+2);
            // oResult is the last member, so its line ends with a newline rather than a comma.
            os.println();

        for (int ii=0; ii<indent; ii++) os.print(' ');
            os.print('}');
    }

    public void print (PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
