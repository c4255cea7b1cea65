/*
 * Holds a request made of a user ID, a list of keys and an optional byte string, and converts it
 * to and from an encoded sequence through the FStruct Encoder and Decoder. serialize and
 * deserialize handle the fields in the same fixed order, which sets the wire layout, so the two
 * methods must change together. print writes an indented text form of the fields, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrKeyList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteVrrpVrReq implements FStruct {
    /**
     * iUserID starts at -1 and keeps it when the decoder yields no integer. A null poTaskFlag
     * leaves the optional field out of the encoding.
     */
    public int iUserID = -1; public QAsnVrrpVrKeyList lstVrKey = new QAsnVrrpVrKeyList(); public byte[] poTaskFlag = null;

    public QAsnDeleteVrrpVrReq() {
    }

    public QAsnDeleteVrrpVrReq(QAsnDeleteVrrpVrReq arg) {
        // The byte array is copied element by element, so the copy and arg never share it.
        iUserID = arg.iUserID; lstVrKey = new QAsnVrrpVrKeyList(arg.lstVrKey); if (arg.poTaskFlag != null) { poTaskFlag = new byte[arg.poTaskFlag.length]; System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length); } }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstVrKey.serialize(enc);
        if (poTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
        // becomes 5.
        if (null != bi) iUserID = bi.intValue();
        lstVrKey.deserialize(dec);
        // The flag is read only when isNextOptional returns false for tag (2, 0). Otherwise
        // poTaskFlag keeps whatever it held before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("lstVrKey = ");
        lstVrKey.print(os, indent + 2);
        os.println(',');
        if (poTaskFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poTaskFlag = ");
            os.print(net.quarania.util.FStruFormat.convertToString(poTaskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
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
