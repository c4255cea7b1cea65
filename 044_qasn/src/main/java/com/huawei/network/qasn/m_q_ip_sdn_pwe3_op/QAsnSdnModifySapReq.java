/*
 * Holds a request made of a modify-SAP list and two optional integers, and encodes or decodes it
 * as one sequence. serialize and deserialize must take the fields in the same order: first the
 * list, then poUserID under the implicit tag built from (2,0), then poInterfaceVer under (2,1). A
 * null Integer marks an absent field, so it is skipped when encoding and left out of print.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnModifySapList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnModifySapReq implements FStruct {
    public QAsnSdnModifySapList lstModifySap;
    public Integer poUserID;
    public Integer poInterfaceVer;

    /**
     * Starts with an empty list and both optional fields null, so a fresh request encodes only the
     * list.
     */
    public QAsnSdnModifySapReq()
    {
        lstModifySap = new QAsnSdnModifySapList();
        poUserID = null;
        poInterfaceVer = null;
    }

    public QAsnSdnModifySapReq(QAsnSdnModifySapReq arg)
    {
        // The new request gets a list built from arg's list; the Integer fields are immutable, so
        // sharing them is enough, and a null stays null.
        lstModifySap = new QAsnSdnModifySapList(arg.lstModifySap);
        if(arg.poUserID!=null)
        {
            poUserID = arg.poUserID;
        }
        if(arg.poInterfaceVer!=null)
        {
            poInterfaceVer = arg.poInterfaceVer;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstModifySap.serialize(enc);
        if(poUserID !=null){
            // The implicit tag is set just before the integer it applies to; deserialize looks for
            // the same (2,0) tag at the same position.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poUserID));
        }

        if(poInterfaceVer !=null){
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
        }

        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstModifySap.deserialize(dec);

        // The field is read only when the decoder does not report the tag as optional; otherwise
        // poUserID keeps its prior value, which is null on a fresh request.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // Preset to 0 so that, if the decoder returns no integer, a present field reads as 0
            // rather than null.
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poUserID = bi.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poInterfaceVer = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstModifySap = ");
        lstModifySap.print(os,indent + 2);
        os.println(',');

        if (poUserID != null) {
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poUserID = ");
            os.print(poUserID.toString());
            os.println(',');
        }

        if (poInterfaceVer != null) {
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os){
        print(os, 0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
