/*
 * Holds a report of a list of track entries plus an optional byte string, and encodes it as a
 * sequence or decodes it from one through the FStruct Encoder and Decoder. The list is written
 * first and the flag, when set, follows under tag (2, 0). print and toString produce an indented
 * text form for logging or inspection.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrTrackIfInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteVrrpVrTrackIfRpt implements FStruct {
    public QAsnVrrpVrTrackIfInfoList lstTrackIf = new QAsnVrrpVrTrackIfInfoList(); public byte[] poTaskFlag = null;

    public QAsnDeleteVrrpVrTrackIfRpt() {
    }

    public QAsnDeleteVrrpVrTrackIfRpt(QAsnDeleteVrrpVrTrackIfRpt arg) {
        // The list is rebuilt through its copy constructor, and the flag bytes go into a new array
        // so the two objects do not share it.
        lstTrackIf = new QAsnVrrpVrTrackIfInfoList(arg.lstTrackIf); if (arg.poTaskFlag != null) { poTaskFlag = new byte[arg.poTaskFlag.length]; System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length); } }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstTrackIf.serialize(enc);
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
        lstTrackIf.deserialize(dec);
        // The flag is decoded only if isNextOptional returns false for tag (2, 0). Otherwise
        // poTaskFlag is left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // The header ends with a newline, and each field line is indented by indent + 2. A nested
        // list prints with that deeper indent so its own fields line up under it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("lstTrackIf = ");
        lstTrackIf.print(os, indent + 2);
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
        // print writes into an in-memory buffer, and close flushes the PrintStream before the
        // bytes become a string in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
