/*
 * Holds a request to deploy a static route list, with an optional task flag, best-effort integer
 * and attribute list, and converts it to and from the encoder's sequence form. The route list is
 * written first and always; each optional field follows only when non-null and carries its own
 * implicit tag. deserialize reads in exactly that order, so changing one method's order means
 * changing the other's too. print and toString show the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployRouteReq implements FStruct {
    public QAsnStaticRouteList routeList = new QAsnStaticRouteList();
    /**
     * Null means absent; the optional fields use tags (2,0), (2,1) and (2,2) in declaration order.
     */
    public byte[] poTaskFlg = null;
    public Integer poBestEffort = null;
    public QAsnNVSList poAttrNVSList = null;

/// Constructor
    public QAsnDeployRouteReq() {
    }

    /**
     * Deep copy: the route list, byte array and attribute list are duplicated, and the immutable
     * Integer is shared.
     */
    public QAsnDeployRouteReq(QAsnDeployRouteReq arg) {
        this.routeList = new QAsnStaticRouteList(arg.routeList);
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
        // The mandatory list is written untagged before any optional field.
        routeList.serialize(enc);
        if ( poTaskFlg != null ) {
            // The implicit tag replaces the default one on the octet string that follows.
            enc.setNextImplicit( Encoder.buildTag(2,0));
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
        // Closes the sequence using the number returned when it was opened.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        routeList.deserialize(dec);
        // isNextOptional returning false means the tagged element is present; otherwise poTaskFlg
        // keeps its prior value, null on a fresh object.
        if ( !dec.isNextOptional( Decoder.buildTag(2,0))) {
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poTaskFlg = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,1))) {
            // Starts at 0, so a present element whose integer decodes as null still yields a
            // non-null field.
            poBestEffort = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(2,1) );
            BigInteger temp = dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) comes back as 5.
            if ( null != temp )
                poBestEffort = temp.intValue();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,2))) {
            // A new list is allocated only when its tag is present.
            poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag(2,2) );
            poAttrNVSList.deserialize(dec);
        }
        // Must match the sequence number from deserializeSequence to finish this structure.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("routeList = ");
        routeList.print(os,indent + 2);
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
            // The final field ends its line without a comma.
            os.println();
        }
        for (int ii=0;ii<indent;ii++) os.print(' ');
        // No newline after the brace; enclosing output adds one.
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing flushes the text into the byte buffer, which is then decoded with the platform
        // default charset.
        ps.close();
        return baos.toString();
    }


};
