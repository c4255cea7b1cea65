/*
 * Holds a request made of a user ID, a list of track entries and an optional byte string, and
 * converts it to and from an encoded sequence through the FStruct Encoder and Decoder. The
 * integer, the list and the optional flag are written and read in that order. Any change to one
 * method's order must be matched in the other. print gives an indented text view, and toString
 * returns that view as a string.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnPWTrackVrrpList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteVsiPwTrackVrrpVrReq implements FStruct {
    /**
     * iUserID defaults to -1. poTaskFlag defaults to null, which keeps the optional field out of
     * the encoding.
     */
    public int iUserID = -1; public QAsnPWTrackVrrpList lstPWTrackVrInfo = new QAsnPWTrackVrrpList(); public byte[] poTaskFlag = null;

    public QAsnDeleteVsiPwTrackVrrpVrReq() {
    }

    public QAsnDeleteVsiPwTrackVrrpVrReq(QAsnDeleteVsiPwTrackVrrpVrReq arg) {
        // The flag array is copied into a new array of the same length, so changes to one object's
        // bytes do not show in the other.
        iUserID = arg.iUserID; lstPWTrackVrInfo = new QAsnPWTrackVrrpList(arg.lstPWTrackVrInfo); if (arg.poTaskFlag != null) { poTaskFlag = new byte[arg.poTaskFlag.length]; System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length); } }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The default -1 goes to the encoder like any other value. No check for an unset ID
        // happens here.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstPWTrackVrInfo.serialize(enc);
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
        // The field is assigned only when the decoder returns a value. intValue drops bits above
        // 32, so 4294967297 (2^32 + 1) decodes as 1.
        if (null != bi) iUserID = bi.intValue();
        lstPWTrackVrInfo.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // This runs only when isNextOptional returns false for tag (2, 0). Otherwise
            // poTaskFlag keeps its previous content.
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
        os.print("lstPWTrackVrInfo = ");
        lstPWTrackVrInfo.print(os, indent + 2);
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
