/*
 * Carries one VRF's aggregate routes: a key, a nested route list, a required operation result, the
 * VRF name and number, and an optional attribute list. serialize writes them in that order inside
 * one SEQUENCE, and deserialize reads them in the same order, so the two methods must change
 * together. Only poExAttrList is optional: it is written under an implicit tag when non-null and
 * read only when that tag comes next. print and toString give the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrfAggrRouteInfo implements FStruct {

    /**
     * The operation result is created here along with the key and the route list, because it is a
     * required field that deserialize decodes into in place.
     */
    public QAsnVrfAggrRouteInfo() {
        l3vpnKey = new QAsnUniResID();
        aggrRouteList = new QAsnAggrRouteList();
        poOperResult = new QAsnSingleReturn();
    }

    /**
     * arg.poOperResult and arg.vrfName must be non-null, since both are copied without a check.
     * The byte array is copied fresh, while vrfID is shared because BigInteger is immutable.
     */
    public QAsnVrfAggrRouteInfo(QAsnVrfAggrRouteInfo arg) {
        l3vpnKey = new QAsnUniResID(arg.l3vpnKey);
        aggrRouteList = new QAsnAggrRouteList(arg.aggrRouteList);
        poOperResult = new QAsnSingleReturn(arg.poOperResult);
        vrfName = new byte[arg.vrfName.length];
        System.arraycopy(arg.vrfName, 0, vrfName, 0, arg.vrfName.length);
        this.vrfID = arg.vrfID;
        if(arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        l3vpnKey.serialize(enc);
        aggrRouteList.serialize(enc);
        // poOperResult is written without a null check or a tag override, so it must be set before
        // serialize is called.
        poOperResult.serialize(enc);
        enc.serializeOctetString(vrfName);
        enc.serializeInteger(this.vrfID);
        if(poExAttrList != null) {
            // The attribute list uses tag 0x0 here because it is this sequence's only optional
            // field. deserialize checks for the same tag.
            enc.setNextImplicit(Encoder.buildTag(2,0x0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        l3vpnKey.deserialize(dec);
        aggrRouteList.deserialize(dec);
        poOperResult.deserialize(dec);
        vrfName = dec.deserializeOctetString();
        this.vrfID = dec.deserializeInteger();
        // The attribute list is built and read only when isNextOptional returns false. Otherwise
        // it keeps its previous value, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2,0x0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0x0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * vrfID must be non-null here. Its line keeps a trailing comma even when no attribute list
     * follows.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("l3vpnKey = ");
        l3vpnKey.print(os,indent+2);
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("aggrRouteList = ");
        aggrRouteList.print(os,indent+2);
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("poOperResult = ");
        poOperResult.print(os,indent+2);
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("vrfName = ");
        os.print(FStruFormat.convertToString(vrfName));
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("vrfID = ");
        os.print(this.vrfID.toString());
        os.println(',');
        if(poExAttrList != null) {
            for(ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
            os.println();
        }
        for(ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID l3vpnKey;
    public QAsnAggrRouteList aggrRouteList;
    public QAsnSingleReturn poOperResult;
    public byte[] vrfName;
    public BigInteger vrfID;
    public QAsnNVSList poExAttrList = null;
}
