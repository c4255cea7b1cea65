/*
 * Holds one protection-change record as a sequence and converts it to and from the fstru encoding.
 * The record has a mandatory serviceKey and ten optional members, where null means absent.
 * serialize writes the key first, then each non-null member in declaration order under tags
 * numbered 0 to 9. deserialize reads in that same order and creates a member only when its tag
 * comes next. print renders a nested text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyProtectInfo implements FStruct {

/**
 * Always present: the default constructor creates it, and it is written without an explicit tag,
 * so encode and decode never skip it.
 */
public QAsnUniResID serviceKey;

public QAsnPwe3ProtectGrp poOldPwe3ProtectGrp;

public QAsnPwe3ProtectGrp poNewPwe3ProtectGrp;

public QAsnPwe3ApsPair poOldPwe3ApsPair;

public QAsnPwe3ApsPair poNewPwe3ApsPair;

public QAsnErrInfo poResult;

public QAsnPwRdncyPGAttr poOldPwRdncyPGAttr;

public QAsnPwRdncyPGAttr poNewPwRdncyPGAttr;

public QAsnNVSList poExAttrList;

public Integer poDeployStatus; // INTEGER

public Integer poCompOperMask; // INTEGER


// Default constructor
public QAsnModifyProtectInfo() {
    // The key is created up front so deserialize can fill it in place; every optional member
    // starts null, meaning absent.
    serviceKey = new QAsnUniResID();
    poOldPwe3ProtectGrp = null;
    poNewPwe3ProtectGrp = null;
    poOldPwe3ApsPair = null;
    poNewPwe3ApsPair = null;
    poResult = null;
    poOldPwRdncyPGAttr = null;
    poNewPwRdncyPGAttr = null;
    poExAttrList = null;
    poDeployStatus = null;
    poCompOperMask = null;
}

// Copy constructor
public QAsnModifyProtectInfo(QAsnModifyProtectInfo copy) {
    // Each non-null nested member gets a new instance from its own copy constructor, and null
    // members stay null; the two Integer fields are immutable, so the same boxed value is assigned
    // directly.
    this.serviceKey = new QAsnUniResID(copy.serviceKey);

    if (null != copy.poOldPwe3ProtectGrp) {
        this.poOldPwe3ProtectGrp = new QAsnPwe3ProtectGrp(copy.poOldPwe3ProtectGrp);
    }

    if (null != copy.poNewPwe3ProtectGrp) {
        this.poNewPwe3ProtectGrp = new QAsnPwe3ProtectGrp(copy.poNewPwe3ProtectGrp);
    }

    if (null != copy.poOldPwe3ApsPair) {
        this.poOldPwe3ApsPair = new QAsnPwe3ApsPair(copy.poOldPwe3ApsPair);
    }

    if (null != copy.poNewPwe3ApsPair) {
        this.poNewPwe3ApsPair = new QAsnPwe3ApsPair(copy.poNewPwe3ApsPair);
    }

    if (null != copy.poResult) {
        this.poResult = new QAsnErrInfo(copy.poResult);
    }

    if (null != copy.poOldPwRdncyPGAttr) {
        this.poOldPwRdncyPGAttr = new QAsnPwRdncyPGAttr(copy.poOldPwRdncyPGAttr);
    }

    if (null != copy.poNewPwRdncyPGAttr) {
        this.poNewPwRdncyPGAttr = new QAsnPwRdncyPGAttr(copy.poNewPwRdncyPGAttr);
    }

    if (null != copy.poExAttrList) {
        this.poExAttrList = new QAsnNVSList(copy.poExAttrList);
    }

    if (null != copy.poDeployStatus) {
        this.poDeployStatus = copy.poDeployStatus;
    }

    if (null != copy.poCompOperMask) {
        this.poCompOperMask = copy.poCompOperMask;
    }

}

