package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * uuid  VLL业务ID
 */
public class QAsnSdnEnableVllServiceReq implements FStruct {

    /** uuid */
    public byte uuid[];
    /** (OPTIONAL field) poInterfaceVer 接口版本号 */
    public Integer poInterfaceVer =null;
    /**
     * Create a new object of this type.
     */
    public QAsnSdnEnableVllServiceReq() 
    {
    }
    /**
     * Create a new object of this type as copy from another object.
     * @param arg  the old object.
     */
    public QAsnSdnEnableVllServiceReq(QAsnSdnEnableVllServiceReq arg) 
    {
        // The uuid array is copied rather than shared; the Integer is immutable, so sharing the
        // reference is enough.
        uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid ,0, uuid, 0 ,arg.uuid .length);
        if ((null != arg.poInterfaceVer)) {
            poInterfaceVer =arg. poInterfaceVer;
        }
    }
    /**
     * Serialize this object.
     * @param enc  the Encoder to use.
     */
    public void serialize(Encoder enc) 
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(uuid);
        if ((null != poInterfaceVer)) {
            // The optional version is written only when non-null, under context tag 0, so its
            // absence is expressed by omission.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer.intValue()));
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
            uuid = dec.deserializeOctetString();
        // isNextOptional returns true when the tagged field is absent; only a present field sets
        // poInterfaceVer, first to 0 so it counts as present even if the integer decodes to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poInterfaceVer = (0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits of the decoded number.
                poInterfaceVer =  Integer.valueOf(bi.intValue());
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2 ; ii ++) {
            os.print(' ');
        }
        os.print("uuid = ");
        os.print(FStruFormat.convertToString(uuid));
        // The comma is printed even when the optional field is absent.
        os.println(',');


        if ((null != poInterfaceVer)) {
            for (int ii = 0; ii < indent + 2 ; ii ++) {
                os.print(' ');
            }
            os.print("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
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
