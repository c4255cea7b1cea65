/*
 * Holds a request to deploy a list of VPN peers, with an optional task flag, best-effort integer
 * and attribute list, and maps it to and from the encoder's sequence form. serialize writes the
 * peer list unconditionally and then each optional field that is non-null, each under its own
 * implicit tag. deserialize reads the fields back in that same order and decides from the next tag
 * whether each optional one is present. print and toString show the fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VpnPeerList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployVpnPeerReq implements FStruct {
    public QAsnL3VpnPeerList vpnPeerList = new QAsnL3VpnPeerList();
    /**
     * Null keeps the field out of the encoding; when set it is tagged (2,0).
     */
    public byte[] poTaskFlg = null;
    public Integer poBestEffort = null;
    public QAsnNVSList poAttrNVSList = null;

/// Constructor
    public QAsnDeployVpnPeerReq() {
    }

    /**
     * Deep copy: the peer list, flag bytes and attribute list are duplicated; the immutable
     * Integer is shared.
     */
    public QAsnDeployVpnPeerReq(QAsnDeployVpnPeerReq arg) {
        this.vpnPeerList = new QAsnL3VpnPeerList(arg.vpnPeerList);
        if ( arg.poTaskFlg != null ) {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg,0,this.poTaskFlg,0,arg.poTaskFlg.length);
        }
        if ( arg.poBestEffort != null ) {
            this.poBestEffort = arg.poBestEffort;
        }
        if ( arg.poAttrNVSList != null ) {
            this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }
    }


/// virtual methods of FStruct

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The mandatory peer list is written untagged and first.
        vpnPeerList.serialize(enc);
        if ( poTaskFlg != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,0));
            enc.serializeOctetString(poTaskFlg);
        }
        if ( poBestEffort != null ) {
            // Tag (2,1) marks the best-effort value; the Integer unboxes to a long for
            // BigInteger.valueOf.
            enc.setNextImplicit( Encoder.buildTag(2,1));
            enc.serializeInteger( BigInteger.valueOf( poBestEffort ));
        }
        if ( poAttrNVSList != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,2));
            poAttrNVSList.serialize(enc);
        }
        // Closes the sequence opened at the start of serialize.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        vpnPeerList.deserialize(dec);
        // The flag is decoded only when isNextOptional returns false for its tag; otherwise it
        // keeps its previous value, which is null on a new object.
        if ( !dec.isNextOptional( Decoder.buildTag(2,0))) {
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poTaskFlg = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,1))) {
            // Defaults to 0, so a present element whose integer decodes as null still gives a
            // non-null field.
            poBestEffort = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(2,1) );
            BigInteger temp = dec.deserializeInteger();
            // BigInteger.intValue truncates to the low 32 bits; 4294967301 (2^32 + 5) gives 5.
            if ( null != temp )
                poBestEffort = temp.intValue();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,2))) {
            // Allocated only when the element is present, then filled by its own deserialize.
            poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag(2,2) );
            poAttrNVSList.deserialize(dec);
        }
        // Closes the sequence using the number from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("vpnPeerList = ");
        vpnPeerList.print(os,indent + 2);
        os.println(',');

        if ( poTaskFlg != null ) {
            for (int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poTaskFlg = ");
            os.print( FStruFormat.convertToString(poTaskFlg));
            os.println(',');
        }

        if ( poBestEffort != null ) {
            for (int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print( poBestEffort.toString());
            os.println(',');
        }

        if ( poAttrNVSList != null ) {
            for (int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poAttrNVSList = ");
            poAttrNVSList.print(os,indent + 2);
            // Last field, so it ends with a plain newline instead of a comma.
            os.println();
        }
        for (int ii=0;ii<indent;ii++) os.print(' ');
        // No newline follows the brace; enclosing output provides it.
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream so the buffer holds all printed text before conversion
        // with the default charset.
        ps.close();
        return baos.toString();
    }


};