public void serialize(Encoder enc) throws FStruException {

    // Opens the sequence; the returned number is passed to finishedBy at the end, so every member
    // written in between belongs to this record.
    int seq_nr = enc.serializeSequence();

    serviceKey.serialize(enc);

    if (null != poOldPwe3ProtectGrp) {
        // The tag is set right before the member it applies to. Tags 0 to 9 follow declaration
        // order and must match the ones deserialize checks, or the two sides will not agree on
        // which member is which.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        poOldPwe3ProtectGrp.serialize(enc);
    }

    if (null != poNewPwe3ProtectGrp) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        poNewPwe3ProtectGrp.serialize(enc);
    }

    if (null != poOldPwe3ApsPair) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        poOldPwe3ApsPair.serialize(enc);
    }

    if (null != poNewPwe3ApsPair) {
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        poNewPwe3ApsPair.serialize(enc);
    }

    if (null != poResult) {
        enc.setNextImplicit(Encoder.buildTag(2, 4));
        poResult.serialize(enc);
    }

    if (null != poOldPwRdncyPGAttr) {
        enc.setNextImplicit(Encoder.buildTag(2, 5));
        poOldPwRdncyPGAttr.serialize(enc);
    }

    if (null != poNewPwRdncyPGAttr) {
        enc.setNextImplicit(Encoder.buildTag(2, 6));
        poNewPwRdncyPGAttr.serialize(enc);
    }

    if (null != poExAttrList) {
        enc.setNextImplicit(Encoder.buildTag(2, 7));
        poExAttrList.serialize(enc);
    }

    if (null != poDeployStatus) {
        enc.setNextImplicit(Encoder.buildTag(2, 8));
        // The Integer is widened to a BigInteger for the encoder, so 5 is written as BigInteger 5.
        enc.serializeInteger(BigInteger.valueOf(poDeployStatus.intValue()));
    }

    if (null != poCompOperMask) {
        enc.setNextImplicit(Encoder.buildTag(2, 9));
        enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }

    enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
    BigInteger bi;

    // Members must be read in the same order serialize writes them, because each isNextOptional
    // call checks only the next element against one tag.
    int seq_nr = dec.deserializeSequence();

    serviceKey.deserialize(dec);

    // When isNextOptional returns true the member is skipped and left as it was, so a field set
    // before this call keeps its old value rather than being reset to null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        poOldPwe3ProtectGrp = new QAsnPwe3ProtectGrp();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poOldPwe3ProtectGrp.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        poNewPwe3ProtectGrp = new QAsnPwe3ProtectGrp();
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        poNewPwe3ProtectGrp.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        poOldPwe3ApsPair = new QAsnPwe3ApsPair();
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        poOldPwe3ApsPair.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
        poNewPwe3ApsPair = new QAsnPwe3ApsPair();
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        poNewPwe3ApsPair.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
        poResult = new QAsnErrInfo();
        dec.setNextImplicit(Decoder.buildTag(2, 4));
        poResult.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
        poOldPwRdncyPGAttr = new QAsnPwRdncyPGAttr();
        dec.setNextImplicit(Decoder.buildTag(2, 5));
        poOldPwRdncyPGAttr.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
        poNewPwRdncyPGAttr = new QAsnPwRdncyPGAttr();

        dec.setNextImplicit(Decoder.buildTag(2, 6));
        poNewPwRdncyPGAttr.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
        poExAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 7));
        poExAttrList.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
        // Starts at 0 and is replaced only if the decoder yields a value, so a present member that
        // decodes to null ends as 0; intValue keeps only the low 32 bits of a larger value.
        poDeployStatus = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 8));
        bi = dec.deserializeInteger();
        if (null != bi) {
            poDeployStatus = bi.intValue();
        }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
        poCompOperMask = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 9));
        bi = dec.deserializeInteger();
        if (null != bi) {
            poCompOperMask = bi.intValue();
        }
    }

    // Closes the sequence opened above, using the same number.
    dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
    // The header line gets no indent of its own, because the caller has already placed the cursor,
    // as this method does before each nested print.
    os.println("{ -- SEQUENCE --");

    // Each present member goes on its own line, indented two spaces past the enclosing level; with
    // indent 0, a member line starts with two spaces.
    for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
    }
    os.print("serviceKey = ");

    // Nested values are printed at indent + 2, so their own members sit two spaces further in and
    // their closing brace lines up with this member's name.
    serviceKey.print(os, indent + 2);
    os.println(',');

    if (null != poOldPwe3ProtectGrp) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poOldPwe3ProtectGrp = ");

        poOldPwe3ProtectGrp.print(os, indent + 2);
        os.println(',');
    }

    if (null != poNewPwe3ProtectGrp) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poNewPwe3ProtectGrp = ");

        poNewPwe3ProtectGrp.print(os, indent + 2);
        os.println(',');
    }

    if (null != poOldPwe3ApsPair) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poOldPwe3ApsPair = ");

        poOldPwe3ApsPair.print(os, indent + 2);
        os.println(',');
    }

    if (null != poNewPwe3ApsPair) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poNewPwe3ApsPair = ");

        poNewPwe3ApsPair.print(os, indent + 2);
        os.println(',');
    }

    if (null != poResult) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poResult = ");

        poResult.print(os, indent + 2);
        os.println(',');
    }

    if (null != poOldPwRdncyPGAttr) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poOldPwRdncyPGAttr = ");

        poOldPwRdncyPGAttr.print(os, indent + 2);
        os.println(',');
    }

    if (null != poNewPwRdncyPGAttr) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poNewPwRdncyPGAttr = ");

        poNewPwRdncyPGAttr.print(os, indent + 2);
        os.println(',');
    }

    if (null != poExAttrList) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poExAttrList = ");

        poExAttrList.print(os, indent + 2);
        os.println(',');
    }

    if (null != poDeployStatus) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poDeployStatus = ");
        os.print(poDeployStatus.toString());
        os.println(',');
    }

    if (null != poCompOperMask) {
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("poCompOperMask = ");
        os.print(poCompOperMask.toString());
        // Only this last member ends with a plain newline instead of a comma; when poCompOperMask
        // is null, the last printed member line ends with ','.
        os.println();
    }

    // The closing brace is printed without a newline, so an enclosing print can put ',' or its own
    // line break right after it.
    for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
    }
    os.print('}');
}

public void print(PrintStream os) {
    print(os, 0);
}

/**
 * Closing the PrintStream flushes it into the buffer before the bytes are turned into a string
 * using the platform default charset.
 */
public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}

}
