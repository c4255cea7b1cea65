/*
 * Describes one network element's BGP data: an integer id, a nested list of BGP instances, an
 * optional integer mask and an optional name-value list. All four are encoded and decoded in
 * declaration order inside one sequence. The two optional ones use implicit tags built from (2, 0)
 * and (2, 1), and both sides must keep that order and those tags. The copy constructor, serialize,
 * deserialize and print each hand the nested lists to the matching method of the list class.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeBgpInfo implements FStruct {

    public int neID = -1;
    /**
     * Created eagerly, so serialize and print call it without a null check and deserialize decodes
     * straight into it.
     */
    public QAsnBgpInstanceList bgpInstList = new QAsnBgpInstanceList();
    public Integer poOperMask = null;
    /**
     * Null means absent: serialize omits the element and print skips its line.
     */
    public QAsnNVSList poExAttrList = null;

    //* Constructor *//
    public QAsnNeBgpInfo() {

    }

    //* copy constructor *//
    public QAsnNeBgpInfo(QAsnNeBgpInfo arg) {

        this.neID = arg.neID;
        // Built with the list copy constructors, so this object does not hold arg's list objects
        // themselves.
        this.bgpInstList = new QAsnBgpInstanceList(arg.bgpInstList);

        if (arg.poOperMask != null) this.poOperMask = arg.poOperMask;

        if (arg.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);

    }

    //* encode begin *//
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr;

        seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(neID));
        // Written unconditionally, straight after the id and before any optional element, matching
        // the read order in deserialize.
        bgpInstList.serialize(enc);

        if (null != poOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        if (null != poExAttrList) {
            // Gets its own tag from (2, 1), distinct from the mask's (2, 0), so the decoder can
            // tell which optional elements were sent.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    //* decode begin *//
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr;
        seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }

        // Decodes into the list object already held by the field rather than a new one.
        bgpInstList.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 placeholder means a present mask whose integer decodes to null is kept as 0.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is created only when the tagged element is present. Otherwise the field
            // keeps its current value, which is null for a freshly built object.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    //* print begin *//
    public void print(PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bgpInstList = ");
        // The nested list prints at indent plus 2, so its items sit two spaces deeper than this
        // sequence's own fields.
        bgpInstList.print(os, indent + 2);
        os.println(',');

        if (null != poOperMask) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (null != poExAttrList) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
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
