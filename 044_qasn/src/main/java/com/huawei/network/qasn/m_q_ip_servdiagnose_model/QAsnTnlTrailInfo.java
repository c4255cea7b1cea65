/*
 * Encodes a tunnel trail record as one SEQUENCE: an integer id, an optional QAsnUniResID, a
 * required working QAsnTunnelRelation and an optional protecting one. The two optional fields are
 * null when absent, and serialize skips them then. When present, each is written under its own
 * implicit tag, so deserialize can check the next tag to tell whether the field was sent. Both
 * methods must keep the same field order and the same tag for each field.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTnlTrailInfo implements FStruct {
    public QAsnTnlTrailInfo() {}

    /**
     * Optional fields are copied only when arg has them, so a null in arg stays null here;
     * oWorkTnlTrail is always rebuilt because it is required.
     */
    public QAsnTnlTrailInfo(QAsnTnlTrailInfo arg) {
        iTnlOID = arg.iTnlOID;
        if( null != arg.poTnlApsFDN ) {
            poTnlApsFDN = new QAsnUniResID(arg.poTnlApsFDN);
        }
        oWorkTnlTrail = new QAsnTunnelRelation(arg.oWorkTnlTrail);
        if( null != arg.poProtectTnlTrail ) {
            poProtectTnlTrail = new QAsnTunnelRelation(arg.poProtectTnlTrail);
        }
    }

    /** public attributes */
    public int iTnlOID = -1;
    public QAsnUniResID poTnlApsFDN = null;
    public QAsnTunnelRelation oWorkTnlTrail = new QAsnTunnelRelation();
    public QAsnTunnelRelation poProtectTnlTrail = null;

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iTnlOID));
        if( null != poTnlApsFDN ) {
            // The tag from buildTag(2,0) is set just before poTnlApsFDN is written, marking that
            // value as this field; poProtectTnlTrail uses buildTag(2,1), so the two optional
            // fields never share a tag.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poTnlApsFDN.serialize(enc);
        }
        oWorkTnlTrail.serialize(enc);
        if( null != poProtectTnlTrail ) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            poProtectTnlTrail.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger iTnlOIDValue = dec.deserializeInteger();
        if( null != iTnlOIDValue ) {
            iTnlOID = iTnlOIDValue.intValue();
        }
        // When isNextOptional reports false for tag (2,0), the field is created and decoded under
        // that same implicit tag; otherwise poTnlApsFDN keeps its current value, which is null on
        // a new object.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
            poTnlApsFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTnlApsFDN.deserialize(dec);
        }
        oWorkTnlTrail.deserialize(dec);
        if( !dec.isNextOptional(Decoder.buildTag(2,1)) ) {
            poProtectTnlTrail = new QAsnTunnelRelation();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poProtectTnlTrail.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("iTnlOID = ");
        os.print(iTnlOID);
        os.println(',');
        // An absent optional field is left out of the text entirely, name included.
        if( null != poTnlApsFDN ) {
            for ( int ii = 0; ii < indent + 2; ++ii ) {
                os.print(' ');
            }
            os.print("poTnlApsFDN = ");
            poTnlApsFDN.print(os, indent + 2);
            os.println(',');
        }
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("oWorkTnlTrail = ");
        oWorkTnlTrail.print(os, indent + 2);
        os.println(',');
        if( null != poProtectTnlTrail ) {
            for ( int ii = 0; ii < indent + 2; ++ii ) {
                os.print(' ');
            }
            os.print("poProtectTnlTrail = ");
            poProtectTnlTrail.print(os, indent + 2);
            os.println();
        }
        for ( int ii = 0; ii < indent; ++ii ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
