/*
 * Carries userID, emsID, an optional QAsnNEInfoTemplate and a QAsnNEIDList, and encodes them as a
 * SEQUENCE in that order. The constructors always create neList, so serialize, deserialize and
 * print call it without a null check, while attrTemplate is written, read and printed only when
 * present, under the implicit tag buildTag(2,0). deserialize fills the existing neList in place
 * and creates a template object only when its tag is found. print hands nested members to their
 * own print with a deeper indent.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获得网元列表的实际属性值.
 * <p>
 * QAsnGetNEInfoReq ::= SEQUENCE{<br>
 *      userID INTEGER,<br>
 *      emsID INTEGER,<br>
 *      attrTemplate QAsnNEInfoTemplate OPTIONAL,<br>
 *      neList QAsnNEIDList<br>
 * }<br>
 */
public class QAsnGetNEInfoReq implements FStruct {
    /**
     * neList must exist before deserialize runs, because deserialize fills it in place rather than
     * creating it.
     */
    public QAsnGetNEInfoReq() {
        this.attrTemplate = null;
        this.neList = new QAsnNEIDList();
    }

    /**
     * Builds new nested objects through their copy constructors instead of sharing arg's;
     * attrTemplate stays null when arg's is null.
     */
    public QAsnGetNEInfoReq(QAsnGetNEInfoReq arg) {
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        if (arg.attrTemplate != null) {
            this.attrTemplate = new QAsnNEInfoTemplate(arg.attrTemplate);
        }
        this.neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.emsID));
        // The optional template sits between emsID and neList; deserialize looks for it at this
        // position, so the order must be kept.
        if(this.attrTemplate != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            this.attrTemplate.serialize(enc);
        }

        this.neList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger intvalue;
        int seq_nr = dec.deserializeSequence();
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.userID = intvalue.intValue();
        }
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.emsID = intvalue.intValue();
        }
        // A new template object is made on each successful read, replacing any held before; when
        // the tag is absent the current attrTemplate is left unchanged.
        if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
            this.attrTemplate = new QAsnNEInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            this.attrTemplate.deserialize(dec);
        }
        this.neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(this.emsID);
        os.println(',');

        if (this.attrTemplate != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            // The nested print ends without a newline, so the comma printed next finishes the line
            // that holds its closing brace.
            this.attrTemplate.print(os, indent + 2);
            os.println(',');
        }

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neList = ");
        this.neList.print(os, indent + 2);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * The initializer leaves neList null, but both constructors replace it with a list object
     * before any other method uses it.
     */
    public int userID = -1;                              ///< userID
    public int emsID = -1;                               ///< 网元所属的EMS
    public QAsnNEInfoTemplate attrTemplate = null;       ///< 属性描述 OPTIONAL
    public QAsnNEIDList neList = null;                   ///< 指定的网元列表
}
