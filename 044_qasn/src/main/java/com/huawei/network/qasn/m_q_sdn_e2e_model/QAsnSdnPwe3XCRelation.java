/*
 * Holds one pseudowire cross-connect relation record and moves it through the fstru Encoder and
 * Decoder as a SEQUENCE whose field order is fixed by serialize and deserialize. Most scalar
 * fields are ints that the default constructor sets to -1. The fields lstSap and oReRoute are
 * nested FStruct values, encoded in place between the ints. Decoding writes into an existing
 * instance, and an absent integer leaves the field's prior value, so a freshly constructed object
 * keeps -1 there. print writes one "name = value" line per field, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Fields are public and unchecked; any code holding an instance can change them between encode and
 * decode.
 */
public class QAsnSdnPwe3XCRelation implements FStruct {

    /**
     * The only boolean field; it defaults to false and is written first, before every integer.
     */
    public boolean bIsExist;
    /**
     * Each int field below starts at -1 from the default constructor, and an integer the decoder
     * returns as null keeps that value.
     */
    public int iNeID;
    public int iSvcIDInvalid;
    public int iWorkPwTrlID;
    public int iProtPwTrlID;
    public int iDniPwTrlID;
    public int iBypassPwTrlID;
    public int iPwBypassPwTrlID;
    public int iAcBypassPwTrlID;
    public int iPGType;
    public int iPGIfID;
    public int iArrangeMode;
    /**
     * Nested list, encoded between iArrangeMode and iMtu; both constructors give it a non-null
     * value.
     */
    public QAsnSdnSapList lstSap;
    public int iMtu;
    public int iBpdu;
    public int iTagRole;
    /**
     * 流双收
     */
    public int iStreamDualReceiving;
    /**
     * 从状态机使能
     */
    public int iEnableSlaveStatus;
    /**
     * PW APS角色
     */
    public int iPwApsRole;
    /**
     * MAC地址撤销
     */
    public int iMacWithdraw;
    public int iCespohen;
    /**
     * OAM映射状态
     */
    public int iOamMappingState;
    /**
     * Nested record, encoded between iOamMappingState and iArpDualSending; both constructors give
     * it a non-null value.
     */
    public QAsnSdnNePwe3Reroute oReRoute;
    /**
     * ARP双发
     */
    public int iArpDualSending;
    /**
     * MC-APS角色
     */
    public int iMcApsRole;
    /**
     * PO切片ID
     */
    public int poSliceID;




    /**
     * Gives every int field -1 and builds empty nested objects, so serialize can run on a fresh
     * instance without a null dereference in lstSap or oReRoute.
     */
    public QAsnSdnPwe3XCRelation() {
        super();
        bIsExist = false;
        iNeID = -1;
        iSvcIDInvalid = -1;
        iWorkPwTrlID = -1;
        iProtPwTrlID = -1;
        iDniPwTrlID = -1;
        iBypassPwTrlID = -1;
        iPwBypassPwTrlID = -1;
        iAcBypassPwTrlID = -1;
        iPGType = -1;
        iPGIfID = -1;
        iArrangeMode = -1;
        lstSap = new QAsnSdnSapList();
        iMtu = -1;
        iBpdu = -1;
        iTagRole = -1;
        iStreamDualReceiving = -1;
        iEnableSlaveStatus = -1;
        iPwApsRole = -1;
        iMacWithdraw = -1;
        iCespohen = -1;
        iOamMappingState = -1;
        oReRoute = new QAsnSdnNePwe3Reroute();
        iArpDualSending = -1;
        iMcApsRole = -1;
        poSliceID = -1;
    }


    /**
     * Scalars are copied by value, while new lstSap and oReRoute objects are built from arg's, so
     * the copy does not share those two containers with arg. arg and both its nested fields must
     * be non-null, or a NullPointerException follows.
     */
    public QAsnSdnPwe3XCRelation(QAsnSdnPwe3XCRelation arg) {
        super();
        bIsExist = arg.bIsExist;
        iNeID = arg.iNeID;
        iSvcIDInvalid = arg.iSvcIDInvalid;
        iWorkPwTrlID = arg.iWorkPwTrlID;
        iProtPwTrlID = arg.iProtPwTrlID;
        iDniPwTrlID = arg.iDniPwTrlID;
        iBypassPwTrlID = arg.iBypassPwTrlID;
        iPwBypassPwTrlID = arg.iPwBypassPwTrlID;
        iAcBypassPwTrlID = arg.iAcBypassPwTrlID;
        iPGType = arg.iPGType;
        iPGIfID = arg.iPGIfID;
        iArrangeMode = arg.iArrangeMode;
        lstSap = new QAsnSdnSapList(arg.lstSap);
        iMtu = arg.iMtu;
        iBpdu = arg.iBpdu;
        iTagRole = arg.iTagRole;
        iStreamDualReceiving = arg.iStreamDualReceiving;
        iEnableSlaveStatus = arg.iEnableSlaveStatus;
        iPwApsRole = arg.iPwApsRole;
        iMacWithdraw = arg.iMacWithdraw;
        iCespohen = arg.iCespohen;
        iOamMappingState = arg.iOamMappingState;
        oReRoute = new QAsnSdnNePwe3Reroute(arg.oReRoute);
        iArpDualSending = arg.iArpDualSending;
        iMcApsRole = arg.iMcApsRole;
        poSliceID = arg.poSliceID;
    }


