/*
 * Holds one flow's parameters: type, direction, IP version, source and destination address bytes
 * with masks and ports, protocol, measure type, interval and two enable flags. It also carries an
 * optional byte array postrVpnInstance and an optional QAsnUniResIDList poBindingEps. serialize
 * and deserialize walk the fields in one fixed order. Each optional member is written under its
 * own implicit tag only when non-null, and deserialize checks for that tag before reading it.
 * print follows the same order and lists the optional members only when set.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFlowPara implements FStruct {

    /**
     * Every int field starts at -1. deserialize keeps that value for any field whose integer comes
     * back null, and serialize writes -1 as an ordinary integer.
     */
    public int iFlowType = -1;

    public int iDirection = -1;

    public int iIpVersion = -1;

    public byte[] strSrcAddr;

    public byte[] strDestAddr;

    public int iSrcMask = -1;

    public int iDestMask = -1;

    public int iSrcPort = -1;

    public int iDestPort = -1;

    public int iProtocol = -1;

    public int iMeasureType = -1;

    public int iInterval = -1;

    /**
     * Null means absent. In that case serialize writes nothing for it and print omits its line.
     */
    public byte[] postrVpnInstance = null;

    /**
     * Optional like postrVpnInstance. deserialize creates a list here only when the tag built from
     * (2, 1) is found.
     */
    public QAsnUniResIDList poBindingEps = null;

    public int iLostMeasureEnable = -1;

    public int iDelayMeasureEnable = -1;

    public QAsnFlowPara() {
    }

    /**
     * Copies both address arrays and postrVpnInstance into new arrays, and builds a new binding
     * list through QAsnUniResIDList's copy constructor. strSrcAddr and strDestAddr must be
     * non-null in the original. The two optional members stay null when the original's are null.
     */
    public QAsnFlowPara(QAsnFlowPara original) {
        this.iFlowType = original.iFlowType;
        this.iDirection = original.iDirection;
        this.iIpVersion = original.iIpVersion;
        this.strSrcAddr = new byte[original.strSrcAddr.length];
        System.arraycopy(original.strSrcAddr, 0, this.strSrcAddr, 0, original.strSrcAddr.length);
        this.strDestAddr = new byte[original.strDestAddr.length];
        System.arraycopy(original.strDestAddr, 0, this.strDestAddr, 0, original.strDestAddr.length);
        this.iSrcMask = original.iSrcMask;
        this.iDestMask = original.iDestMask;
        this.iSrcPort = original.iSrcPort;
        this.iDestPort = original.iDestPort;
        this.iProtocol = original.iProtocol;
        this.iMeasureType = original.iMeasureType;
        this.iInterval = original.iInterval;
        if (null != original.postrVpnInstance) {
            postrVpnInstance = new byte[original.postrVpnInstance.length];
            System.arraycopy(original.postrVpnInstance, 0, this.postrVpnInstance, 0, original.postrVpnInstance.length);
        }
        if (null != original.poBindingEps) {
            poBindingEps = new QAsnUniResIDList(original.poBindingEps);
        }
        this.iLostMeasureEnable = original.iLostMeasureEnable;
        this.iDelayMeasureEnable = original.iDelayMeasureEnable;
    }

    public void serialize(Encoder oe) throws FStruException {
        // The required fields are written in the same order deserialize reads them back.
        // Reordering either method alone would assign decoded values to the wrong fields.
        int seq_nr = oe.serializeSequence();
        oe.serializeInteger(BigInteger.valueOf(iFlowType));
        oe.serializeInteger(BigInteger.valueOf(iDirection));
        oe.serializeInteger(BigInteger.valueOf(iIpVersion));
        oe.serializeOctetString(strSrcAddr);
        oe.serializeOctetString(strDestAddr);
        oe.serializeInteger(BigInteger.valueOf(iSrcMask));
        oe.serializeInteger(BigInteger.valueOf(iDestMask));
        oe.serializeInteger(BigInteger.valueOf(iSrcPort));
        oe.serializeInteger(BigInteger.valueOf(iDestPort));
        oe.serializeInteger(BigInteger.valueOf(iProtocol));
        oe.serializeInteger(BigInteger.valueOf(iMeasureType));
        oe.serializeInteger(BigInteger.valueOf(iInterval));
        if (null != postrVpnInstance) {
            // The tag built from (2, 0) is set just before the octet string, and deserialize
            // checks for the same tag. poBindingEps uses (2, 1), so the two optional members stay
            // distinguishable when either one is left out.
            oe.setNextImplicit(Encoder.buildTag(2, 0));
            oe.serializeOctetString(postrVpnInstance);
        }
        if (null != poBindingEps) {
            oe.setNextImplicit(Encoder.buildTag(2, 1));
            poBindingEps.serialize(oe);
        }
        // The enable flags come after both optional members, so they are encoded last whether or
        // not either optional member was written.
        oe.serializeInteger(BigInteger.valueOf(iLostMeasureEnable));
        oe.serializeInteger(BigInteger.valueOf(iDelayMeasureEnable));
        oe.finishedBy(seq_nr);
    }

    public void deserialize(Decoder od) throws FStruException {
        int seq_nr = od.deserializeSequence();
        BigInteger tmp;
        // Each integer read below follows the same pattern. A null result leaves the field at its
        // current value, and intValue keeps only the low 32 bits of a larger number.
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iFlowType = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iDirection = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iIpVersion = tmp.intValue();
        }
        // The address arrays are replaced outright by whatever the decoder returns.
        strSrcAddr = od.deserializeOctetString();
        strDestAddr = od.deserializeOctetString();
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iSrcMask = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iDestMask = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iSrcPort = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iDestPort = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iProtocol = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iMeasureType = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iInterval = tmp.intValue();
        }
        // The field is read only when isNextOptional returns false for tag (2, 0). Otherwise
        // postrVpnInstance keeps its prior value, which is null on a fresh object.
        if (!od.isNextOptional(Decoder.buildTag(2, 0))) {
            od.setNextImplicit(Decoder.buildTag(2, 0));
            postrVpnInstance = od.deserializeOctetString();
        }
        if (!od.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is created before decoding, so any earlier poBindingEps is dropped. The
            // implicit tag has to be set before the list runs its own deserialize.
            poBindingEps = new QAsnUniResIDList();
            od.setNextImplicit(Decoder.buildTag(2, 1));
            poBindingEps.deserialize(od);
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iLostMeasureEnable = tmp.intValue();
        }
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iDelayMeasureEnable = tmp.intValue();
        }
        // Closes the sequence using the number deserializeSequence returned at the start.
        od.finishedBy(seq_nr);
    }

    /**
     * Prints each field on its own line at indent + 2, in the same order as serialize, with a
     * comma after every field but the last. poBindingEps is printed with indent + 2, so its
     * contents nest under its label.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFlowType = ");
        os.print(iFlowType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iIpVersion = ");
        os.print(iIpVersion);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSrcAddr = ");
        os.print(FStruFormat.convertToString(strSrcAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDestAddr = ");
        os.print(FStruFormat.convertToString(strDestAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrcMask = ");
        os.print(iSrcMask);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDestMask = ");
        os.print(iDestMask);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrcPort = ");
        os.print(iSrcPort);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDestPort = ");
        os.print(iDestPort);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProtocol = ");
        os.print(iProtocol);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMeasureType = ");
        os.print(iMeasureType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iInterval = ");
        os.print(iInterval);
        os.println(',');
        if (null != postrVpnInstance) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrVpnInstance = ");
            os.print(FStruFormat.convertToString(postrVpnInstance));
            os.println(',');
        }
        if (null != poBindingEps) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBindingEps = ");
            poBindingEps.print(os, indent + 2);
            // The nested list's printout ends with '}' and no newline, so this comma and newline
            // close its line.
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLostMeasureEnable = ");
        os.print(iLostMeasureEnable);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDelayMeasureEnable = ");
        os.print(iDelayMeasureEnable);
        // The last field gets no comma, which ends the field list before the closing brace.
        os.println();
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
        // Collects print output in memory. Closing the stream flushes it before the bytes become a
        // string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
