/*
 * Holds one BGP instance record: identifiers, byte-string fields, peer and peer-group lists,
 * optional address-family blocks, advanced attributes, status integers and an optional operation
 * result. serialize and deserialize walk the fields in one fixed order and treat the record as a
 * single sequence. Mandatory fields are always written. Each nullable field is written only when
 * set, under its own implicit tag numbered 0 through 7. print renders the fields as indented text
 * in that same order, and toString captures that text. The copy constructor copies the byte arrays
 * and delegates the nested records to their own copy constructors.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBgpInstance implements FStruct
{
    public QAsnSdnBgpInstance () {
    }
    /**
     * Each byte array gets a fresh array through System.arraycopy, so later edits to arg's bytes
     * do not show up here. BigInteger fields share references, and BigInteger is immutable. arg's
     * strVrfName, strAsNo, strRouterID, strFdn and strSn must be non-null, because .length on a
     * null array throws NullPointerException.
     */
    public QAsnSdnBgpInstance (QAsnSdnBgpInstance arg) {
        iNeID = arg.iNeID;
        strVrfName = new byte [arg.strVrfName.length];
        System.arraycopy (arg.strVrfName,0,strVrfName,0,arg.strVrfName.length);
        iBgpInstID = arg.iBgpInstID;
        strAsNo = new byte [arg.strAsNo.length];
        System.arraycopy (arg.strAsNo,0,strAsNo,0,arg.strAsNo.length);
        strRouterID = new byte [arg.strRouterID.length];
        System.arraycopy (arg.strRouterID,0,strRouterID,0,arg.strRouterID.length);
        // The lists and oBgpAdvancedAttr are rebuilt through their own copy constructors,
        // replacing the empty objects the field initializers created.
        lstBgpPeer = new QAsnSdnBgpPeerList (arg.lstBgpPeer);
        bgpPgList = new QAsnBgpPgList (arg.bgpPgList);
        if (null != arg.poVrID) {
            poVrID = arg.poVrID;
        }
        // Optional nested records are copied only when present, so a null in arg stays null here
        // and is never passed to a copy constructor.
        if (null != arg.poAfIpv4Unicast) {
            poAfIpv4Unicast = new QAsnSdnBgpInstIpv4Unicast (arg.poAfIpv4Unicast);
        }
        if (null != arg.poAfVPNv4Unicast) {
            poAfVPNv4Unicast = new QAsnSdnBgpInstVPNv4Unicast (arg.poAfVPNv4Unicast);
        }
        if (null != arg.poAfIpv6Unicast) {
            poAfIpv6Unicast = new QAsnSdnBgpInstIpv6Unicast (arg.poAfIpv6Unicast);
        }
        oBgpAdvancedAttr = new QAsnSdnBgpAdvancedAttr (arg.oBgpAdvancedAttr);
        iEnableStatus = arg.iEnableStatus;
        iRunningStatus = arg.iRunningStatus;
        iDeployStatus = arg.iDeployStatus;
        iAlarmStatus = arg.iAlarmStatus;
        if (null != arg.poOperMask) {
            poOperMask = arg.poOperMask;
        }
        if (null != arg.poOperResult) {
            poOperResult = new QAsnErrInfoReturn (arg.poOperResult);
        }
        strFdn = new byte [arg.strFdn.length];
        System.arraycopy (arg.strFdn,0,strFdn,0,arg.strFdn.length);
        strSn = new byte [arg.strSn.length];
        System.arraycopy (arg.strSn,0,strSn,0,arg.strSn.length);
        if (null != arg.poVrfType) {
            poVrfType = arg.poVrfType;
        }
        if (null != arg.poCrossMultipath) {
            poCrossMultipath = arg.poCrossMultipath;
        }
    }
    /**
     * serializeSequence returns seq_nr, which is handed back to finishedBy at the end to close the
     * sequence. The field order and tags must match deserialize exactly, or decoding reads values
     * into the wrong fields. Mandatory fields are written unconditionally, so they must be set
     * before calling.
     */
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger (iNeID);
        enc.serializeOctetString (strVrfName);
        enc.serializeInteger (iBgpInstID);
        enc.serializeOctetString (strAsNo);
        enc.serializeOctetString (strRouterID);
        lstBgpPeer.serialize (enc);
        bgpPgList.serialize (enc);
        // An optional field is written only when non-null and is preceded by setNextImplicit with
        // its own tag, so the decoder can tell which optional field follows. Tags 0 to 7 follow
        // field order and must stay distinct.
        if (null != poVrID) {
            enc.setNextImplicit (Encoder.buildTag (2,0));
            enc.serializeInteger (poVrID);
        }
        if (null != poAfIpv4Unicast) {
            enc.setNextImplicit (Encoder.buildTag (2,1));
            poAfIpv4Unicast.serialize (enc);
        }
        if (null != poAfVPNv4Unicast) {
            enc.setNextImplicit (Encoder.buildTag (2,2));
            poAfVPNv4Unicast.serialize (enc);
        }
        if (null != poAfIpv6Unicast) {
            enc.setNextImplicit (Encoder.buildTag (2,3));
            poAfIpv6Unicast.serialize (enc);
        }
        oBgpAdvancedAttr.serialize (enc);
        enc.serializeInteger (iEnableStatus);
        enc.serializeInteger (iRunningStatus);
        enc.serializeInteger (iDeployStatus);
        enc.serializeInteger (iAlarmStatus);
        if (null != poOperMask) {
            enc.setNextImplicit (Encoder.buildTag (2,4));
            enc.serializeInteger (poOperMask);
        }
        if (null != poOperResult) {
            enc.setNextImplicit (Encoder.buildTag (2,5));
            poOperResult.serialize (enc);
        }
        enc.serializeOctetString (strFdn);
        enc.serializeOctetString (strSn);
        if (null != poVrfType) {
            enc.setNextImplicit (Encoder.buildTag (2,6));
            enc.serializeInteger (poVrfType);
        }
        if (null != poCrossMultipath) {
            enc.setNextImplicit (Encoder.buildTag (2,7));
            enc.serializeInteger (poCrossMultipath);
        }
        enc.finishedBy (seq_nr);
    }
    /**
     * Reads fields in the order serialize wrote them. The nested lists and oBgpAdvancedAttr are
     * decoded into the objects the fields already hold. An optional field is read only when
     * isNextOptional returns false for its tag. Otherwise it is skipped and keeps its current
     * value, so a reused instance can keep an optional value from an earlier decode.
     */
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iNeID = dec.deserializeInteger();
        strVrfName = dec.deserializeOctetString();
        iBgpInstID = dec.deserializeInteger();
        strAsNo = dec.deserializeOctetString();
        strRouterID = dec.deserializeOctetString();
        lstBgpPeer.deserialize (dec);
        bgpPgList.deserialize (dec);
        if (! dec.isNextOptional (Decoder.buildTag (2,0))) {
            // setNextImplicit gets the same tag that was just checked, right before the read,
            // mirroring the encoder side.
            dec.setNextImplicit (Decoder.buildTag (2,0));
            poVrID = dec.deserializeInteger();
        }
        if (! dec.isNextOptional (Decoder.buildTag (2,1))) {
            // The nested object is created here because the field is null on a freshly constructed
            // instance and has nothing to decode into.
            poAfIpv4Unicast = new QAsnSdnBgpInstIpv4Unicast();
            dec.setNextImplicit (Decoder.buildTag (2,1));
            poAfIpv4Unicast.deserialize (dec);
        }
        if (! dec.isNextOptional (Decoder.buildTag (2,2))) {
            poAfVPNv4Unicast = new QAsnSdnBgpInstVPNv4Unicast();
            dec.setNextImplicit (Decoder.buildTag (2,2));
            poAfVPNv4Unicast.deserialize (dec);
        }
        if (! dec.isNextOptional (Decoder.buildTag (2,3))) {
            poAfIpv6Unicast = new QAsnSdnBgpInstIpv6Unicast();
            dec.setNextImplicit (Decoder.buildTag (2,3));
            poAfIpv6Unicast.deserialize (dec);
        }
        oBgpAdvancedAttr.deserialize (dec);
        iEnableStatus = dec.deserializeInteger();
        iRunningStatus = dec.deserializeInteger();
        iDeployStatus = dec.deserializeInteger();
        iAlarmStatus = dec.deserializeInteger();
        if (! dec.isNextOptional (Decoder.buildTag (2,4))) {
            dec.setNextImplicit (Decoder.buildTag (2,4));
            poOperMask = dec.deserializeInteger();
        }
        if (! dec.isNextOptional (Decoder.buildTag (2,5))) {
            poOperResult = new QAsnErrInfoReturn();
            dec.setNextImplicit (Decoder.buildTag (2,5));
            poOperResult.deserialize (dec);
        }
        strFdn = dec.deserializeOctetString();
        strSn = dec.deserializeOctetString();
        if (! dec.isNextOptional (Decoder.buildTag (2,6))) {
            dec.setNextImplicit (Decoder.buildTag (2,6));
            poVrfType = dec.deserializeInteger();
        }
        if (! dec.isNextOptional (Decoder.buildTag (2,7))) {
            dec.setNextImplicit (Decoder.buildTag (2,7));
            poCrossMultipath = dec.deserializeInteger();
        }
        dec.finishedBy (seq_nr);
    }
    /**
     * Prints one field per line, each indented by indent + 2 spaces. Nested records receive indent
     * + 2, so their own fields sit two spaces deeper. With indent 0, top-level fields start at
     * column 2, nested fields at column 4 and the nested closing brace at column 2. The header
     * ends with a newline but the closing brace does not. Mandatory BigInteger fields are printed
     * through toString, so a null one throws NullPointerException.
     */
    public void print (PrintStream os,int indent) {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iNeID = ");
        os.print (iNeID.toString());
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("strVrfName = ");
        os.print (FStruFormat.convertToString (strVrfName));
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iBgpInstID = ");
        os.print (iBgpInstID.toString());
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("strAsNo = ");
        os.print (FStruFormat.convertToString (strAsNo));
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("strRouterID = ");
        os.print (FStruFormat.convertToString (strRouterID));
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("lstBgpPeer = ");
        lstBgpPeer.print (os,indent + 2);
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("bgpPgList = ");
        bgpPgList.print (os,indent + 2);
        os.println (',');
        if (null != poVrID) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poVrID = ");
            os.print (poVrID.toString());
            os.println (',');
        }
        if (null != poAfIpv4Unicast) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poAfIpv4Unicast = ");
            poAfIpv4Unicast.print (os,indent + 2);
            os.println (',');
        }
        if (null != poAfVPNv4Unicast) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poAfVPNv4Unicast = ");
            poAfVPNv4Unicast.print (os,indent + 2);
            os.println (',');
        }
        if (null != poAfIpv6Unicast) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poAfIpv6Unicast = ");
            poAfIpv6Unicast.print (os,indent + 2);
            os.println (',');
        }
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("oBgpAdvancedAttr = ");
        oBgpAdvancedAttr.print (os,indent + 2);
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iEnableStatus = ");
        os.print (iEnableStatus.toString());
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iRunningStatus = ");
        os.print (iRunningStatus.toString());
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iDeployStatus = ");
        os.print (iDeployStatus.toString());
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iAlarmStatus = ");
        os.print (iAlarmStatus.toString());
        os.println (',');
        if (null != poOperMask) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poOperMask = ");
            os.print (poOperMask.toString());
            os.println (',');
        }
        if (null != poOperResult) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poOperResult = ");
            poOperResult.print (os,indent + 2);
            os.println (',');
        }
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("strFdn = ");
        os.print (FStruFormat.convertToString (strFdn));
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("strSn = ");
        os.print (FStruFormat.convertToString (strSn));
        os.println (',');
        if (null != poVrfType) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poVrfType = ");
            os.print (poVrfType.toString());
            os.println (',');
        }
        // Only this last field ends its line without a comma. When it is null, the previous
        // printed field keeps its trailing comma before the closing brace.
        if (null != poCrossMultipath) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poCrossMultipath = ");
            os.print (poCrossMultipath.toString());
            os.println();
        }
        for (int ii = 0;ii < indent;ii++)
            os.print (' ');
        os.print ('}');
    }
    public void print (PrintStream os) {
        print (os,0);
    }
    /**
     * Captures print output in memory. baos.toString() decodes the bytes with the platform default
     * charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
    /**
     * Fields without an initializer stay null until assigned or decoded, and print dereferences
     * them, so they must be set before printing.
     */
    public BigInteger iNeID;
    public byte [] strVrfName;
    public BigInteger iBgpInstID;
    public byte [] strAsNo;
    public byte [] strRouterID;
    /**
     * These nested objects are created eagerly because deserialize decodes into them in place and
     * serialize and print call them unconditionally.
     */
    public QAsnSdnBgpPeerList lstBgpPeer = new QAsnSdnBgpPeerList();
    public QAsnBgpPgList bgpPgList = new QAsnBgpPgList();
    /**
     * Fields initialized to null are optional: null means the field is left out of the encoded
     * sequence and out of the printed text.
     */
    public BigInteger poVrID = null;
    public QAsnSdnBgpInstIpv4Unicast poAfIpv4Unicast = null;
    public QAsnSdnBgpInstVPNv4Unicast poAfVPNv4Unicast = null;
    public QAsnSdnBgpInstIpv6Unicast poAfIpv6Unicast = null;
    public QAsnSdnBgpAdvancedAttr oBgpAdvancedAttr = new QAsnSdnBgpAdvancedAttr();
    public BigInteger iEnableStatus;
    public BigInteger iRunningStatus;
    public BigInteger iDeployStatus;
    public BigInteger iAlarmStatus;
    public BigInteger poOperMask = null;
    public QAsnErrInfoReturn poOperResult = null;
    public byte [] strFdn;
    public byte [] strSn;
    public BigInteger poVrfType = null;
    public BigInteger poCrossMultipath = null;
}
