/*
 * A request carrying a userID, an optional attribute template and the ONE info to set, encoded as
 * one sequence in that order. The template travels under the implicit context tag [2,0] and is
 * written only when it is non-null. On decoding it is built only when isNextOptional returns false
 * for that tag. print lists the same fields and skips the template when it is null.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetONEAttribReq implements FStruct {
    public int userID;

    public QAsnONEInfoTemplate attrTemplate;  // ATO-Optional (Tag: Implicit-2-0)

    public QAsnONEInfo oneInfo;

    public QAsnSetONEAttribReq() {
        userID = -1;

        // null means absent, and serialize, print and the copy constructor all skip the template
        // in that case.
        attrTemplate = null;  // Optional

        oneInfo = new QAsnONEInfo();
    }

    public QAsnSetONEAttribReq(QAsnSetONEAttribReq arg) {
        userID = arg.userID;

        // When the source template is null the copy keeps the field's default null, so the
        // template stays absent.
        if (arg.attrTemplate != null) {
          attrTemplate = new QAsnONEInfoTemplate(arg.attrTemplate);
        }

        oneInfo = new QAsnONEInfo(arg.oneInfo);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // userID
        enc.serializeInteger(BigInteger.valueOf(userID));

        // attrTemplate
        if (attrTemplate != null) {
            // The implicit tag is set just before the template's own serialize so that it applies
            // to that element. deserialize sets the same [2,0] before decoding it.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            attrTemplate.serialize(enc);
        }

        // oneInfo
        oneInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // userID
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }

        // attrTemplate
        if (!dec.isNextOptional(
            Decoder.buildTag(2, 0))) {
            // This is reached only when the [2,0] element is present. Otherwise attrTemplate keeps
            // whatever it held before, which is null for a fresh object.
            attrTemplate = new QAsnONEInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            attrTemplate.deserialize(dec);
        }

        // oneInfo
        oneInfo.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // userID
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        // attrTemplate
        if (attrTemplate != null) {
            for (int ii = 0;ii < (indent + 2);ii++) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent + 2);
            // A comma follows because oneInfo is always printed next.
            os.println(',');
        }

        // oneInfo
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("oneInfo = ");
        oneInfo.print(os, indent + 2);
        os.println();

        for (int ii = 0;ii < indent;ii++) {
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
