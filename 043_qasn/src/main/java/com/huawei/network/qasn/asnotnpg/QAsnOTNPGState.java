/*
 * Holds two mandatory integers and two optional members in one sequence, moves it to and from an
 * encoding, and renders it as indented text. unitID and switchState are written first, untagged,
 * in that order. protocolState and poExAttrList follow only when non-null, under tag indexes 0 and
 * 1. Tag indexes start over at 0 within this type, independent of the other types here.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * &#x4FDD;&#x62A4;&#x7EC4;&#x72B6;&#x6001;
 */
public class QAsnOTNPGState implements FStruct {

    /**
     * &#x5355;&#x5143;id
     **/
    public int unitID;
    /**
     * &#x5355;&#x5143;&#x5F53;&#x524D;&#x7684;&#x5207;&#x6362;&#x72B6;&#x6001;
     **/
    public int switchState;
    /**
     * OTN&#x4FDD;&#x62A4;&#x7EC4;&#x540C;&#x6B65;&#x72B6;&#x6001;
     **/
    public Integer protocolState;
    /**
     * OTN&#x4FDD;&#x62A4;&#x7EC4;&#x6269;&#x5C55;&#x72B6;&#x6001;&#x5217;&#x8868;
     **/
    public QAsnNVSList poExAttrList;


    /**
     * -1 marks the mandatory values as unset; if they are never assigned, they are still encoded
     * as -1.
     */
    public QAsnOTNPGState() {
        unitID = -1;
        switchState = -1;
        protocolState = null;
        poExAttrList = null;
    }


    /**
     * protocolState is an immutable Integer and is shared as is. poExAttrList goes through
     * QAsnNVSList's copy constructor, so the copy owns a separate list.
     */
    public QAsnOTNPGState(QAsnOTNPGState arg) {

        unitID = arg.unitID;

        switchState = arg.switchState;

        if (arg.protocolState != null) {
            protocolState = arg.protocolState;
        }

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }


    /**
     * The two untagged integers are matched by position alone, so unitID must stay before
     * switchState here and in deserialize. For example, unitID 4 and switchState 0 with both
     * optional members null encode as just the two plain integers 4 and 0.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(unitID));

        enc.serializeInteger(BigInteger.valueOf(switchState));

        if (protocolState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(protocolState));
        }

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves the member unchanged; for larger numbers intValue keeps only the
        // low 32 bits.
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            unitID = bi1.intValue();
        }

        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            switchState = bi2.intValue();
        }

        // protocolState is set to 0 before decoding, so a present member whose decoded value is
        // null ends up as 0 rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            protocolState = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {
                protocolState = bi3.intValue();
            }
        }

        // An absent list keeps its earlier value; a present one is built fresh and filled by its
        // own deserialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("unitID = ");
        os.print(unitID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("switchState = ");
        os.print(switchState);
        os.println(',');

        if (protocolState != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("protocolState = ");
            os.print(protocolState.toString());
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // As the last member, poExAttrList closes its line without a comma.
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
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
}
