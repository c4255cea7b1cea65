/*
 * Holds a VRF IP BFD binding made of a mandatory VRF resource and remote IP, plus an optional
 * source IP and outgoing interface resource. serialize writes the mandatory pair untagged, then
 * each non-null optional under the tag numbered as in the ASN.1 definition above. deserialize
 * reads them back in the same order, decoding an optional only when isNextOptional reports false
 * for its tag. print and toString render the members as indented text and leave out null
 * optionals.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <pre>
 *BfdBindVrfIp::=SEQUENCE
 *{
 *	strVrfFdn								AsnUniResID,			--VRF实例的FDN，见AsnUniResID
 *	poRemoteIp							   OCTET STRING,			--远端IP地址
 *	poSourceIp							  [0]IMPLICIT OCTET STRING OPTIONAL,	--可选参数
 *	poOutInfFdn							[1]IMPLICIT AsnUniResID OPTIONAL    --接口资源fdn
 *}
 *
 *  VRF IP BFD会话绑定对象数据结构
 *</pre>
 */
@Deprecated
public class QAsnBfdBindVrfIp implements FStruct {
    /**
     * Mandatory and created up front, so deserialize decodes into this instance instead of
     * allocating one.
     */
    public QAsnUniResID strVrfFdn = new  QAsnUniResID();
    public byte poRemoteIp[];
    /**
     * Optional members start null; null means not encoded and not printed.
     */
    public byte poSourceIp[] = null;
    public QAsnUniResID poOutInfFdn = null;

    public QAsnBfdBindVrfIp(){

    }
    /**
     * Copies both byte arrays and rebuilds both resource IDs. arg.strVrfFdn and arg.poRemoteIp
     * must be non-null, while the optionals are copied only when present.
     */
    public QAsnBfdBindVrfIp(QAsnBfdBindVrfIp arg) {
        strVrfFdn = new  QAsnUniResID(arg.strVrfFdn);
        poRemoteIp = new byte[arg.poRemoteIp.length];
        System.arraycopy(arg.poRemoteIp, 0, poRemoteIp, 0, arg.poRemoteIp.length);
        if (arg.poSourceIp != null)
        {
            poSourceIp = new byte[arg.poSourceIp.length];
            System.arraycopy(arg.poSourceIp, 0, poSourceIp, 0, arg.poSourceIp.length);
        }
        if (arg.poOutInfFdn != null)
        {
            poOutInfFdn = new  QAsnUniResID(arg.poOutInfFdn);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        strVrfFdn.serialize(enc);
        // The remote IP comes after the VRF resource and before the optionals, the order
        // deserialize expects.
        enc.serializeOctetString(poRemoteIp );
        if (poSourceIp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poSourceIp );
        }
        if (poOutInfFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOutInfFdn.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strVrfFdn.deserialize(dec);
        poRemoteIp = dec.deserializeOctetString();
        // When the source IP is absent, poSourceIp keeps its prior value, which is null for a
        // fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poSourceIp = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A resource object is made only when the element is present, so null still signals
            // absence.
            poOutInfFdn = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOutInfFdn.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strVrfFdn = ");
        strVrfFdn.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poRemoteIp = ");
        // FStruFormat.convertToString renders the raw bytes here, so poRemoteIp must be set before
        // printing.
        os.print(FStruFormat.convertToString(poRemoteIp));
        os.println(',');
        if (poSourceIp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSourceIp = ");
            os.print(FStruFormat.convertToString(poSourceIp));
            os.println(',');
        }
        if (poOutInfFdn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOutInfFdn = ");
            poOutInfFdn.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
