/*
 * Holds AsnDmfNeIDandPeerIP entries in order and encodes them as a sequence-of. serialize opens
 * the list marker, lets each entry write its own two-member sequence, then closes the marker.
 * deserialize loops on the decoder's end check, decoding a fresh entry on each pass and appending
 * it. print and toString show the entries separated by comma lines, each entry indented two spaces
 * more than the list.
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

public class AsnDmfNeIDandPeerIPList extends Vector implements FStruct {

    public AsnDmfNeIDandPeerIPList() {
        super();
    }

    /**
     * The entries themselves are shared with p, not duplicated, so changing an entry's bytes or ID
     * through one list affects the other.
     */
    public AsnDmfNeIDandPeerIPList(AsnDmfNeIDandPeerIPList p) {
        Enumeration e = p.elements();
        AsnDmfNeIDandPeerIP tmp;
        while(e.hasMoreElements()) {
            tmp=(AsnDmfNeIDandPeerIP)e.nextElement();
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
        ((AsnDmfNeIDandPeerIP)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    // Decoding adds to the current contents. Start from an empty list to get only what was read.
    int seq_of_nr = dec.deserializeSequenceOf();
    AsnDmfNeIDandPeerIP tmp;
    while(!dec.finishedBy(seq_of_nr)) {
        tmp=new AsnDmfNeIDandPeerIP();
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
        // Entries print at indent+2, so at indent 4 each entry line starts with 6 spaces. Each
        // entry's own members then go two spaces further, at 8.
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
        ((AsnDmfNeIDandPeerIP)e.nextElement()).print(os, indent+2);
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
