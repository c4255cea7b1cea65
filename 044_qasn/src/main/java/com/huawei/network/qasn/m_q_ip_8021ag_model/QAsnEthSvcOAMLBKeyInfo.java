/*
 * Identifies one loopback record with index, iPeerMepID, iPeerType and strRMPMAC, followed by two
 * optional fields, encoded as a sequence in that order. The four leading fields are mandatory and
 * written without tags, while the optional ones use tags (2, 0) and (2, 1). These tag numbers are
 * separate from the enclosing record's tags. serialize, deserialize, print and the copy
 * constructor all handle the fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcOAMLBKeyInfo implements FStruct {
    public QAsnUniResID index = new QAsnUniResID();
    /**
     * -1 stays in place when nothing is decoded, because deserialize keeps it if
     * deserializeInteger returns null.
     */
    public int iPeerMepID = -1;
    public int iPeerType = -1;
    /**
     * Mandatory and with no default. serialize, print and the copy constructor read it without a
     * null check, so it must be set before any of them runs.
     */
    public byte[] strRMPMAC;
    public byte[] potestCaseFlag = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnEthSvcOAMLBKeyInfo() {
    }

    /**
     * Copies the index through its copy constructor and clones the byte arrays. arg.strRMPMAC must
     * be non-null, or reading its length throws NullPointerException.
     */
    public QAsnEthSvcOAMLBKeyInfo(QAsnEthSvcOAMLBKeyInfo arg) {
        this.index = new QAsnUniResID(arg.index);
        this.iPeerMepID = arg.iPeerMepID;
        this.iPeerType = arg.iPeerType;
        this.strRMPMAC = new byte[arg.strRMPMAC.length];
        System.arraycopy(arg.strRMPMAC, 0, this.strRMPMAC, 0, arg.strRMPMAC.length);
        if (arg.potestCaseFlag != null) {
            this.potestCaseFlag = new byte[arg.potestCaseFlag.length];
            System.arraycopy(arg.potestCaseFlag, 0, this.potestCaseFlag, 0, arg.potestCaseFlag.length);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.index.serialize(enc);
        // Plain int fields are always written, including the -1 default.
        enc.serializeInteger(BigInteger.valueOf(this.iPeerMepID));
        enc.serializeInteger(BigInteger.valueOf(this.iPeerType));
        enc.serializeOctetString(this.strRMPMAC);
        if (this.potestCaseFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.potestCaseFlag);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Mandatory fields are read with no presence check, in the order serialize writes them. A null
     * integer result leaves the old value in place, for example -1 on a new object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.index.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.iPeerMepID = bi.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.iPeerType = bi2.intValue();
        }
        this.strRMPMAC = dec.deserializeOctetString();
        // An absent optional field keeps its previous value rather than being reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.potestCaseFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Mandatory fields always print; optional ones print only when non-null. The layout matches
     * the enclosing record's print, so nested output indents the same way.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("index = ");
        this.index.print(os, indent + 2);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("iPeerMepID = ");
        os.print(this.iPeerMepID);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("iPeerType = ");
        os.print(this.iPeerType);
        os.println(',');
        for (int ii4 = 0; ii4 < indent + 2; ii4++) {
            os.print(' ');
        }
        os.print("strRMPMAC = ");
        os.print(FStruFormat.convertToString(this.strRMPMAC));
        os.println(',');
        if (this.potestCaseFlag != null) {
            for (int ii5 = 0; ii5 < indent + 2; ii5++) {
                os.print(' ');
            }
            os.print("potestCaseFlag = ");
            os.print(FStruFormat.convertToString(this.potestCaseFlag));
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii6 = 0; ii6 < indent + 2; ii6++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            // The last optional field gets no trailing comma.
            os.println();
        }
        for (int ii7 = 0; ii7 < indent; ii7++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
