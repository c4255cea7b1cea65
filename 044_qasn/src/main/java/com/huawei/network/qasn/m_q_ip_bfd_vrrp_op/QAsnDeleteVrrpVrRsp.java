/*
 * Holds a response made of a result, a list of entries and two optional lists, and converts it to
 * and from an encoded sequence through the FStruct Encoder and Decoder. The result and the first
 * list are always present. The error list and the V6 list are written only when non-null, each
 * under its own implicit tag. deserialize reads the fields in the same order that serialize writes
 * them, and print shows only the optional fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteVrrpVrRsp implements FStruct {
    /**
     * oResult and lstVrInfo start as empty objects and are always encoded. poErrList and
     * polstV6VrInfo stay null, and so absent, until set or decoded.
     */
    public QAsnSingleReturn oResult = new QAsnSingleReturn(); public QAsnVrrpVrInfoList lstVrInfo = new QAsnVrrpVrInfoList(); public QAsnErrInfoList poErrList = null; public QAsnVrrpVrInfoList polstV6VrInfo = null;

    public QAsnDeleteVrrpVrRsp() {
    }

    public QAsnDeleteVrrpVrRsp(QAsnDeleteVrrpVrRsp arg) {
        // Each optional member is copied only when present, so a null in arg stays null in the
        // copy.
        oResult = new QAsnSingleReturn(arg.oResult); lstVrInfo = new QAsnVrrpVrInfoList(arg.lstVrInfo); if (arg.poErrList != null) poErrList = new QAsnErrInfoList(arg.poErrList); if (arg.polstV6VrInfo != null) polstV6VrInfo = new QAsnVrrpVrInfoList(arg.polstV6VrInfo); }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oResult.serialize(enc);
        lstVrInfo.serialize(enc);
        if (poErrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poErrList.serialize(enc);
        }
        if (polstV6VrInfo != null)
        {
            // The two optional fields use distinct tags, (2, 0) and (2, 1), so the decoder can
            // tell which one follows. With a shared tag, a missing error list would send the V6
            // list into poErrList.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            polstV6VrInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oResult.deserialize(dec);
        lstVrInfo.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The field is null by default, so a new list has to be created before it can decode
            // itself.
            poErrList = new QAsnErrInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poErrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Same pattern as above for the second optional tag. If neither tag is next, both
            // optional fields keep their prior values.
            polstV6VrInfo = new QAsnVrrpVrInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            polstV6VrInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("oResult = ");
        oResult.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
        os.print("lstVrInfo = ");
        lstVrInfo.print(os, indent + 2);
        os.println(',');
        // Absent optional fields are left out of the text entirely, not printed as null.
        if (poErrList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("poErrList = ");
            poErrList.print(os, indent + 2);
            os.println(',');
        }
        if (polstV6VrInfo != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
            os.print("polstV6VrInfo = ");
            polstV6VrInfo.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        // The closing brace is not followed by a newline, which leaves line endings to the caller.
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
