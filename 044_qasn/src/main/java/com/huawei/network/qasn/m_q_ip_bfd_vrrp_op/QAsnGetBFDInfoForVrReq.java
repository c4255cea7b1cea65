/*
 * Holds a request made of a user ID and a list of keys, and converts it to and from an encoded
 * sequence through the FStruct Encoder and Decoder. With no optional fields, every encoding
 * carries both members in the same order. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyForVrList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBFDInfoForVrReq implements FStruct {
    /**
     * userID starts at -1 and stays at -1 after decoding if no integer value comes back.
     */
    public int userID = -1; public QAsnBfdKeyForVrList lstBfdVrKey = new QAsnBfdKeyForVrList();

    public QAsnGetBFDInfoForVrReq() {
    }

    public QAsnGetBFDInfoForVrReq(QAsnGetBFDInfoForVrReq arg) {
        userID = arg.userID; lstBfdVrKey = new QAsnBfdKeyForVrList(arg.lstBfdVrKey); }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        lstBfdVrKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // The low 32 bits of the decoded value are kept, so 2^32 + 7 becomes 7.
        if (null != bi) userID = bi.intValue();
        lstBfdVrKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("lstBfdVrKey = ");
        lstBfdVrKey.print(os, indent + 2);
        // The last field ends with a plain newline instead of a comma.
        os.println();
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
