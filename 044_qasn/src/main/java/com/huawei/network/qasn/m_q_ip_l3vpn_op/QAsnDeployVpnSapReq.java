/*
 * Holds a request to deploy a list of service access points, with an optional task flag,
 * best-effort integer and attribute list, and converts it to and from the encoder's sequence form.
 * The access-point list always comes first, untagged. Each optional field follows only when
 * non-null, under its implicit tag (2,0), (2,1) or (2,2). deserialize mirrors that order exactly,
 * and print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VpnSapList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployVpnSapReq implements FStruct {
    public QAsnL3VpnSapList sapList = new QAsnL3VpnSapList();
    /**
     * Null means absent, so serialize skips it and print omits its line.
     */
    public byte[] poTaskFlg = null;
    public Integer poBestEffort = null;
    public QAsnNVSList poAttrNVSList = null;

/// Constructor
    public QAsnDeployVpnSapReq() {
    }

    /**
     * Deep copy: the access-point list, byte array and attribute list are duplicated, and the
     * immutable Integer is shared.
     */
    public QAsnDeployVpnSapReq(QAsnDeployVpnSapReq arg) {
        this.sapList = new QAsnL3VpnSapList(arg.sapList);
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
        // Written before any optional field; deserialize reads it back at the same point.
        sapList.serialize(enc);
        if ( poTaskFlg != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,0));
            // The implicit tag set just above applies to this octet string.
            enc.serializeOctetString(poTaskFlg);
        }
        if ( poBestEffort != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,1));
            enc.serializeInteger( BigInteger.valueOf( poBestEffort ));
        }
        if ( poAttrNVSList != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,2));
            poAttrNVSList.serialize(enc);
        }
        // Ends the sequence using the number from serializeSequence.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        sapList.deserialize(dec);
        // The flag is read only when isNextOptional returns false for tag (2,0); otherwise
        // poTaskFlg keeps its previous value, null on a fresh object.
        if ( !dec.isNextOptional( Decoder.buildTag(2,0))) {
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poTaskFlg = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,1))) {
            // Starts at 0, so a present element whose integer decodes as null yields 0 rather than
            // null.
            poBestEffort = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(2,1) );
            BigInteger temp = dec.deserializeInteger();
            // intValue keeps only the low 32 bits: 4294967301 (2^32 + 5) becomes 5.
            if ( null != temp )
                poBestEffort = temp.intValue();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,2))) {
            // Created only when the tagged element is present.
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
        os.print("sapList = ");
        sapList.print(os,indent + 2);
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
            // The final field ends without a comma.
            os.println();
        }
        for (int ii=0;ii<indent;ii++) os.print(' ');
        // The brace is printed without a newline; the caller adds the line break.
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing flushes the text into the buffer before it is returned as a String in the
        // platform default charset.
        ps.close();
        return baos.toString();
    }


};
