/*
 * Request message that carries a user ID, an optional template of attributes to return and a list
 * of IDs, and converts it to and from the encoded stream. userID and oneList are always written
 * and are untagged. attrTemplate is written only when non-null, under an implicit tag, and on
 * decode that tag alone decides whether it is read. oneList is created together with the object,
 * so it is non-null unless reassigned.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnONEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询ONE属性请求
 */
public class QAsnGetONEAttribReq implements FStruct {
    // 用户ID
    public int userID = -1;

    // 指定返回的属性列表
    public QAsnONEInfoTemplate attrTemplate = null;

    // 网元ID
    public QAsnONEIDList oneList = new QAsnONEIDList();

    /**
     * 构造函数
     */
    public QAsnGetONEAttribReq() {
    }

    /**
     * 赋值构造函数
     */
    public QAsnGetONEAttribReq(QAsnGetONEAttribReq src) {
        // attrTemplate and oneList are rebuilt through their own copy constructors, so the two
        // requests hold different holder objects; a null attrTemplate stays null.
        userID = src.userID;
        if (src.attrTemplate != null) {
            attrTemplate = new QAsnONEInfoTemplate(src.attrTemplate);
        }
        oneList = new QAsnONEIDList((QAsnONEIDList) src.oneList);
    }

    /**
     * 串行化流数据类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (attrTemplate != null) {
            // This tag must match the one checked in deserialize, and the field must stay between
            // userID and oneList in both methods.
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x00));
            attrTemplate.serialize(enc);
        }
        oneList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反串行化流数据类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userValue = dec.deserializeInteger();
        if (null != userValue)
            userID = userValue.intValue();
        // attrTemplate is created fresh only when its tag is present; if it is absent, the field
        // keeps its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x00))) {
            attrTemplate = new QAsnONEInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x00));
            attrTemplate.deserialize(dec);
        }
        // oneList is decoded into the existing list object, not into a new one.
        oneList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     * @param indent int 缩进
     */
    public void print(PrintStream os, int indent) {
        // Fields print at indent+2, and nested structures use indent+2 as their own base so their
        // inner fields land at indent+4; oneList comes last and ends with a newline instead of a
        // comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (attrTemplate != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent + 0x02);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("oneList = ");
        oneList.print(os, indent + 0x02);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     */
    public void print(PrintStream os) {
        print(os, 0x00);
    }
    
    /**
     * 获得对象描述
     * @return String 字符串描述
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
