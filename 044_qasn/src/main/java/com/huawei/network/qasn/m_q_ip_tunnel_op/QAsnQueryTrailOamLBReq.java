/*
 * Holds a request made of a trail key, an optional integer, a mandatory session ID and an optional
 * attribute list, and converts it to and from an encoded SEQUENCE with the framework's Encoder and
 * Decoder. The untagged session ID sits between the two tagged optional fields, so both codec
 * methods must keep this exact order. print and toString give a text dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTrailOamLBReq implements FStruct
{
    public QAsnUniResID trailKey = new QAsnUniResID();
    /**
     * Optional; null leaves it out of the encoding and out of the dump.
     */
    public Integer poSource = null;
    /**
     * Mandatory and encoded without a tag; it has no initializer, so it starts null.
     */
    public byte[] strSessionID;
    public QAsnNVSList poExAttrList = null;


    public QAsnQueryTrailOamLBReq() {
    }

    /**
     * Deep copy; arg.strSessionID must be non-null because its length is read without a check,
     * while null optional fields stay null.
     */
    public QAsnQueryTrailOamLBReq(QAsnQueryTrailOamLBReq arg) {
        trailKey = new QAsnUniResID(arg.trailKey);
        if (arg.poSource != null) {
            poSource = arg.poSource;
        }
        strSessionID = new byte[arg.strSessionID.length];
        java.lang.System.arraycopy(arg.strSessionID, 0, strSessionID, 0, arg.strSessionID.length);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        trailKey.serialize(enc);

        if (poSource != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The int is widened to a BigInteger for encoding under tag (2, 0).
            enc.serializeInteger(java.math.BigInteger.valueOf(poSource));
        }
        enc.serializeOctetString(strSessionID);

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        trailKey.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presets 0 so that a null result from deserializeInteger leaves the field at 0 rather
            // than null. intValue keeps only the low 32 bits, so for example a decoded 4294967301
            // (2^32 + 5) becomes 5.
            poSource = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poSource = bi.intValue();
            }
        }
        // Read untagged and unconditionally, right after the optional integer, matching the order
        // in serialize.
        strSessionID = dec.deserializeOctetString();

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("trailKey = ");
        trailKey.print(os, indent+2);
        os.println(',');

        if (poSource != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poSource = ");
            os.print(poSource.toString());
            os.println(',');
        }
        // Always printed, since the session ID is mandatory; the optional fields around it are
        // skipped when null.
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strSessionID = ");
        os.print(FStruFormat.convertToString(strSessionID));
        os.println(',');

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos;
        baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
