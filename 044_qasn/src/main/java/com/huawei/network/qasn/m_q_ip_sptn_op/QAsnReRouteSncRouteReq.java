/*
 * Carries a request to recompute an LSP route, holding the LSP's UUID, the LSP, a route and an
 * optional interface version. serialize and deserialize walk these in one fixed order inside an
 * fstru sequence. The version is emitted under the implicit tag from buildTag(2, 0) only when it
 * is non-null. print renders the same members as indented text, and toString collects that text in
 * a byte buffer.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncLsp;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRoute;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//重新计算LSP路由的请求消息
public class QAsnReRouteSncRouteReq implements FStruct {

    public byte[] reRouteLspID; // 请求重新计算的LSPuuid
    public QAsnSncLsp sncLsp = new QAsnSncLsp();
    public QAsnSncRoute sncRoute = new QAsnSncRoute();
    public Integer poInterfaceVer;

    public QAsnReRouteSncRouteReq() {
        this.poInterfaceVer = null;
    }

    /**
     * arg.reRouteLspID must be non-null because its length sizes the copy. The version Integer is
     * shared because it is immutable.
     */
    public QAsnReRouteSncRouteReq(QAsnReRouteSncRouteReq arg) {
        this.reRouteLspID = new byte[arg.reRouteLspID.length];
        System.arraycopy(arg.reRouteLspID, 0, this.reRouteLspID, 0, arg.reRouteLspID.length);
        this.sncLsp = new QAsnSncLsp (arg.sncLsp);
        this.sncRoute = new QAsnSncRoute (arg.sncRoute);
        if (arg.poInterfaceVer != null) {
            this.poInterfaceVer = arg.poInterfaceVer;
        } else {
            this.poInterfaceVer = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(reRouteLspID);
        sncLsp.serialize(enc);
        sncRoute.serialize(enc);
        if (poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The UUID array is replaced with whatever the decoder returns, while sncLsp and sncRoute
        // are filled in place. A caller holding references to those two objects therefore sees the
        // new contents.
        reRouteLspID = dec.deserializeOctetString();
        sncLsp.deserialize(dec);
        sncRoute.deserialize(dec);
        // A present version starts as 0 and then takes bi.intValue(), so a missing integer payload
        // yields 0 rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poInterfaceVer = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("reRouteLspID = ");
        os.print(net.quarania.util.FStruFormat.convertToString (reRouteLspID));
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("sncLsp = ");
        sncLsp.print (os, indent + 2);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("sncRoute = ");
        sncRoute.print (os, indent + 2);
        os.println (',');
        if (poInterfaceVer != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println ();
        }
        for (ii = 0; ii < indent; ii++) os.print (' ');
        os.print ('}');
    }

    public void print(java.io.PrintStream os) {
        print (os, 0);
    }

    /**
     * Both the PrintStream and ByteArrayOutputStream.toString use the platform default charset, so
     * the text is decoded with the same charset it was encoded with.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
