/*
 * Holds an object key and an integer deploy status, written as one SEQUENCE with the key first and
 * then the status. deserialize reads them back in that order into the existing fields. print nests
 * the key's output and toString captures print at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsKeyStatusInfo implements FStruct
{
    public QAsnUniResID oObjKey;
    public int iDeployStatus;

    public QAsnVplsKeyStatusInfo()
    {
        // A key object is always present after construction, so serialize and print can call it
        // without a null check. iDeployStatus starts at -1.
        oObjKey = new QAsnUniResID();
        iDeployStatus = -1;
    }

    public QAsnVplsKeyStatusInfo(QAsnVplsKeyStatusInfo original)
    {
        // Builds a new key with QAsnUniResID's copy constructor rather than sharing the original's
        // reference.
        oObjKey = new QAsnUniResID(original.oObjKey);
        iDeployStatus = original.iDeployStatus;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oObjKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long)iDeployStatus));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The key decodes into the object already held, so a decoded instance keeps the same key
        // reference it had before.
        oObjKey.deserialize(dec);
        BigInteger bi = null;
        bi = dec.deserializeInteger();
        // A null integer from the decoder leaves iDeployStatus unchanged, for example still -1 on
        // a fresh instance.
        if (null != bi) iDeployStatus = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("oObjKey = ");
        // The key prints at indent+2 and is followed by a comma, because iDeployStatus comes after
        // it.
        oObjKey.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
