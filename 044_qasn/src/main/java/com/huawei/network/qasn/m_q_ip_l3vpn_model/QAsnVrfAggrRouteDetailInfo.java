/*
 * Carries one aggregate-route detail record: a key, an address filter given as octets plus a
 * prefix length, a nested detail list, a VRF number and name, and two optional parts. serialize
 * writes the fields in a fixed order inside one SEQUENCE, and deserialize reads them back in that
 * same order, so a field that is added or moved must change in both methods alike. The optional
 * result and attribute list are written only when non-null, each under its own implicit tag, and
 * are read only when the decoder finds that tag next. print and toString render the same fields as
 * indented text.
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

public class QAsnVrfAggrRouteDetailInfo implements FStruct {

    /**
     * The key and the detail list are created here because deserialize decodes into these existing
     * objects rather than making new ones. The other required fields stay null until they are set
     * or decoded.
     */
    public QAsnVrfAggrRouteDetailInfo() {
        l3vpnKey = new QAsnUniResID();
        aggrRouteDetailList = new QAsnRouteDetailInfoList();
    }

    /**
     * Builds a new key, a new detail list and new optional parts from arg's through their copy
     * constructors, and makes fresh copies of both byte arrays, so arg's filterAggrIP and vrfName
     * must be non-null. The two BigInteger values are shared, and BigInteger is immutable.
     */
    public QAsnVrfAggrRouteDetailInfo(QAsnVrfAggrRouteDetailInfo arg) {
        l3vpnKey = new QAsnUniResID(arg.l3vpnKey);
        filterAggrIP = new byte[arg.filterAggrIP.length];
        System.arraycopy(arg.filterAggrIP, 0, filterAggrIP, 0, arg.filterAggrIP.length);
        filterPrefixLen = arg.filterPrefixLen;
        aggrRouteDetailList = new QAsnRouteDetailInfoList(arg.aggrRouteDetailList);
        if(arg.poOperResult != null) {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        this.vrfID = arg.vrfID;
        this.vrfName = new byte[arg.vrfName.length];
        System.arraycopy(arg.vrfName, 0, this.vrfName, 0, arg.vrfName.length);
        if(arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        l3vpnKey.serialize(enc);
        enc.serializeOctetString(filterAggrIP);
        enc.serializeInteger(filterPrefixLen);
        aggrRouteDetailList.serialize(enc);
        // The implicit tag is set just before the nested serialize so that it applies to that
        // value. The two optional fields use 0x0 and 0x1, which keeps them apart when decoding.
        if(poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0x0));
            poOperResult.serialize(enc);
        }
        enc.serializeInteger(vrfID);
        enc.serializeOctetString(vrfName);
        if(poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0x1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        l3vpnKey.deserialize(dec);
        filterAggrIP = dec.deserializeOctetString();
        filterPrefixLen = dec.deserializeInteger();
        aggrRouteDetailList.deserialize(dec);
        // The field is created and read only when isNextOptional returns false for its tag.
        // Otherwise it keeps its prior value, which is null on a fresh object. The same tag is set
        // as implicit before decoding so that it matches what serialize wrote.
        if(!dec.isNextOptional(Decoder.buildTag(2,0x0))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,0x0));
            poOperResult.deserialize(dec);
        }
        vrfID = dec.deserializeInteger();
        vrfName = dec.deserializeOctetString();
        if(!dec.isNextOptional(Decoder.buildTag(2,0x1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0x1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent+2 and followed by a comma. Only
     * poExAttrList ends with a bare newline, so when it is null the output ends with the vrfName
     * line and its comma before the brace. Nested values get indent+2, so at indent 0 a nested
     * list's elements sit four spaces in.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("l3vpnKey = ");
        l3vpnKey.print(os,indent+2);
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("filterAggrIP = ");
        os.print(FStruFormat.convertToString(filterAggrIP));
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("filterPrefixLen = ");
        // filterPrefixLen and vrfID must be set before printing, because toString is called on
        // them directly and they are null on a default-constructed object.
        os.print(filterPrefixLen.toString());
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("aggrRouteDetailList = ");
        aggrRouteDetailList.print(os,indent+2);
        os.println(',');
        if(poOperResult != null) {
            for(ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os,indent+2);
            os.println(',');
        }
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("vrfID = ");
        os.print(vrfID.toString());
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("vrfName = ");
        os.print(FStruFormat.convertToString(vrfName));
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

    /**
     * Closing the PrintStream flushes it into the byte buffer before the bytes are turned into a
     * String in the platform's default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID l3vpnKey;
    public byte[] filterAggrIP;
    public BigInteger filterPrefixLen;
    public QAsnRouteDetailInfoList aggrRouteDetailList;
    /**
     * A null value here and in poExAttrList means the field is absent, so it is left out of both
     * the encoding and the printout.
     */
    public QAsnSingleReturn poOperResult = null;
    public BigInteger vrfID;
    public byte[] vrfName;
    public QAsnNVSList poExAttrList = null;
}
