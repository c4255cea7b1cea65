/*
 * Holds a record made of a resource id, two integer codes and four optional lists, and converts it
 * to and from an encoder or decoder as one sequence. Each optional list is written only when it is
 * non-null, under an implicit tag whose second argument is its position among the optional lists,
 * 0 through 3. deserialize checks those same four tags in the same order to decide which lists to
 * build. print and toString produce an indented text form that leaves out absent lists.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortRes implements FStruct {

    public QAsnUniResID portIndex;
    public int entirePortOccupied;
    public int linkUniResType;
    public QAsnCesUniResList pocesUniResList;
    public QAsnAtmUniResList poatmUniResList;
    public QAsnEthUniResList poethUniResList;
    /**
     * A null list field means not present, not empty: serialize writes nothing for it, deserialize
     * leaves it null unless its tag is found, and print skips it.
     */
    public QAsnNVSList poExAttrList;

    /**
     * The two ints start at -1 and keep that value if the decoder yields null for them. portIndex
     * is always created, so only the list fields need null checks.
     */
    public QAsnPortRes() {
        portIndex = new QAsnUniResID();
        entirePortOccupied = -1;
        linkUniResType = -1;
        pocesUniResList = null;
        poatmUniResList = null;
        poethUniResList = null;
        poExAttrList = null;
    }

    /**
     * Each present list is rebuilt through its own copy constructor. Lists absent in the source
     * stay null here because no assignment is made for them.
     */
    public QAsnPortRes(QAsnPortRes val) {
        portIndex = new QAsnUniResID(val.portIndex);
        entirePortOccupied = val.entirePortOccupied;
        linkUniResType = val.linkUniResType;
        if (val.pocesUniResList != null) {
            pocesUniResList = new QAsnCesUniResList(val.pocesUniResList);
        }
        if (val.poatmUniResList != null) {
            poatmUniResList = new QAsnAtmUniResList(val.poatmUniResList);
        }
        if (val.poethUniResList != null) {
            poethUniResList = new QAsnEthUniResList(val.poethUniResList);
        }
        if (val.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(val.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The seq_nr from opening the sequence must be passed back to finishedBy once every field
        // has been written, including the optional ones.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(entirePortOccupied));
        enc.serializeInteger(BigInteger.valueOf(linkUniResType));
        // Tags 0 to 3 keep the four optional lists apart. Each tag set here must equal the one
        // checked for the same list in deserialize, in the same order.
        if (pocesUniResList != null) {
            enc.setNextImplicit(
                    Encoder.buildTag(
                            2,
                            0));
            pocesUniResList.serialize(enc);
        }
        if (poatmUniResList != null) {
            enc.setNextImplicit(
                    Encoder.buildTag(
                            2,
                            1));
            poatmUniResList.serialize(enc);
        }
        if (poethUniResList != null) {
            enc.setNextImplicit(
                    Encoder.buildTag(
                            2,
                            2));
            poethUniResList.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(
                    Encoder.buildTag(
                            2,
                            3));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        // The required fields are read first, in serialize's order. A null integer leaves the -1
        // default in place.
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            entirePortOccupied = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            linkUniResType = val.intValue();
        }
        // Each optional list is created and decoded only when isNextOptional returns false for its
        // tag. The checks run in tag order 0, 1, 2, 3, which is the order serialize writes them. A
        // skipped list keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(
                Decoder.buildTag(
                        2,
                        0))) {
            pocesUniResList = new QAsnCesUniResList();
            dec.setNextImplicit(
                    Decoder.buildTag(
                            2,
                            0));
            pocesUniResList.deserialize(dec);
        }
        if (!dec.isNextOptional(
                Decoder.buildTag(
                        2,
                        1))) {
            poatmUniResList = new QAsnAtmUniResList();
            dec.setNextImplicit(
                    Decoder.buildTag(
                            2,
                            1));
            poatmUniResList.deserialize(dec);
        }
        if (!dec.isNextOptional(
                Decoder.buildTag(
                        2,
                        2))) {
            poethUniResList = new QAsnEthUniResList();
            dec.setNextImplicit(
                    Decoder.buildTag(
                            2,
                            2));
            poethUniResList.deserialize(dec);
        }
        if (!dec.isNextOptional(
                Decoder.buildTag(
                        2,
                        3))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(
                    Decoder.buildTag(
                            2,
                            3));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Required fields are printed first, then each present list, with its nested block printed at
     * prefix+2. Example with only the first list present at prefix 0: lines for portIndex,
     * entirePortOccupied, linkUniResType and pocesUniResList start at column 2, then the brace
     * follows at column 0.
     */
    public void print(PrintStream os, int prefix) {
        os.println("{ -- SEQUENCE --");
        int n;
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print(os, prefix + 2);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("entirePortOccupied = ");
        os.print(entirePortOccupied);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("linkUniResType = ");
        os.print(linkUniResType);
        os.println(',');
        if (pocesUniResList != null) {
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            os.print("pocesUniResList = ");
            pocesUniResList.print(os, prefix + 2);
            os.println(',');
        }
        if (poatmUniResList != null) {
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            os.print("poatmUniResList = ");
            poatmUniResList.print(os, prefix + 2);
            os.println(',');
        }
        if (poethUniResList != null) {
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            os.print("poethUniResList = ");
            poethUniResList.print(os, prefix + 2);
            os.println(',');
        }
        if (poExAttrList != null) {
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, prefix + 2);
            os.println();
        }
        for (n = 0; n < prefix; n++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print's output is collected in memory, and closing the stream flushes it. The bytes are then
     * converted to a string using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        print(ps);
        ps.close();
        return bos.toString();
    }
}
