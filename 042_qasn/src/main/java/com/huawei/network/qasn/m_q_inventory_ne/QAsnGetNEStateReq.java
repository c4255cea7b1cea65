/*
 * Carries a userID, an optional QAsnNEStateTemplate and a QAsnNEIDList, encoded as a SEQUENCE in
 * that order. The optional template is written only when set and read only when isNextOptional
 * reports the implicit tag buildTag(2,0), and both sides must use that same tag. The constructors
 * always create neList so deserialize can fill it in place and print can call it directly. print
 * and toString give an indented text form.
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
 * 获得网元状态.
 * <p>
 * QAsnGetNEStateReq ::= SEQUENCE{<br>
 *      userID INTEGER,<br>
 *      attrTemplate QAsnNEStateTemplate OPTIONAL,<br>
 *      neList QAsnNEIDList<br>
 * }<br>
 */
public class QAsnGetNEStateReq implements FStruct {
    /**
     * deserialize fills neList in place rather than creating it, so the list has to exist from
     * construction.
     */
    public QAsnGetNEStateReq() {
        this.attrTemplate = null;
        this.neList = new QAsnNEIDList();
    }

    /**
     * Copies nested objects through their copy constructors so the new request shares no mutable
     * state with arg; a null template stays null.
     */
    public QAsnGetNEStateReq(QAsnGetNEStateReq arg) {
        this.userID = arg.userID;
        if (arg.attrTemplate != null) {
            this.attrTemplate = new QAsnNEStateTemplate(arg.attrTemplate);
        }
        this.neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // Written between userID and neList, the position where deserialize looks for it.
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
        // The template object is created only when its tag is present; otherwise attrTemplate
        // keeps its current value, null on a new object.
        if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
            this.attrTemplate = new QAsnNEStateTemplate();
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

        if (this.attrTemplate != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            // The nested print leaves its closing brace without a newline, which the following
            // comma completes.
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
     * userID starts at -1 and is encoded as -1 if never set; neList is null only until a
     * constructor assigns it.
     */
    public int userID = -1;
    public QAsnNEStateTemplate attrTemplate = null;    ///< OPTIONAL
    public QAsnNEIDList neList= null;                  ///< 指定的网元列表
}
