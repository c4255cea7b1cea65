/*
 * Carries the outcome for a single channel: its id, an optional name, a nested error-info block
 * and a return code, encoded as one sequence. `serialize` and `deserialize` handle the fields in
 * the same order. For the nested `result`, they hand off to that object's own methods, so its
 * encoding sits inside this sequence, between the name and the return code. `print` nests the
 * result's text two spaces deeper, and `toString` captures the whole text as a String.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 通道单条结果返回
 *
 */
public class QAsnFlexeChannelResult implements FStruct
{
    /** 通道ID */
    public java.math.BigInteger channeId;
    /** 通道名称 */
    public byte[] poChanneName = null;
    /** 返回结果 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /** 返回错误码 */
    public java.math.BigInteger retCode;
    /**
     * `result` is created with the object so that `deserialize` can fill it in place. `channeId`
     * and `retCode` stay null until they are set, and `print` needs both, because it calls
     * `toString` on them.
     */
    public QAsnFlexeChannelResult () { }
    /**
     * The name is copied into a new array only when present. `result` gets its own copy through
     * its copy constructor, while the immutable `BigInteger` fields are shared.
     */
    public QAsnFlexeChannelResult (QAsnFlexeChannelResult p)
    {
        channeId = p.channeId;
        if (p.poChanneName != null) {
            poChanneName = new byte[p.poChanneName.length];
            System.arraycopy(p.poChanneName, 0, poChanneName, 0, p.poChanneName.length);
        }
        result = new QAsnErrInfoReturn(p.result);
        retCode = p.retCode;
    }
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(channeId);
        // The name is optional: it is written only when non-null, under tag (2,0), which the
        // decoder checks for.
        if (poChanneName != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeOctetString(poChanneName);
        }
        // The nested block writes its own encoding at this point in the sequence, so its position
        // between the name and `retCode` must match `deserialize`.
        result.serialize(enc);
        enc.serializeInteger(retCode);
        enc.finishedBy(seq_nr);
    }
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();

        channeId = dec.deserializeInteger();

        // The name is read only when `isNextOptional` returns false for tag (2,0). Otherwise
        // `poChanneName` keeps its previous value, which is null on a new object.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            poChanneName = dec.deserializeOctetString();
        }
        // Decoding fills the existing `result` object in place, so it must not be null at this
        // point.
        result.deserialize(dec);

        retCode = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }
    public void print (java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("channeId = ");
        os.print(channeId.toString());
        os.println(',');
        if (poChanneName != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poChanneName = ");
            os.print(FStruFormat.convertToString(poChanneName));
            os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // The nested block prints at `indent + 2`, so its fields sit two spaces deeper than this
        // record's. Its closing brace is then followed by this record's comma.
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("retCode = ");
        os.print(retCode.toString());
        // `retCode` is the last field, so it ends with a plain newline and no comma, and the
        // closing brace goes on the next line.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print (java.io.PrintStream os)
    {
        print(os, 0);
    }
    /**
     *  Returns a string representation
     *  @return a String
     */
    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
