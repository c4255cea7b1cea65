/*
 * Bundles a nested QAsnSdnMOBfdInfo, seven integers and a nested QAsnSdnServiceKeyList into one
 * record and moves it through the FStruct encoder and decoder as a single sequence. serialize and
 * deserialize hand the same Encoder or Decoder to the nested objects at fixed positions, so their
 * encoding sits inside this sequence between its opening and finishedBy. print nests the
 * children's dumps at a deeper indent, and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnMOSrvBfdInfo implements FStruct {
    /**
     * Both nested objects are created eagerly, so deserialize fills them in place and serialize
     * and print can call them on a freshly built instance.
     */
    public QAsnSdnMOBfdInfo oBfdInfo = new QAsnSdnMOBfdInfo();
    /**
     * The seven integers default to -1, which is what gets encoded for any left unset.
     */
    public int iOID = -1;
    public int iPairID = -1;
    public int iSrvType = -1;
    public int iSrvOID = -1;
    public int iAssignBFDNameMode = -1;
    public int iOperBit = -1;
    public int iOperResult = -1;
    public QAsnSdnServiceKeyList lstSrvKey = new QAsnSdnServiceKeyList();

    public QAsnSdnMOSrvBfdInfo() {
    }

    /**
     * Builds new nested objects through their copy constructors and copies the seven ints. value
     * and both of its nested objects must be non-null.
     */
    public QAsnSdnMOSrvBfdInfo(QAsnSdnMOSrvBfdInfo value) {
        this.oBfdInfo = new QAsnSdnMOBfdInfo(value.oBfdInfo);
        this.iOID = value.iOID;
        this.iPairID = value.iPairID;
        this.iSrvType = value.iSrvType;
        this.iSrvOID = value.iSrvOID;
        this.iAssignBFDNameMode = value.iAssignBFDNameMode;
        this.iOperBit = value.iOperBit;
        this.iOperResult = value.iOperResult;
        this.lstSrvKey = new QAsnSdnServiceKeyList(value.lstSrvKey);
    }

    /**
     * The order is oBfdInfo, the seven ints, then lstSrvKey. deserialize reads in exactly this
     * order, so reordering one side alone would misalign every later field.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oBfdInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iOID));
        enc.serializeInteger(BigInteger.valueOf(this.iPairID));
        enc.serializeInteger(BigInteger.valueOf(this.iSrvType));
        enc.serializeInteger(BigInteger.valueOf(this.iSrvOID));
        enc.serializeInteger(BigInteger.valueOf(this.iAssignBFDNameMode));
        enc.serializeInteger(BigInteger.valueOf(this.iOperBit));
        enc.serializeInteger(BigInteger.valueOf(this.iOperResult));
        this.lstSrvKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Fills the existing oBfdInfo rather than a new one, so that public field must be non-null
        // here.
        this.oBfdInfo.deserialize(dec);
        BigInteger iOID_Opt = dec.deserializeInteger();
        // A null integer from the decoder leaves the field at its current value, which is -1 on a
        // new object. intValue keeps only the low 32 bits of larger values.
        if (null != iOID_Opt) {
            this.iOID = iOID_Opt.intValue();
        }
        BigInteger iPairID_Opt = dec.deserializeInteger();
        if (null != iPairID_Opt) {
            this.iPairID = iPairID_Opt.intValue();
        }
        BigInteger iSrvType_Opt = dec.deserializeInteger();
        if (null != iSrvType_Opt) {
            this.iSrvType = iSrvType_Opt.intValue();
        }
        BigInteger iSrvOID_Opt = dec.deserializeInteger();
        if (null != iSrvOID_Opt) {
            this.iSrvOID = iSrvOID_Opt.intValue();
        }
        BigInteger iAssignBFDNameMode_Opt = dec.deserializeInteger();
        if (null != iAssignBFDNameMode_Opt) {
            this.iAssignBFDNameMode = iAssignBFDNameMode_Opt.intValue();
        }
        BigInteger iOperBit_Opt = dec.deserializeInteger();
        if (null != iOperBit_Opt) {
            this.iOperBit = iOperBit_Opt.intValue();
        }
        BigInteger iOperResult_Opt = dec.deserializeInteger();
        if (null != iOperResult_Opt) {
            this.iOperResult = iOperResult_Opt.intValue();
        }
        // lstSrvKey is decoded last, matching its position in serialize, before the outer sequence
        // is closed.
        this.lstSrvKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Passes indent + 2 to oBfdInfo and lstSrvKey so their dumps nest one level deeper. The last
     * field ends with a plain newline instead of a comma, and the closing brace has no trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oBfdInfo = ");
        this.oBfdInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOID = ");
        os.print(this.iOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPairID = ");
        os.print(this.iPairID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrvType = ");
        os.print(this.iSrvType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSrvOID = ");
        os.print(this.iSrvOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAssignBFDNameMode = ");
        os.print(this.iAssignBFDNameMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOperBit = ");
        os.print(this.iOperBit);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOperResult = ");
        os.print(this.iOperResult);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSrvKey = ");
        this.lstSrvKey.print(os, indent + 2);
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory stream and decodes the bytes with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
