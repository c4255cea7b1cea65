/*
 * Holds one query result for a node: its id, a list of VPN route tunnels, an FRR status code, a
 * batch serial, and an optional operation result and extension list. serialize and deserialize
 * walk these fields in one fixed order inside a sequence. The three integers go through
 * BigInteger, and the nested list encodes itself between the id and the status. The two optional
 * members are told apart by distinct implicit tags, buildTag(2, 0) for the result and buildTag(2,
 * 1) for the extensions, so encoder and decoder must use the same pairing. print lays the fields
 * out one per line, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 存贮查询结果的结构体，包含VRF实例的FRR状态。
 *
 *  QAsnBgpVpnv4FrrTnl ::= SEQUENCE {
 *      neid INTEGER,                           --  节点标识
 *      lstVpnRouteTnl QAsnVpnRouteTnlLst,            --  VPN路由隧道
 *      frrStatus INTEGER,                      -- VPN快速重路由状态
 *      serial INTEGER,                         --        批量号
 *      poOperResult QAsnSingleReturn    OPTIONAL,             --  操作结果
 *      poExAttrList QAsnNVSList         OPTIONAL             --  扩展属性
 *  }
 */

public class QAsnBgpVpnv4FrrTnl implements FStruct {

    /**
     * -1 is the value left when nothing has been set or the decoder yields no integer for this
     * field.
     */
    public int neid = -1;

    /**
     * Created eagerly so that encoding, decoding and printing never meet null; deserialize fills
     * this instance in place.
     */
    public com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnRouteTnlLst lstVpnRouteTnl = new com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnRouteTnlLst();

    public int frrStatus = -1;

    public int serial = -1;

    public com.huawei.network.qasn.m_q_common.QAsnSingleReturn poOperResult = null;

    public  com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;

 
    public QAsnBgpVpnv4FrrTnl() {
    }

    /**
     * Deep copy: the tunnel list and each optional member present are rebuilt through their own
     * copy constructors, and the integers are copied by value.
     */
    public QAsnBgpVpnv4FrrTnl(QAsnBgpVpnv4FrrTnl arg) {
        this.neid = arg.neid;
        this.lstVpnRouteTnl = new com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnRouteTnlLst(arg.lstVpnRouteTnl);
        this.frrStatus = arg.frrStatus;
        this.serial = arg.serial;
        if (arg.poOperResult != null) {
            this.poOperResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.poOperResult);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
        }
    }

 
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neid));
        this.lstVpnRouteTnl.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.frrStatus));
        enc.serializeInteger(BigInteger.valueOf(this.serial));
        if (this.poOperResult != null) {
            // Set immediately before the nested serialize so the tag applies to poOperResult. The
            // extension list gets a different tag so the decoder can tell which optional member
            // follows.
            enc.setNextImplicit( Encoder.buildTag(2, 0) );
            this.poOperResult.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 1) );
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
        this.lstVpnRouteTnl.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.frrStatus = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.serial = bi.intValue();
        }
        // Optionals are checked in the order they were written. When the result tag is not next,
        // poOperResult stays as it was and the check moves on to the extension tag.
        if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            this.poOperResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            this.poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 1) )) {
            this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag(2, 1) );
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
        os.print( "lstVpnRouteTnl = " );
        // Nested members print at indent + 2, so at indent 0 the tunnel list's entries start at 4
        // spaces and its closing brace sits at 2.
        this.lstVpnRouteTnl.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print( "frrStatus = " );
        os.print(this.frrStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print( "serial = " );
        os.print(this.serial);
        os.println(',');
        if (this.poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print( "poOperResult = " );
            this.poOperResult.print(os, indent + 2);
            os.println(',');
        }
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
