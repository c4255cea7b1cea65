/*
 * Carries one query target (a node id, a list of route conditions, a batch serial and an optional
 * extension list) and moves it to and from the encoded form. serialize and deserialize must visit
 * the four fields in the same order inside one sequence, and the nested condition list encodes
 * itself in place between the two integers. The optional list is written and recognised under one
 * implicit tag. print and toString give a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * 用于指定要查询的目标节点的对象容器。
 *
 *   QAsnBgpVpnv4Condition ::= SEQUENCE {
 *       neid  INTEGER,                          -- 节点标识
 *       conditionList  QAsnQueryRouteConditionList,  -- 查询条件
 *       serial INTEGER,                            -- 批量号
 *       poExAttrList QAsnNVSList   OPTIONAL                --- 扩展属性
 *   }
 */
public class QAsnBgpVpnv4Condition implements FStruct {

    /**
     * Defaults to -1 and keeps that value after deserialize if the decoder returns no integer.
     */
    public int neid = -1;


    /**
     * Created eagerly so that serialize, deserialize and print can use it without a null check;
     * deserialize fills this existing instance.
     */
    public QAsnQueryRouteConditionList conditionList = new QAsnQueryRouteConditionList();


    public int serial = -1;


    public QAsnNVSList poExAttrList = null;


    public QAsnBgpVpnv4Condition() {
    }


    /**
     * Builds a new condition list from arg's through its copy constructor, and a new extension
     * list only when arg has one. neid and serial are copied by value.
     */
    public QAsnBgpVpnv4Condition(QAsnBgpVpnv4Condition arg) {
        this.neid = arg.neid;
        this.conditionList = new QAsnQueryRouteConditionList(arg.conditionList);
        this.serial = arg.serial;
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neid));
        this.conditionList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.serial));
        if (this.poExAttrList != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 0) );
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.neid = bi.intValue();
        }
        this.conditionList.deserialize(dec);
        // The same BigInteger variable is reused. A null result leaves serial at its current
        // value, and a value beyond int range is cut to its low 32 bits.
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.serial = bi.intValue();
        }
        // If the optional element is absent, poExAttrList stays as it was, which is null for a
        // freshly built object.
        if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print( "neid = " );
        os.print(this.neid);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print( "conditionList = " );
        this.conditionList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print( "serial = " );
        os.print(this.serial);
        os.println(',');
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print( "poExAttrList = " );
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return (baos.toString());
    }


}
