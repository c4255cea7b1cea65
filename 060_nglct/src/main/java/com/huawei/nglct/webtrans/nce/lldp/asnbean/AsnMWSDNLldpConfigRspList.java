/*
 * Keeps an ordered list of AsnMWSDNLldpConfigRsp entries by extending Vector, and encodes it as a
 * sequence-of in which each entry writes its own nested sequence. Elements are stored untyped, so
 * every method casts them back, and a foreign element would raise ClassCastException.
 */
package com.huawei.nglct.webtrans.nce.lldp.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNLldpConfigRspList extends Vector implements FStruct {
	/**
	 * 构造函数
	 */
	public AsnMWSDNLldpConfigRspList() {
	}
	
	/**
	 * Adds the source's element references, so both lists share the same response objects.
	 */
	public AsnMWSDNLldpConfigRspList(AsnMWSDNLldpConfigRspList arg) {
		for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((AsnMWSDNLldpConfigRsp) e.nextElement());
		}
	}

	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
        	((AsnMWSDNLldpConfigRsp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
	}

	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy returns whether the sequence-of is exhausted, so an empty one adds
        // nothing; decoded entries are appended to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
        	AsnMWSDNLldpConfigRsp tmp = new AsnMWSDNLldpConfigRsp();
        	tmp.deserialize(dec);
            this.addElement(tmp);
        }
	}

	public void print(PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = this.elements(); e.hasMoreElements();) {
            // Entries are separated by a comma line, and the last one ends with a newline; an
            // empty list prints only the header line and the closing brace.
            if (!none_printed) {
                os.println(',');
            }
            none_printed = false;
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            ((AsnMWSDNLldpConfigRsp) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
		
	}

	public void print(PrintStream os) {
        print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		PrintStream ps = new PrintStream(baos);
		this.print(ps) ;
		ps.close();
		return baos.toString();
	}
}
