/*
 * Keeps an ordered list of AsnDmfVCInfo records and encodes it as a sequence-of. Each record
 * writes or reads its four members inside the list's marker. Decoding creates a new record per
 * entry until the decoder says the marker is finished. The text dump places each record two spaces
 * deeper than the list, with comma lines between records.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDmfVCInfoList extends Vector implements FStruct {

    public AsnDmfVCInfoList() {
        super();
    }

    /**
     * The copy shares record objects with p, so this list and p see the same records.
     */
    public AsnDmfVCInfoList(AsnDmfVCInfoList p) {
        Enumeration e=p.elements();
        AsnDmfVCInfo tmp;
        while(e.hasMoreElements()) {
            tmp=(AsnDmfVCInfo)e.nextElement();
            this.addElement(tmp);
        }
    }


/**
 * begin of TO DIRECTION
 *
 */
    public void serialize(Encoder enc) throws FStruException {
    Enumeration e;
    int seq_of_nr = enc.serializeSequenceOf();
    for(e=this.elements();e.hasMoreElements();)
    {
        ((AsnDmfVCInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    // Decoded records are added after any existing ones. The order matches the encoded order.
    int seq_of_nr = dec.deserializeSequenceOf();
    AsnDmfVCInfo tmp;
    while(!dec.finishedBy(seq_of_nr)) {
        tmp=new AsnDmfVCInfo();
        tmp.deserialize(dec);
        this.addElement(tmp);
    }
    }

/**
 * begin of print section
 *
 */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e;
    for(e=this.elements();e.hasMoreElements();)
    {
        // A comma line goes before every record except the first, and a newline follows the last
        // record. A one-record list at indent 0 prints the header, two spaces and the record, a
        // newline, then } with no newline after it.
        if(!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted=false;
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        ((AsnDmfVCInfo)e.nextElement()).print(os, indent+2);
        if(!e.hasMoreElements())
        {
            os.println();
        }
    }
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
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
