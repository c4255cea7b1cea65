/*
 * Holds three required values and twelve optional ones, and converts them to and from the
 * net.quarania.fstru encoding, with an indented text dump for reading. serialize writes a single
 * sequence: the octet string neName, the integers neType and waveNumber, then each non-null
 * optional field under its own implicit tag, built from (2, n) with n running 0 to 11 in
 * declaration order. deserialize reads the same layout back, and an optional field whose tag is
 * not reported next stays null. The copy constructor, serialize, deserialize and print all walk
 * the fields in this order, so a new field needs a new tag number and a matching step in all four.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// ONE网元创建信息
public class  QAsnONECreateInfo implements FStruct {
    /**
     * Required field. serialize writes it with no null check, and the copy constructor reads its
     * length directly, so it must be set before either of them is called.
     */
    public byte[] neName;
// ONE网元名称

    public int neType = -1;
// 网元类型

    public int waveNumber = -1;
// 波道数

    public byte[] opVendorName = null;
// 厂商描述

    public byte[] opLocationName = null;
// 位置信息

    public QAsnNEIDList opShelfList = null;
// 子架列表

    public QAsnCPIndexList opCircuitPackList = null;
// 单板列表

    public Integer opNeVersion = null;
// 网元版本

    public byte[] opNodeType = null;
// 节点类型

    public byte[] opParentSubmapID = null;
// 父子图ID

    public byte[] opParentViewID = null;
// 父视图ID

    public Integer opPosX = null;

    /**
     * opPosX and opPosY are encoded under separate tags, 8 and 9. Either one can be present
     * without the other, and a null one is left out of the encoding.
     */
    public Integer opPosY = null;
// 拓扑坐标

    public byte[] opRemark = null;
// 备注信息

    public QAsnNVSList opExAttribList = null;