    /**
     * The call order here is the wire order, and deserialize must read fields in exactly the same
     * order. Adding, removing or moving a field means changing both methods together. An unset
     * field goes out as the integer -1 through BigInteger.valueOf(-1).
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeBoolean(bIsExist);
        enc.serializeInteger(BigInteger.valueOf(iNeID));
        enc.serializeInteger(BigInteger.valueOf(iSvcIDInvalid));
        enc.serializeInteger(BigInteger.valueOf(iWorkPwTrlID));
        enc.serializeInteger(BigInteger.valueOf(iProtPwTrlID));
        enc.serializeInteger(BigInteger.valueOf(iDniPwTrlID));
        enc.serializeInteger(BigInteger.valueOf(iBypassPwTrlID));
        enc.serializeInteger(BigInteger.valueOf(iPwBypassPwTrlID));
        enc.serializeInteger(BigInteger.valueOf(iAcBypassPwTrlID));
        enc.serializeInteger(BigInteger.valueOf(iPGType));
        enc.serializeInteger(BigInteger.valueOf(iPGIfID));
        enc.serializeInteger(BigInteger.valueOf(iArrangeMode));
        // The nested list is encoded inline at this position, not after the scalars.
        lstSap.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iMtu));
        enc.serializeInteger(BigInteger.valueOf(iBpdu));
        enc.serializeInteger(BigInteger.valueOf(iTagRole));
        enc.serializeInteger(BigInteger.valueOf(iStreamDualReceiving));
        enc.serializeInteger(BigInteger.valueOf(iEnableSlaveStatus));
        enc.serializeInteger(BigInteger.valueOf(iPwApsRole));
        enc.serializeInteger(BigInteger.valueOf(iMacWithdraw));
        enc.serializeInteger(BigInteger.valueOf(iCespohen));
        enc.serializeInteger(BigInteger.valueOf(iOamMappingState));
        // The nested reroute record is encoded here, before the last three integers.
        oReRoute.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iArpDualSending));
        enc.serializeInteger(BigInteger.valueOf(iMcApsRole));
        enc.serializeInteger(BigInteger.valueOf(poSliceID));
        // Closes the SEQUENCE opened above using the number serializeSequence returned.
        enc.finishedBy(seq_nr);
    }


    /**
     * Reads the fields back in serialize's order into this instance. Each integer is taken through
     * BigInteger.intValue, which keeps only the low 32 bits: a decoded value of 4294967301 (2^32 +
     * 5) becomes 5. A null integer skips the assignment and keeps the current value, e.g. -1 on a
     * new object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A boolean is read with no null check, so it always overwrites bIsExist.
        bIsExist = dec.deserializeBoolean();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iNeID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iSvcIDInvalid = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iWorkPwTrlID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iProtPwTrlID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iDniPwTrlID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iBypassPwTrlID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iPwBypassPwTrlID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iAcBypassPwTrlID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iPGType = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iPGIfID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iArrangeMode = bi.intValue();
        }

        // The nested list is decoded into the existing lstSap at the same position it was encoded.
        lstSap.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            iMtu = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iBpdu = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iTagRole = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iStreamDualReceiving = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iEnableSlaveStatus = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iPwApsRole = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iMacWithdraw = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iCespohen = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iOamMappingState = bi.intValue();
        }

        // The reroute record is decoded into the existing oReRoute object.
        oReRoute.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            iArpDualSending = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            iMcApsRole = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            poSliceID = bi.intValue();
        }

        // Ends the SEQUENCE opened by deserializeSequence, matching serialize's closing call.
        dec.finishedBy(seq_nr);
    }


    /**
     * Writes a header line, then one field per line indented by indent+2 spaces. A comma ends
     * every line except the last, and the closing brace sits at indent spaces. With indent 0,
     * fields start two spaces in and the brace is at column 0.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("bIsExist = "); os.print(bIsExist);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iNeID = "); os.print(iNeID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iSvcIDInvalid = "); os.print(iSvcIDInvalid);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iWorkPwTrlID = "); os.print(iWorkPwTrlID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iProtPwTrlID = "); os.print(iProtPwTrlID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iDniPwTrlID = "); os.print(iDniPwTrlID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iBypassPwTrlID = "); os.print(iBypassPwTrlID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iPwBypassPwTrlID = "); os.print(iPwBypassPwTrlID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iAcBypassPwTrlID = "); os.print(iAcBypassPwTrlID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iPGType = "); os.print(iPGType);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iPGIfID = "); os.print(iPGIfID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iArrangeMode = "); os.print(iArrangeMode);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        // The nested print gets indent+2 so its inner lines sit deeper than this record's fields;
        // it ends on its own brace, and the comma follows on that line.
        os.print("lstSap = "); lstSap.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iMtu = "); os.print(iMtu);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iBpdu = "); os.print(iBpdu);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iTagRole = "); os.print(iTagRole);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iStreamDualReceiving = "); os.print(iStreamDualReceiving);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iEnableSlaveStatus = "); os.print(iEnableSlaveStatus);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iPwApsRole = "); os.print(iPwApsRole);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iMacWithdraw = "); os.print(iMacWithdraw);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iCespohen = "); os.print(iCespohen);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iOamMappingState = "); os.print(iOamMappingState);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("oReRoute = "); oReRoute.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iArpDualSending = "); os.print(iArpDualSending);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("iMcApsRole = "); os.print(iMcApsRole);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)  { os.print(' '); }
        os.print("poSliceID = "); os.print(poSliceID);
        // Only the last field ends with a plain newline instead of a comma.
        os.println();
        for (int ii=0; ii<indent; ii++)  { os.print(' '); }
        os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    /**
     * print is directed into an in-memory stream, which is closed to flush it before the bytes are
     * turned into a String with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream  baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream            ps   = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
