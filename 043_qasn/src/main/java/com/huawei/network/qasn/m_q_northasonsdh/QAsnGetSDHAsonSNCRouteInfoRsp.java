/*
 * Represents a response made of a result structure, a list of SNC route information, and an
 * optional extra attribute list, and encodes and decodes it as one sequence. serialize writes
 * result, then the route list, then the attribute list only if it is non-null, under an implicit
 * context tag. deserialize reads the first two unconditionally in that order and then checks for
 * the tagged optional element. Each nested structure encodes, decodes and prints itself, with this
 * class providing the sequence around them and the indentation.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSDHAsonSNCRouteInfoRsp implements FStruct {

    /** Sequence element result */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /** Sequence element sncRouteAllInfoList */
    public QAsnSDHAsonSNCRouteAllInfoList sncRouteAllInfoList = new QAsnSDHAsonSNCRouteAllInfoList();

    /** Optional sequence element poExAttrList, null when absent */
    public QAsnNVSList poExAttrList = null;

    /** Default constructor */
    public QAsnGetSDHAsonSNCRouteInfoRsp() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     */
    public QAsnGetSDHAsonSNCRouteInfoRsp(QAsnGetSDHAsonSNCRouteInfoRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        // Each required part is rebuilt as a new object from the source's. The optional list is
        // copied only when present and otherwise stays null.
        this.sncRouteAllInfoList = new QAsnSDHAsonSNCRouteAllInfoList(
                arg.sncRouteAllInfoList);
        if (null != arg.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @throws FStruException
     *             if an error occurs
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The order result, route list, then optional list is fixed, and deserialize has to read
        // in exactly the same order.
        this.result.serialize(enc);
        this.sncRouteAllInfoList.serialize(enc);
        // A null poExAttrList writes nothing, so a decoder sees only the two required elements
        // before the sequence closes.
        if (null != this.poExAttrList) {
            // optional element carries the implicit context tag [0]
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws FStruException
     *             if an error occurs
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // result and the route list are filled in place, in the objects that the initializers or
        // the copy constructor created.
        this.result.deserialize(dec);
        this.sncRouteAllInfoList.deserialize(dec);
        // The optional list is read only when the next element carries the tag that serialize
        // uses. If it is missing, the field is left as it was, which is null only on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            // Setting the same implicit tag before decoding lets the list accept the element under
            // the tag it was written with.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Method print()
     * 
     * @param os
     * @param indent
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Each nested print indents its inner lines by indent + 2 and leaves its closing brace's
        // line open. The println with a comma closes that line.
        this.result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sncRouteAllInfoList = ");
        this.sncRouteAllInfoList.print(os, indent + 2);
        os.println(',');

        // The attribute list's line appears only when the list is present. The route list line
        // keeps its comma in both cases.
        if (null != this.poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Method print()
     * 
     * @param os
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
// end of file
