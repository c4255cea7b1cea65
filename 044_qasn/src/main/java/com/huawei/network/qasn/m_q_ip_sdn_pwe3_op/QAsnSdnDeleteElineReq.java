/*
 * Holds a delete request of an octet-string uuid, an always-present integer and an optional
 * interface version, encoded and decoded as one sequence in that order. The first two fields are
 * positional and untagged, and the version is written under the tag built from (2, 0) only when
 * non-null. deserialize must read the fields in exactly the order serialize writes them.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnDeleteElineReq implements FStruct {
    public byte[] uuid;
    /**
     * -1 is what a fresh instance encodes if nothing sets it; being a plain int, it can never be
     * omitted.
     */
    public int deleteTunnel = -1;
    public Integer poInterfaceVer = null;

    public QAsnSdnDeleteElineReq() {
    }
    
    public QAsnSdnDeleteElineReq(QAsnSdnDeleteElineReq arg) {
        uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid,0,uuid,0,arg.uuid.length);
        deleteTunnel = arg.deleteTunnel;
        if (arg.poInterfaceVer != null)
            poInterfaceVer = arg.poInterfaceVer;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(uuid);
        // Written untagged between uuid and the optional version, so its position alone identifies
        // it on decode.
        enc.serializeInteger(java.math.BigInteger.valueOf((int)deleteTunnel));
        if (poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf((int)poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        uuid = dec.deserializeOctetString();
        java.math.BigInteger bi = dec.deserializeInteger();
        // If the decoder returns null, deleteTunnel keeps its previous value, -1 on a fresh
        // instance.
        if (null != bi) {
            deleteTunnel = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Zero first, so a present version that decodes to null stays 0; an encoded 2147483648
            // comes back as -2147483648 through intValue.
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger verBi = dec.deserializeInteger();
            if (null != verBi) {
                poInterfaceVer = verBi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("uuid = ");
        os.print(FStruFormat.convertToString(uuid));
        os.println(',');
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("deleteTunnel = ");
        // Printed directly as an int, with no null check, because the field is primitive.
        os.print(deleteTunnel);
        os.println(',');
        if (poInterfaceVer != null) {
            for (int ii=0; ii<indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println();
        }
        for (int ii=0; ii<indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
