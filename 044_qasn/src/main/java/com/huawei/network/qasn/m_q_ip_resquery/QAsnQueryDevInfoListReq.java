/*
 * Encodes a query of two byte strings followed by an optional integer identifier, which is written
 * only when set and marked with an implicit tag built from (2, 0). serialize and deserialize must
 * use the same tag, set just before the integer call it applies to, so the decoder can tell
 * whether the identifier is present. print leaves out the identifier's line when it is null, and
 * toString returns the printed text.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryDevInfoListReq implements FStruct
{
    public byte[] strDevName;
    public byte[] strIpName;
    /**
     * null means the optional identifier is absent, and it is then neither encoded nor printed.
     */
    public java.math.BigInteger iDevID = null;

    // constructors
    public QAsnQueryDevInfoListReq()
    {
    }

    public QAsnQueryDevInfoListReq(QAsnQueryDevInfoListReq arg)
    {
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
        strIpName = new byte[arg.strIpName.length];
        System.arraycopy(arg.strIpName, 0, strIpName, 0, arg.strIpName.length);
        // The BigInteger reference is shared, which is enough since it is immutable; both arrays
        // of arg must be non-null.
        if(arg.iDevID != null) iDevID = arg.iDevID;
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strDevName);
        enc.serializeOctetString(strIpName);
        if(iDevID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iDevID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strDevName = dec.deserializeOctetString();
        strIpName = dec.deserializeOctetString();
        // The identifier is read only when isNextOptional returns false for that tag; otherwise
        // iDevID keeps its current value, null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iDevID = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strDevName = ");
        {
            os.print(FStruFormat.convertToString(strDevName));
        }
        os.println(',');
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("strIpName = ");
        {
            os.print(FStruFormat.convertToString(strIpName));
        }
        // The comma after strIpName is printed even when no iDevID line follows.
        os.println(',');
        if(iDevID != null) {
            for(int ii=0; ii < indent+2; ++ii)
                os.print(' ');
            os.print("iDevID = ");
            {
                os.print(iDevID.toString());
            }
            os.println();
        }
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
