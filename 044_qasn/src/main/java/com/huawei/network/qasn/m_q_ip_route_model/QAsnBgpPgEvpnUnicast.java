/*
 * Encodes a mandatory QAsnBgpPeerPgEvpnUnicast record plus two optional members, an Integer and a
 * QAsnNVSList, as one FStru sequence. The mandatory record comes first, followed by the optional
 * members under context tags 0 and 1, and deserialize must read them in exactly that order. print
 * and toString produce the same indented text form that QAsnBgpPg uses.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpPgEvpnUnicast implements FStruct {
	
	public QAsnBgpPgEvpnUnicast() {}

	/** define copy constructor */
	public QAsnBgpPgEvpnUnicast(QAsnBgpPgEvpnUnicast arg) {
		// Replaces the empty record allocated by the field initializer with a copy built from
		// arg's record; arg.peerPgEvpnUnicast must be non-null.
		peerPgEvpnUnicast = new QAsnBgpPeerPgEvpnUnicast(arg.peerPgEvpnUnicast);
		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);

	}

	/**
	 * Starts as an empty record so that serialize, deserialize and print can call into it without
	 * a null check; deserialize fills this instance in place.
	 */
	public QAsnBgpPeerPgEvpnUnicast peerPgEvpnUnicast = new QAsnBgpPeerPgEvpnUnicast ();
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;	
	
	
	public void serialize(
		Encoder enc)
	throws FStruException {
		int seq_nr = enc.serializeSequence();
			// Written without setNextImplicit, so it keeps the tagging its own serialize chooses.
			// Tags 0 and 1 here belong only to this sequence and are separate from QAsnBgpPg's
			// tags.
			peerPgEvpnUnicast.serialize(enc);
			if (poOperMask != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 0)); 
				enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
			}
			if (poExAttrList != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 1)); 
				poExAttrList.serialize(enc);
			}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(
		Decoder dec)
	throws FStruException {
		int seq_nr = dec.deserializeSequence();
			peerPgEvpnUnicast.deserialize(dec);
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				// As in QAsnBgpPg, a null integer from the decoder leaves poOperMask present with
				// the value 0.
				poOperMask = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				BigInteger bi = dec.deserializeInteger();
				if (null != bi) 
					poOperMask = bi.intValue();
			}			
			if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
				poExAttrList = new QAsnNVSList ();
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				poExAttrList.deserialize(dec);
			}
		dec.finishedBy(seq_nr);
		}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("peerPgEvpnUnicast = ");
		peerPgEvpnUnicast.print(os, indent+2);
		os.println(',');	
		if (poOperMask != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			// As the last member, poExAttrList ends its line without a comma.
			os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');		
	}

   public void print(PrintStream os) {
       print(os,0);
    }

   @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
