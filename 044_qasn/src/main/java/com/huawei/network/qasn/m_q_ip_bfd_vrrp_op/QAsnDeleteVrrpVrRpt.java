/*
 * Holds a report of a list of keys plus an optional byte string, and encodes it as a sequence or
 * decodes it from one through the FStruct Encoder and Decoder. The list always comes first and the
 * optional flag, if present, follows under tag (2, 0). Encoding and decoding must keep this order
 * in step.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrKeyList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteVrrpVrRpt implements FStruct {
    /**
     * A null poTaskFlag means the tagged field is not written.
     */
    public QAsnVrrpVrKeyList lstVrKey = new QAsnVrrpVrKeyList(); public byte[] poTaskFlag = null;

    public QAsnDeleteVrrpVrRpt() {
    }

    public QAsnDeleteVrrpVrRpt(QAsnDeleteVrrpVrRpt arg) {
        lstVrKey = new QAsnVrrpVrKeyList(arg.lstVrKey); if (arg.poTaskFlag != null) { poTaskFlag = new byte[arg.poTaskFlag.length]; System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length); } }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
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
        lstVrKey.deserialize(dec);
        // When isNextOptional returns true, nothing is read and poTaskFlag keeps its earlier
        // value. On a reused object, that can be a flag from a previous decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Fields print at indent + 2 and the closing brace at indent. No newline follows the
        // brace, so an enclosing print can add its own separator.
        os.println("{ -- SEQUENCE --");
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
