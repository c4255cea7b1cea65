/*
 * Holds one resource attribute record, two integers around a byte string, and converts it to and
 * from an encoded SEQUENCE through the FStruct Encoder and Decoder; it can also print the record
 * as indented text. serialize and deserialize must handle the three fields in the same order (iID,
 * strValue, iAttrGID), or a round trip assigns values to the wrong fields.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Class for SEQUENCE: 资源属性信息
 */
public class QAsnNMSResAttr implements FStruct {
    /**
     * 资源属性索引号
     */
    public int iID = -1;

    /**
     * 资源属性值
     */
    public byte[] strValue;

    /**
     * 资源可扩展属性组ID
     */
    public int iAttrGID = -1;

    public QAsnNMSResAttr() {

    }

    /**
     * The integers are copied, and strValue gets its own array, so later edits to either byte
     * array do not affect the other object. arg.strValue must not be null, or reading its length
     * throws NullPointerException.
     */
    public QAsnNMSResAttr(QAsnNMSResAttr arg) {
        iID = arg.iID;
        strValue = new byte[arg.strValue.length];
        System.arraycopy(arg.strValue, 0, this.strValue, 0, arg.strValue.length);
        iAttrGID = arg.iAttrGID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The encoder's integer method takes a BigInteger, so each int field is wrapped before it
        // is written.
        enc.serializeInteger(java.math.BigInteger.valueOf(iID));
        enc.serializeOctetString(strValue);
        enc.serializeInteger(java.math.BigInteger.valueOf(iAttrGID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger idValue = dec.deserializeInteger();
        // If the decoder returns null, the field keeps its current value, which is -1 on a fresh
        // object. intValue keeps only the low 32 bits of a wider number.
        if (null != idValue) {
            iID = idValue.intValue();
        }
        strValue = dec.deserializeOctetString();
        java.math.BigInteger attrGidValue = dec.deserializeInteger();
        if (null != attrGidValue) {
            iAttrGID = attrGidValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output is "{ -- SEQUENCE --", then "  iID = 5," and the other fields, then
     * "}" with no trailing newline, so an enclosing printer can append a comma directly.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iID = ");
        os.print(iID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strValue = ");
        os.print(FStruFormat.convertToString(strValue));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAttrGID = ");
        os.print(iAttrGID);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}

/*
 * QAsnNMSResAttr ::= SEQUENCE {
 *   iID -- 资源属性索引号
 *     INTEGER,
 *   strValue -- 资源属性值
 *     OCTET STRING,
 *   iAttrGID -- 资源可扩展属性组ID
 *     INTEGER }
 */
