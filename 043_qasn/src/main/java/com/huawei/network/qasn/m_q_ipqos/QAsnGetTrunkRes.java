/*
 * Holds one trunk resource record and moves it through an FStruct Encoder or Decoder as a
 * SEQUENCE, plus an indented text dump. serialize and deserialize walk the same six fields in the
 * same order, so the field order is the wire order, and changing one side without the other
 * misaligns decoding. Only poExAttrList is optional: it is written and read under an implicit tag
 * built from (2, 0) and stays null when absent. toString sends print's output into a byte buffer.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrunkRes implements FStruct
{
    /**
     * Starts null and is filled by deserialize; print calls toString on it, so it needs a value
     * before printing.
     */
    public BigInteger maxVcTrunkNum;
    public QAsnBindRuleList bindRuleList = new QAsnBindRuleList();
    public boolean isSupportUniDIr;
    public QAsnVctrunkVC4MapList vctrunkVC4MapList = new QAsnVctrunkVC4MapList();
    /**
     * Null means absent: serialize skips it and print omits its line, while the other members
     * start as empty instances that deserialize fills in place.
     */
    public QAsnNVSList poExAttrList = null;
    public QAsnCPIndex cpIndex = new QAsnCPIndex();

    public QAsnGetTrunkRes()
    {
    }

    /**
     * Copy constructor: nested members are rebuilt through their own copy constructors, while
     * maxVcTrunkNum shares the same BigInteger, which is immutable.
     */
    public QAsnGetTrunkRes(QAsnGetTrunkRes initValue)
    {
        maxVcTrunkNum = initValue.maxVcTrunkNum;
        bindRuleList = new QAsnBindRuleList(initValue.bindRuleList);
        isSupportUniDIr = initValue.isSupportUniDIr;
        vctrunkVC4MapList = new QAsnVctrunkVC4MapList(initValue.vctrunkVC4MapList);
        // A null source list stays null here, so the copy also treats the field as absent.
        if (initValue.poExAttrList != null)
        {
        	poExAttrList = new QAsnNVSList(initValue.poExAttrList);
        }
        cpIndex = new QAsnCPIndex(initValue.cpIndex);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a marker that must go back to finishedBy once every field is
        // written, closing this SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(maxVcTrunkNum);
        bindRuleList.serialize(enc);
        enc.serializeBoolean(isSupportUniDIr);
        vctrunkVC4MapList.serialize(enc);
        if (poExAttrList != null)
        {
            // The implicit tag is set just before the nested serialize so it applies to that
            // member; deserialize expects the same tag at the same place.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        cpIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are read into this object in place, and nested members keep their instances and
        // are filled by their own deserialize.
        int seq_nr = dec.deserializeSequence();
        maxVcTrunkNum = dec.deserializeInteger();
        bindRuleList.deserialize(dec);
        isSupportUniDIr = dec.deserializeBoolean();
        vctrunkVC4MapList.deserialize(dec);
        //set implicit,建立内部结构,内部结构指针重新替换成解析出的值
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
        	// A new list is made only when the decoder reports the tagged element present;
        	// otherwise poExAttrList keeps its current value, null on a fresh object.
        	poExAttrList = new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        cpIndex.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each field goes on its own line indented by indent+2 spaces and ends with a comma,
        // except cpIndex; the closing brace is indented by indent alone with no newline, so an
        // enclosing print can add its own comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("maxVcTrunkNum = ");
        os.print(maxVcTrunkNum.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("bindRuleList = ");
        bindRuleList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("isSupportUniDIr = ");
        os.print(isSupportUniDIr);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("vctrunkVC4MapList = ");
        vctrunkVC4MapList.print(os, indent+2);
        os.println(',');
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println(',');
        }
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("cpIndex = ");
        cpIndex.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    /**
     * Renders print at indent 0 into memory and returns it decoded with the platform default
     * charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

};
