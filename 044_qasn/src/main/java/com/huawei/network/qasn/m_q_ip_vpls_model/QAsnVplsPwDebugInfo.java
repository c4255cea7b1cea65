/*
 * Holds one record of fifteen required fields (an identifier, eleven integers, two byte strings
 * and a QAsnSAPList) plus an optional QAsnNVSList, and converts it to and from an encoder or
 * decoder as a sequence. serialize and deserialize visit the fields in one fixed order, and
 * deserialize reads them purely by position, so adding, removing or moving a field means changing
 * both methods, the copy constructor and print together. The optional list comes last and carries
 * an implicit tag so its absence can be detected. toString returns the text that print produces.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsPwDebugInfo implements FStruct {
    /**
     * Created up front so deserialize can fill it in place.
     */
    public QAsnUniResID oPwIndentifier = new QAsnUniResID();
    public BigInteger iPwMacLearningStyle;
    public BigInteger iPwEncapsulationType;
    public BigInteger iMTU;
    public BigInteger iVsiOperStatus;
    public BigInteger iVsiID;
    /**
     * Kept as the raw decoded bytes; print shows it through FStruFormat.convertToString.
     */
    public byte[] strPeerRouterID;
    public BigInteger iPwSignalingType;
    public BigInteger iTunnelID;
    /**
     * Created up front, like the identifier, so deserialize can fill it instead of allocating it.
     */
    public QAsnSAPList lspSap = new QAsnSAPList();
    public byte[] strPeerIP;
    public BigInteger iPwOperStatus;
    public BigInteger iReceiveVcLabel;
    public BigInteger iTransmitVcLabel;
    public BigInteger iPwType;
    /**
     * Optional: null means absent, in which case serialize writes nothing for it and print omits
     * its line.
     */
    public QAsnNVSList poExAttrList = null;
    public QAsnVplsPwDebugInfo() {
    }
    /**
     * Copies the nested structures and both byte arrays into new objects, while the BigInteger
     * values are shared because they are immutable. Both byte arrays of arg must be non-null,
     * since their lengths are read.
     */
    public QAsnVplsPwDebugInfo(QAsnVplsPwDebugInfo arg) {
        oPwIndentifier = new QAsnUniResID(arg.oPwIndentifier);
        iPwMacLearningStyle = arg.iPwMacLearningStyle;
        iPwEncapsulationType = arg.iPwEncapsulationType;
        iMTU = arg.iMTU;
        iVsiOperStatus = arg.iVsiOperStatus;
        iVsiID = arg.iVsiID;
        strPeerRouterID = new byte[arg.strPeerRouterID.length];
        System.arraycopy(arg.strPeerRouterID, 0, this.strPeerRouterID, 0, arg.strPeerRouterID.length);
        iPwSignalingType = arg.iPwSignalingType;
        iTunnelID = arg.iTunnelID;
        lspSap = new QAsnSAPList(arg.lspSap);
        strPeerIP = new byte[arg.strPeerIP.length];
        System.arraycopy(arg.strPeerIP, 0, this.strPeerIP, 0, arg.strPeerIP.length);
        iPwOperStatus = arg.iPwOperStatus;
        iReceiveVcLabel = arg.iReceiveVcLabel;
        iTransmitVcLabel = arg.iTransmitVcLabel;
        iPwType = arg.iPwType;
        // Keeps an absent list absent: a null source stays null instead of becoming an empty list.
        poExAttrList = (arg.poExAttrList != null)? new QAsnNVSList(arg.poExAttrList):null;
    }
    /**
     * Writes every field in exactly the order deserialize reads them, with the two octet strings
     * and the SAP list at fixed positions between the integers. The attribute list is written last
     * and only when non-null, with setNextImplicit called just before it so the tag built from
     * (2,0) goes with it.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oPwIndentifier.serialize(enc);
        enc.serializeInteger(iPwMacLearningStyle);
        enc.serializeInteger(iPwEncapsulationType);
        enc.serializeInteger(iMTU);
        enc.serializeInteger(iVsiOperStatus);
        enc.serializeInteger(iVsiID);
        enc.serializeOctetString(strPeerRouterID);
        enc.serializeInteger(iPwSignalingType);
        enc.serializeInteger(iTunnelID);
        lspSap.serialize(enc);
        enc.serializeOctetString(strPeerIP);
        enc.serializeInteger(iPwOperStatus);
        enc.serializeInteger(iReceiveVcLabel);
        enc.serializeInteger(iTransmitVcLabel);
        enc.serializeInteger(iPwType);
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    /**
     * Reads each field by position, overwriting earlier values. The identifier and lspSap are
     * filled in place, so both objects must already exist, as the field initialisers ensure.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oPwIndentifier.deserialize(dec);
        iPwMacLearningStyle = dec.deserializeInteger();
        iPwEncapsulationType = dec.deserializeInteger();
        iMTU = dec.deserializeInteger();
        iVsiOperStatus = dec.deserializeInteger();
        iVsiID = dec.deserializeInteger();
        strPeerRouterID = dec.deserializeOctetString();
        iPwSignalingType = dec.deserializeInteger();
        iTunnelID = dec.deserializeInteger();
        lspSap.deserialize(dec);
        strPeerIP = dec.deserializeOctetString();
        iPwOperStatus = dec.deserializeInteger();
        iReceiveVcLabel = dec.deserializeInteger();
        iTransmitVcLabel = dec.deserializeInteger();
        iPwType = dec.deserializeInteger();
        // The attribute list is decoded only when isNextOptional reports false for tag (2,0), the
        // tag serialize uses; otherwise poExAttrList keeps its previous value, which is null on a
        // new object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * Every integer field must be set before printing, because each toString is called directly.
     * Each field line is indented by indent+2 spaces and ends in a comma; nested structures
     * receive indent+2 as their own indent, so at indent 0 the field names start after two spaces.
     */
    public void print(PrintStream os, int indent) {
        int ii, indent_two = indent+2;
        os.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("oPwIndentifier = ");
        oPwIndentifier.print(os, indent_two);
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iPwMacLearningStyle = ");
        os.print(iPwMacLearningStyle.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iPwEncapsulationType = ");
        os.print(iPwEncapsulationType.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iMTU = ");
        os.print(iMTU.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iVsiOperStatus = ");
        os.print(iVsiOperStatus.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iVsiID = ");
        os.print(iVsiID.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("strPeerRouterID = ");
        os.print(FStruFormat.convertToString(strPeerRouterID));
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iPwSignalingType = ");
        os.print(iPwSignalingType.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iTunnelID = ");
        os.print(iTunnelID.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("lspSap = ");
        lspSap.print(os, indent_two);
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("strPeerIP = ");
        os.print(FStruFormat.convertToString(strPeerIP));
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iPwOperStatus = ");
        os.print(iPwOperStatus.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iReceiveVcLabel = ");
        os.print(iReceiveVcLabel.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iTransmitVcLabel = ");
        os.print(iTransmitVcLabel.toString());
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iPwType = ");
        os.print(iPwType.toString());
        os.println(',');
        if (poExAttrList != null) {
            for(ii=0; ii<indent_two; ii++) os.print(' ');
            os.print("poExAttrList = ");
            // Only the optional list's line ends with a bare newline instead of a comma.
            poExAttrList.print(os, indent_two);
            os.println();
        }
        for(ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    /**
     * Prints into an in-memory buffer and closes the stream to flush it before converting the
     * bytes with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos   = new ByteArrayOutputStream();
        PrintStream ps  = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
