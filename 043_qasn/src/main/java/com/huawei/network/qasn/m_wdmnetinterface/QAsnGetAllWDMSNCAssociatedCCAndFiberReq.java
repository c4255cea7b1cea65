/*
 * Carries a request made of a user number, an sncIDList of strings, four integer fields, an
 * attrTemplate structure and an optional xctype, and encodes it as one fstru SEQUENCE. The
 * mandatory fields are written and read in a fixed order. xctype goes last and is sent only when
 * non-null, under an implicit tag built from (2, 0), which deserialize checks for before reading.
 * A null xctype therefore means the element is absent on both sides, and print leaves its line
 * out.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Asn.1 : GetAllWDMSNCAssociatedCCAndFiberReq */
public class QAsnGetAllWDMSNCAssociatedCCAndFiberReq implements FStruct {
    /* CHILDREN */
        // INTEGER userID
    public int userID = -1;
        // STRLIST sncIDList
    public QAsnStrList sncIDList = new QAsnStrList();
        // INTEGER bIncludeHighCCs
    public int bIncludeHighCCs = -1;
        // INTEGER bWipeOffVNE
    public int bWipeOffVNE = -1;
        // WDMCCExpectedTemplate attrTemplate
    public QAsnWDMCCExpectedTemplate attrTemplate = new QAsnWDMCCExpectedTemplate();
        // INTEGER queryType
    public int queryType = -1;
        // INTEGER orderMode
    public int orderMode = -1;
        // INTEGER xctype
    public Integer xctype = null;    // optional

    public QAsnGetAllWDMSNCAssociatedCCAndFiberReq() {
    }

    /**
     * Integer fields are copied by value, and sncIDList and attrTemplate are rebuilt through their
     * copy constructors. xctype is copied only when set, and because Integer is immutable, sharing
     * the boxed value cannot let one object change the other's.
     */
    public QAsnGetAllWDMSNCAssociatedCCAndFiberReq(QAsnGetAllWDMSNCAssociatedCCAndFiberReq arg) {
        /* INTEGER userID */
        this.userID = arg.userID;
        /* STRLIST sncIDList */
        this.sncIDList = new QAsnStrList(arg.sncIDList);
        /* INTEGER bIncludeHighCCs */
        this.bIncludeHighCCs = arg.bIncludeHighCCs;
        /* INTEGER bWipeOffVNE */
        this.bWipeOffVNE = arg.bWipeOffVNE;
        /* WDMCCExpectedTemplate attrTemplate */
        this.attrTemplate = new QAsnWDMCCExpectedTemplate(arg.attrTemplate);
        /* INTEGER queryType */
        this.queryType = arg.queryType;
        /* INTEGER orderMode */
        this.orderMode = arg.orderMode;
        /* INTEGER xctype */
        if(null != arg.xctype) {
            this.xctype = arg.xctype;
        }
    }

    /**
     * The order of the fields here defines the encoded layout that deserialize reads back, so
     * adding or moving a field needs the same change in both methods.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        /* INTEGER userID */
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        /* STRLIST sncIDList */
        this.sncIDList.serialize(enc);
        /* INTEGER bIncludeHighCCs */
        enc.serializeInteger(BigInteger.valueOf(this.bIncludeHighCCs));
        /* INTEGER bWipeOffVNE */
        enc.serializeInteger(BigInteger.valueOf(this.bWipeOffVNE));
        /* WDMCCExpectedTemplate attrTemplate */
        this.attrTemplate.serialize(enc);
        /* INTEGER queryType */
        enc.serializeInteger(BigInteger.valueOf(this.queryType));
        /* INTEGER orderMode */
        enc.serializeInteger(BigInteger.valueOf(this.orderMode));
        /* INTEGER xctype */
        if(null != this.xctype) {
            // The implicit tag applies only to the next value, so it must be set right before
            // xctype; deserialize tests for the same (2, 0) tag, and the two places must stay
            // matched.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.xctype.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi = null;
        // Each mandatory integer keeps its previous value when the decoder returns null, so on a
        // fresh object it stays -1.
        int seq_nr = dec.deserializeSequence();
        /* INTEGER userID */
        if (null != (bi=dec.deserializeInteger())) this.userID = bi.intValue();
        /* STRLIST sncIDList */
        this.sncIDList.deserialize(dec);
        /* INTEGER bIncludeHighCCs */
        if (null != (bi=dec.deserializeInteger())) this.bIncludeHighCCs = bi.intValue();
        /* INTEGER bWipeOffVNE */
        if (null != (bi=dec.deserializeInteger())) this.bWipeOffVNE = bi.intValue();
        /* WDMCCExpectedTemplate attrTemplate */
        this.attrTemplate.deserialize(dec);
        /* INTEGER queryType */
        if (null != (bi=dec.deserializeInteger())) this.queryType = bi.intValue();
        /* INTEGER orderMode */
        if (null != (bi=dec.deserializeInteger())) this.orderMode = bi.intValue();
        /* INTEGER xctype */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Starting from 0 means that a present element whose integer decodes to null still
            // leaves xctype non-null, as 0. When the element is absent, this block is skipped and
            // xctype keeps its current value, which is null on a fresh object.
            this.xctype = new Integer(0);
            // Mirrors setNextImplicit in serialize, so the decoder expects the (2, 0) tag on the
            // integer it reads next.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            if (null != (bi=dec.deserializeInteger())) this.xctype = bi.intValue();
        }
        // Closes the sequence opened above; its return value is not used in this method.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the mandatory fields at indent+2 spaces with a trailing comma each; xctype's line,
     * including its indent, appears only when xctype is set. For example, with indent 0 and xctype
     * 3, the output ends with the line '  xctype = 3' and then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* INTEGER userID */
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* STRLIST sncIDList */
        os.print("sncIDList = ");
        this.sncIDList.print(os, indent+2);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* INTEGER bIncludeHighCCs */
        os.print("bIncludeHighCCs = ");
        os.print(this.bIncludeHighCCs);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* INTEGER bWipeOffVNE */
        os.print("bWipeOffVNE = ");
        os.print(this.bWipeOffVNE);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* WDMCCExpectedTemplate attrTemplate */
        os.print("attrTemplate = ");
        this.attrTemplate.print(os, indent+2);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* INTEGER queryType */
        os.print("queryType = ");
        os.print(this.queryType);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* INTEGER orderMode */
        os.print("orderMode = ");
        os.print(this.orderMode);
        os.println(',');
        /* INTEGER xctype */
        if(null != this.xctype) {
            for(ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("xctype = ");
            os.print(this.xctype.toString());
            os.println();
        }
        // The closing brace sits at the caller's indent, one level left of the fields, and no
        // newline follows it.
        for(ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Sends print output into memory; baos.toString decodes the bytes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
