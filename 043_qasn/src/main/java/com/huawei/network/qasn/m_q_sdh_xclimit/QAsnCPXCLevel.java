/*
 * Holds one record made of two optional integers, a mandatory integer, a mandatory list and two
 * optional lists, encoded as a single sequence and printed as indented text. shelfID, subCPID,
 * portLimitList and ivList are optional: null means absent, and when present each is preceded by
 * its own implicit tag, 0 through 3 in field order. slotID and supportXCLevel are always written,
 * without a tag. serialize and deserialize must keep the same field order and tags, because the
 * decoder finds an optional field only by checking the next tag.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPXCLevel implements FStruct {
    /**
     * null leaves shelfID out of both the encoding and the printout.
     */
    public Integer shelfID = null;

    public int slotID = -1;

    public Integer subCPID = null;

    /**
     * Mandatory and never null after construction; it is encoded even when empty.
     */
    public QAsnTinyIntList supportXCLevel = new QAsnTinyIntList();

    /**
     * null means absent; when present it is encoded with tag 2.
     */
    public QAsnPortXCLevelList portLimitList = null;

    /**
     * null means absent; when present it is encoded with tag 3.
     */
    public QAsnNVSList ivList = null;

    /**
     * Creates a new instance of QAsnCPXCLevel
     */
    public QAsnCPXCLevel() {
    }

    /**
     * Copy Constructor 
     * @param arg: object to be copied 
     */
    public QAsnCPXCLevel(QAsnCPXCLevel arg) {
        if (arg.shelfID != null) {
            shelfID = arg.shelfID;
        }

        slotID = arg.slotID;
        if (arg.subCPID != null) {
            subCPID = arg.subCPID;
        }

        // A separate list object is built from arg's rather than sharing it. The two optional
        // lists are rebuilt the same way, but only when arg has them.
        supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel);
        if (arg.portLimitList != null) {
            portLimitList = new QAsnPortXCLevelList(arg.portLimitList);
        }

        if (arg.ivList != null) {
            ivList = new QAsnNVSList(arg.ivList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (shelfID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (int)0));
            enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
        }

        enc.serializeInteger(BigInteger.valueOf(slotID));
        if (subCPID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (int)1));
            enc.serializeInteger(BigInteger.valueOf(subCPID.intValue()));
        }

        // Written between subCPID and the tagged lists, with no tag of its own.
        supportXCLevel.serialize(enc);
        if (portLimitList != null) {
            // setNextImplicit is called directly before the list's own serialize, so the list
            // written next carries tag 2.
            enc.setNextImplicit(Encoder.buildTag(2, (int)2));
            portLimitList.serialize(enc);
        }

        if (ivList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (int)3));
            ivList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Read only when isNextOptional returns false for tag 0. The field is set to 0 first, so a
        // null decode still leaves it present.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger shelfIDValue = dec.deserializeInteger();
            if (null != shelfIDValue) {
                shelfID = shelfIDValue.intValue();
            }
        }

        BigInteger slotIDValue = dec.deserializeInteger();
        if (null != slotIDValue) {
            slotID = slotIDValue.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            subCPID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger subCPIDValue = dec.deserializeInteger();
            if (null != subCPIDValue) {
                subCPID = subCPIDValue.intValue();
            }
        }

        // Decodes into the list object the field already holds rather than into a new one.
        supportXCLevel.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new list is made only when tag 2 is present. If the tag is missing, whatever
            // portLimitList the object already held stays in place.
            portLimitList = new QAsnPortXCLevelList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            portLimitList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            ivList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            ivList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Each field prints on its own line at indent + 2, with a trailing comma, except ivList, whose
     * line ends with a plain line break. Nested lists are printed at indent + 2 after their "name
     * = " prefix. The closing brace goes at indent with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (shelfID != null) {
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');
        }

        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if (subCPID != null) {
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("subCPID = ");
            os.print(subCPID.toString());
            os.println(',');
        }

        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("supportXCLevel = ");
        supportXCLevel.print(os,(indent + 2));               

        os.println(',');
        if (portLimitList != null) {
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("portLimitList = ");
            portLimitList.print(os,(indent + 2));               

            os.println(',');
        }

        if (ivList != null) {
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("ivList = ");
            ivList.print(os,(indent + 2));               

            os.println();
        }

        for(int ii = 0;ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns the indent-0 print output as a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);
        print(ps);        
        ps.close();
        return baos.toString();
    }
}
