/*
 * Bundles a resource key, two lists, an optional extra-attribute list and a single return value,
 * and encodes them as one sequence in that fixed order. deserialize must read the fields in the
 * same order that serialize writes them. poExAttrList is written with an implicit tag only when it
 * is non-null, and it is read only when the decoder finds that tag next. The copy constructor
 * makes each member through that member's own copy constructor, and print and toString show the
 * fields with nested indentation.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResAllocRes implements FStruct{

/**
 * begin of Class definition
 *
 */
    public QAsnUniResID     resKey = new QAsnUniResID();
    public QAsnTinyIntList  resList = new QAsnTinyIntList();
    public QAsnStrList      resListAll = new QAsnStrList();
    /**
     * Optional member where null means absent: serialize and print skip it, and the copy
     * constructor leaves it null.
     */
    public QAsnNVSList      poExAttrList = null;
    public QAsnSingleReturn oResult = new QAsnSingleReturn();


    public QAsnResAllocRes() {
        super();
    }

    public QAsnResAllocRes(QAsnResAllocRes p) {
        resKey=new QAsnUniResID(p.resKey);
        resList=new QAsnTinyIntList(p.resList);
        resListAll=new QAsnStrList(p.resListAll);
        if(null != p.poExAttrList)
        {
            poExAttrList=new QAsnNVSList(p.poExAttrList);
        }
        oResult=new QAsnSingleReturn(p.oResult);
    }


/**
 * begin of TO DIRECTION
 *
 */
    public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    resKey.serialize(enc);
    resList.serialize(enc);
    resListAll.serialize(enc);
    if(null != poExAttrList)
    {
        // The implicit tag is set right before the list is serialized so that it applies to that
        // element. deserialize builds the same tag from buildTag(2, 0), and both sides must keep
        // using equal values or the field will not be recognised.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        poExAttrList.serialize(enc);
    }
    oResult.serialize(enc);
    enc.finishedBy(seq_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    resKey.deserialize(dec);
    resList.deserialize(dec);
    resListAll.deserialize(dec);
    // When the next element is not the tagged one, the field keeps its current value, which is
    // null on a fresh instance. Otherwise a new list is created and the implicit tag is set before
    // decoding into it, mirroring serialize.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
        poExAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poExAttrList.deserialize(dec);
    }
    oResult.deserialize(dec);
    dec.finishedBy(seq_nr);
    }

/**
 * begin of print section
 *
 */


    public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("resKey = ");
    }
    resKey.print(os, indent+2);
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("resList = ");
    }
    resList.print(os, indent+2);
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("resListAll = ");
    }
    resListAll.print(os, indent+2);
    os.println(',');
    // Every printed field except oResult ends with a comma line, so when poExAttrList is absent,
    // resListAll is followed directly by oResult.
    if(null != poExAttrList)
    {
        {
            int ii;
            for(ii=0; ii < indent+2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
        }
        poExAttrList.print(os, indent+2);
        os.println(',');
    }
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("oResult = ");
    }
    oResult.print(os, indent+2);
    os.println();
    {
        int ii;
        for(ii=0; ii < indent; ++ii)
        {
            os.print(' ');
        }
    }
    os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
