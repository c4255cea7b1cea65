/*
 * Carries a lookup request keyed by a list of unified resource IDs, with an optional extra
 * attribute list. lstKey is always encoded. poExAttrList is written only when it is non-null, and
 * then under an implicit context tag built from (2, 0); deserialize checks for that tag to decide
 * whether to create the list. The null check therefore acts as the presence flag in copy, encode,
 * decode and print.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMPortByResReq implements FStruct{
    public QAsnUniResIDList lstKey = new QAsnUniResIDList();
    /**
     * null means absent: the list is then neither encoded nor printed.
     */
    public QAsnNVSList poExAttrList = null;

    /* QAsnGetWDMPortByResReq Constructors */
    public QAsnGetWDMPortByResReq() {

    }

    /** copy constructor */
    public QAsnGetWDMPortByResReq(QAsnGetWDMPortByResReq arg) {
        lstKey = new QAsnUniResIDList(arg.lstKey);
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    /* QAsnGetWDMPortByResReq Serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstKey.serialize(enc);
        if (poExAttrList != null) {
            // setNextImplicit must come right before the list's own serialize so that the tag
            // applies to that element, and the decoder must expect the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /* QAsnGetWDMPortByResReq Deserialize */
    public void deserialize(Decoder dec)  throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstKey.deserialize(dec);
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
            // A new list is created only when the tagged element is present. Otherwise
            // poExAttrList keeps its prior value, which is null on a fresh request.
            poExAttrList=new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /* QAsnGetWDMPortByResReq Print */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("lstKey = ");
        lstKey.print(os,ind+2);
        os.println(',');
        if (poExAttrList != null) {
            for (ii=0;ii<ind+2;++ii) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os,ind+2);
            os.println();
        }
        for (ii=0;ii<ind;++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    public String toString() {
        //- Print into an in-memory stream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
