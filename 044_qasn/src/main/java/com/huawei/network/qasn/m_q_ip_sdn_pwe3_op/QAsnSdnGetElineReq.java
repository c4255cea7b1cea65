package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * lstSdnElineUuid  需要查询的业务ID，多个
 */
public class QAsnSdnGetElineReq implements FStruct {

    /** lstSdnElineUuid */
    public QAsnStrList lstSdnElineUuid;
    /** (OPTIONAL field) poInterfaceVer 接口版本号 */
    public Integer poInterfaceVer;
    /** (OPTIONAL field) poIsGetTunnelUUID 是否获取tunnel业务ID */
    public boolean poIsGetTunnelUUID;
    /** Marks whether the optional field poIsGetTunnelUUID is present. */
    public boolean _poIsGetTunnelUUID;
    /**
     * Create a new object of this type.
     */
    public QAsnSdnGetElineReq() 
    {
        // The list is created here so deserialize can fill it in place; a null list would fail in
        // both serialize and deserialize.
        lstSdnElineUuid = new QAsnStrList();
        poInterfaceVer =null;;
        // The boolean has no null state, so presence is tracked by this separate flag; it starts
        // unset, so a new request sends no tunnel flag.
        _poIsGetTunnelUUID = false;
    }
    /**
     * Create a new object of this type as copy from another object.
     * @param arg  the old object.
     */
    public QAsnSdnGetElineReq(QAsnSdnGetElineReq arg) 
    {
        // The list is copied through its own copy constructor instead of sharing the reference.
        lstSdnElineUuid = new QAsnStrList(arg.lstSdnElineUuid);
        if ((null != arg.poInterfaceVer)) {
            poInterfaceVer =arg. poInterfaceVer;
        }
        // Flag and value are copied together so presence and content stay consistent.
        _poIsGetTunnelUUID = arg._poIsGetTunnelUUID;
        poIsGetTunnelUUID = arg.poIsGetTunnelUUID;
    }
    /**
     * Serialize this object.
     * @param enc  the Encoder to use.
     */
    public void serialize(Encoder enc) 
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstSdnElineUuid.serialize(enc);
        if ((null != poInterfaceVer)) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer.intValue()));
        }
        // Presence is driven by the flag, not the value: a false poIsGetTunnelUUID is still sent
        // when the flag is set.
        if (_poIsGetTunnelUUID) {
            // Context tags 0 and 1 tell the two optional fields apart, so each tag must stay
            // unique and in this order in both methods.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeBoolean(poIsGetTunnelUUID);
        }
        enc.finishedBy(seq_nr);
    }
    /**
     * Deserialize this object.
     * @param dec  the Decoder to use.
     */
    public void deserialize(Decoder dec) 
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstSdnElineUuid.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poInterfaceVer = (0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poInterfaceVer =  Integer.valueOf(bi.intValue());
            }
        }
        // Decoding sets both the value and _poIsGetTunnelUUID, so a received flag is printed and
        // reserialized.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poIsGetTunnelUUID = dec.deserializeBoolean();
            _poIsGetTunnelUUID = true;
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * Print formatted output to a PrintStream.
     * @param os  the PrintStream to use.
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("lstSdnElineUuid = ");
        lstSdnElineUuid.print(os, indent + 2);
        os.println(',');


        if ((null != poInterfaceVer)) {
            for (int ii = 0; ii < indent + 2 ; ii ++) {
                os.print(' ');
            }
            os.print("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            // A trailing comma is printed here even when poIsGetTunnelUUID is not printed after
            // it.
            os.println(',');
        }
        if (_poIsGetTunnelUUID) {
            for (int ii = 0; ii < indent + 2 ; ii ++) {
                os.print(' ');
            }
            os.print("poIsGetTunnelUUID = ");
            os.print(poIsGetTunnelUUID);
            os.println();
        }
         
        for (int ii = 0; ii < indent; ii ++) { os.print(' '); }
        os.print('}');
    }
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) 
    {
        print(os, 0);
    }
    /**
     * Create a String representation for this object.
     * @return the String.
     */
    @Override
    public String toString() 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