// 扩展信息列表



    public QAsnONECreateInfo() {
    }

    /**
     * Allocates a new array for each non-null byte field and builds nested lists through their own
     * copy constructors. Boxed Integer fields share the immutable value. Optional fields that are
     * null in p_from stay null here because of their initialisers.
     */
    public QAsnONECreateInfo(QAsnONECreateInfo p_from) {
        this.neName = new byte[p_from.neName.length];
        System.arraycopy(p_from.neName, 0, this.neName, 0, p_from.neName.length);
        this.neType = p_from.neType;
        this.waveNumber = p_from.waveNumber;
        if (p_from.opVendorName != null) {
            this.opVendorName = new byte[p_from.opVendorName.length];
            System.arraycopy(p_from.opVendorName, 0, this.opVendorName, 0,  p_from.opVendorName.length);
        }
        if (p_from.opLocationName != null) {
            this.opLocationName = new byte[p_from.opLocationName.length];
            System.arraycopy(p_from.opLocationName, 0, this.opLocationName, 0,  p_from.opLocationName.length);
        }
        if (p_from.opShelfList != null) {
            this.opShelfList = new QAsnNEIDList(p_from.opShelfList);
        }
        if (p_from.opCircuitPackList != null) {
            this.opCircuitPackList = new QAsnCPIndexList(p_from.opCircuitPackList);
        }
        if (p_from.opNeVersion != null) {
            this.opNeVersion = p_from.opNeVersion;
        }
        if (p_from.opNodeType != null) {
            this.opNodeType = new byte[p_from.opNodeType.length];
            System.arraycopy(p_from.opNodeType, 0, this.opNodeType, 0,  p_from.opNodeType.length);
        }
        if (p_from.opParentSubmapID != null) {
            this.opParentSubmapID = new byte[p_from.opParentSubmapID.length];
            System.arraycopy(p_from.opParentSubmapID, 0, this.opParentSubmapID, 0,  p_from.opParentSubmapID.length);
        }
        if (p_from.opParentViewID != null) {
            this.opParentViewID = new byte[p_from.opParentViewID.length];
            System.arraycopy(p_from.opParentViewID, 0, this.opParentViewID, 0,  p_from.opParentViewID.length);
        }
        if (p_from.opPosX != null) {
            this.opPosX = p_from.opPosX;
        }
        if (p_from.opPosY != null) {
            this.opPosY = p_from.opPosY;
        }
        if (p_from.opRemark != null) {
            this.opRemark = new byte[p_from.opRemark.length];
            System.arraycopy(p_from.opRemark, 0, this.opRemark, 0,  p_from.opRemark.length);
        }
        if (p_from.opExAttribList != null) {
            this.opExAttribList = new QAsnNVSList(p_from.opExAttribList);
        }
    }

    /**
     * Order matters: each setNextImplicit applies to the element written next, so it must come
     * directly before the write it tags. Moving it, or inserting another write in between, would
     * tag the wrong element.
     */
    public void serialize(Encoder ec) throws FStruException {
        // The returned handle is passed to finishedBy at the end to close this sequence. Nested
        // serialize calls open and close their own sequences in between.
        int seq_nr = ec.serializeSequence();
        ec.serializeOctetString(neName);
        // The int is widened to BigInteger. An unset neType or waveNumber is written as its -1
        // default, not left out.
        ec.serializeInteger(BigInteger.valueOf(neType));
        ec.serializeInteger(BigInteger.valueOf(waveNumber));
        if (opVendorName != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 0));
            ec.serializeOctetString(opVendorName);
        }
        if (opLocationName != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 1));
            ec.serializeOctetString(opLocationName);
        }
        if (opShelfList != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 2));
            opShelfList.serialize(ec);
        }
        if (opCircuitPackList != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 3));
            opCircuitPackList.serialize(ec);
        }
        if (opNeVersion != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 4));
            ec.serializeInteger(BigInteger.valueOf(opNeVersion.intValue()));
        }
        if (opNodeType != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 5));
            ec.serializeOctetString(opNodeType);
        }
        if (opParentSubmapID != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 6));
            ec.serializeOctetString(opParentSubmapID);
        }
        if (opParentViewID != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 7));
            ec.serializeOctetString(opParentViewID);
        }
        if (opPosX != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 8));
            ec.serializeInteger(BigInteger.valueOf(opPosX.intValue()));
        }
        if (opPosY != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 9));
            ec.serializeInteger(BigInteger.valueOf(opPosY.intValue()));
        }
        if (opRemark != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 10));
            ec.serializeOctetString(opRemark);
        }
        if (opExAttribList != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 11));
            opExAttribList.serialize(ec);
        }
        ec.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize writes them. An optional field is decoded
     * only when isNextOptional returns false for its tag. Otherwise the field keeps its current
     * value, which is null on a freshly built object.
     */
    public void deserialize(Decoder dc) throws FStruException {
        int seq_nr = dc.deserializeSequence();
        neName = dc.deserializeOctetString();
        // One temporary is reused for every integer in this method. A null result leaves neType,
        // and later waveNumber, at its prior value, which is -1 on a new object.
        BigInteger deserializeIntegerTmpVar_0 = dc.deserializeInteger();
        if (null != deserializeIntegerTmpVar_0)
            neType = deserializeIntegerTmpVar_0.intValue();
        deserializeIntegerTmpVar_0 = dc.deserializeInteger();
        if (null != deserializeIntegerTmpVar_0)
            waveNumber = deserializeIntegerTmpVar_0.intValue();
        if (!dc.isNextOptional(Decoder.buildTag(2, 0))) {
            dc.setNextImplicit(Decoder.buildTag(2, 0));
            opVendorName = dc.deserializeOctetString();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 1))) {
            dc.setNextImplicit(Decoder.buildTag(2, 1));
            opLocationName = dc.deserializeOctetString();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 2))) {
            // The nested list is created only once its tag is known to be next, so it stays null
            // when absent. setNextImplicit must precede its deserialize so the list's opening
            // element is read with that tag.
            opShelfList = new QAsnNEIDList();
            dc.setNextImplicit(Decoder.buildTag(2, 2));
            opShelfList.deserialize(dc);
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 3))) {
            opCircuitPackList = new QAsnCPIndexList();
            dc.setNextImplicit(Decoder.buildTag(2, 3));
            opCircuitPackList.deserialize(dc);
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 4))) {
            // opNeVersion is set to 0 before decoding. If the tag is present but
            // deserializeInteger returns null, the field ends as 0 rather than null, while a
            // decoded 7 replaces the 0 with 7. BigInteger.intValue keeps only the low 32 bits, so
            // a value of 2^32+7 also gives 7.
            opNeVersion = new Integer(0);
            dc.setNextImplicit(Decoder.buildTag(2, 4));
            deserializeIntegerTmpVar_0 = dc.deserializeInteger();
            if (null != deserializeIntegerTmpVar_0)
                opNeVersion = deserializeIntegerTmpVar_0.intValue();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 5))) {
            dc.setNextImplicit(Decoder.buildTag(2, 5));
            opNodeType = dc.deserializeOctetString();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 6))) {
            dc.setNextImplicit(Decoder.buildTag(2, 6));
            opParentSubmapID = dc.deserializeOctetString();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 7))) {
            dc.setNextImplicit(Decoder.buildTag(2, 7));
            opParentViewID = dc.deserializeOctetString();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 8))) {
            // Same pattern as opNeVersion: a present tag with a null integer leaves opPosX, and
            // below it opPosY, at 0.
            opPosX = new Integer(0);
            dc.setNextImplicit(Decoder.buildTag(2, 8));
            deserializeIntegerTmpVar_0 = dc.deserializeInteger();
            if (null != deserializeIntegerTmpVar_0)
                opPosX = deserializeIntegerTmpVar_0.intValue();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 9))) {
            opPosY = new Integer(0);
            dc.setNextImplicit(Decoder.buildTag(2, 9));
            deserializeIntegerTmpVar_0 = dc.deserializeInteger();
            if (null != deserializeIntegerTmpVar_0)
                opPosY = deserializeIntegerTmpVar_0.intValue();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 10))) {
            dc.setNextImplicit(Decoder.buildTag(2, 10));
            opRemark = dc.deserializeOctetString();
        }
        if (!dc.isNextOptional(Decoder.buildTag(2, 11))) {
            opExAttribList = new QAsnNVSList();
            dc.setNextImplicit(Decoder.buildTag(2, 11));
            opExAttribList.deserialize(dc);
        }
        // Closes the sequence using the handle obtained at the start of this method.
        dc.finishedBy(seq_nr);
    }

    /**
     * Writes a "{ -- SEQUENCE --" header, then one line per field indented by indent+2 spaces.
     * Required fields are always printed; optional ones only when non-null. Byte arrays go through
     * FStruFormat.convertToString, and nested lists print themselves at indent+2. With indent 0,
     * an unset neType prints as "  neType = -1,".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii ++)
            os.print(' ');
        os.print("neName");
        os.print(" = ");
        os.print(FStruFormat.convertToString(neName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii ++)
            os.print(' ');
        os.print("neType");
        os.print(" = ");
        os.print(neType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii ++)
            os.print(' ');
        os.print("waveNumber");
        os.print(" = ");
        os.print(waveNumber);
        os.println(',');
        if (opVendorName != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opVendorName");
            os.print(" = ");
            os.print(FStruFormat.convertToString(opVendorName));
            os.println(',');
        }
        if (opLocationName != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opLocationName");
            os.print(" = ");
            os.print(FStruFormat.convertToString(opLocationName));
            os.println(',');
        }
        if (opShelfList != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opShelfList");
            os.print(" = ");
            opShelfList.print(os, indent + 2);
            os.println(',');
        }
        if (opCircuitPackList != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opCircuitPackList");
            os.print(" = ");
            opCircuitPackList.print(os, indent + 2);
            os.println(',');
        }
        if (opNeVersion != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opNeVersion");
            os.print(" = ");
            os.print(opNeVersion.toString());
            os.println(',');
        }
        if (opNodeType != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opNodeType");
            os.print(" = ");
            os.print(FStruFormat.convertToString(opNodeType));
            os.println(',');
        }
        if (opParentSubmapID != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opParentSubmapID");
            os.print(" = ");
            os.print(FStruFormat.convertToString(opParentSubmapID));
            os.println(',');
        }
        if (opParentViewID != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opParentViewID");
            os.print(" = ");
            os.print(FStruFormat.convertToString(opParentViewID));
            os.println(',');
        }
        if (opPosX != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opPosX");
            os.print(" = ");
            os.print(opPosX.toString());
            os.println(',');
        }
        if (opPosY != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opPosY");
            os.print(" = ");
            os.print(opPosY.toString());
            os.println(',');
        }
        if (opRemark != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opRemark");
            os.print(" = ");
            os.print(FStruFormat.convertToString(opRemark));
            os.println(',');
        }
        if (opExAttribList != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opExAttribList");
            os.print(" = ");
            opExAttribList.print(os, indent + 2);
            // The extension list comes last and ends with a bare newline instead of a comma.
            os.println();
        }
        // The closing brace sits at the caller's indent with no newline after it. This lets an
        // enclosing printer add ',' or a newline on the same line.
        for (ii = 0; ii < indent; ii ++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes are
     * read back, and ByteArrayOutputStream.toString decodes them with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
