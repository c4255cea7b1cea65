/*
 * Bundles two byte strings and three integers into one sequence for the encoder and decoder, in
 * the fixed order tunnel name, destination, backup flag, tunnel id, interface index. serialize and
 * deserialize walk that order between opening the sequence and closing it with finishedBy, so a
 * field added or moved on one side must be matched on the other. print renders each field on its
 * own indented line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEmlNeMplsTunnelInfo implements FStruct
{
    public byte[] strTunnelName;
    public byte[] strDestination;
    /**
     * The integers are kept as BigInteger, so values wider than 32 bits are held without loss.
     */
    public java.math.BigInteger isExistBackup;
    public java.math.BigInteger iTunnelID;
    public java.math.BigInteger iIfIndex;

    // constructors
    public QAsnEmlNeMplsTunnelInfo()
    {
    }

    /**
     * Both arrays are deep-copied and must be non-null in arg; the three BigInteger fields are
     * shared, which is enough since BigInteger is immutable.
     */
    public QAsnEmlNeMplsTunnelInfo(QAsnEmlNeMplsTunnelInfo arg)
    {
        strTunnelName = new byte[arg.strTunnelName.length];
        System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0, arg.strTunnelName.length);
        strDestination = new byte[arg.strDestination.length];
        System.arraycopy(arg.strDestination, 0, strDestination, 0, arg.strDestination.length);
        isExistBackup = arg.isExistBackup;
        iTunnelID = arg.iTunnelID;
        iIfIndex = arg.iIfIndex;
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTunnelName);
        enc.serializeOctetString(strDestination);
        enc.serializeInteger(isExistBackup);
        enc.serializeInteger(iTunnelID);
        enc.serializeInteger(iIfIndex);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strTunnelName = dec.deserializeOctetString();
        strDestination = dec.deserializeOctetString();
        // Each decoded integer is stored exactly as returned, with no null check or default value.
        isExistBackup = dec.deserializeInteger();
        iTunnelID = dec.deserializeInteger();
        iIfIndex = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strTunnelName = ");
        {
            os.print(FStruFormat.convertToString(strTunnelName));
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strDestination = ");
        {
            os.print(FStruFormat.convertToString(strDestination));
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("isExistBackup = ");
        {
            // toString is called on each integer field, so all three must be set before print or
            // toString is used, or a NullPointerException follows.
            os.print(isExistBackup.toString());
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iTunnelID = ");
        {
            os.print(iTunnelID.toString());
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iIfIndex = ");
        {
            os.print(iIfIndex.toString());
        }
        os.println();
        for(int ii=0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
