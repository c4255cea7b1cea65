/*
 * Holds a byte-string name, three required numbers, a nested cluster structure and four optional
 * fields, and encodes, decodes, prints and copies them. serialize writes the required fields in
 * declaration order inside one sequence. It then writes each non-null optional field behind tags
 * buildTag(2, 0) to buildTag(2, 3), and closes the sequence with the number serializeSequence
 * returned. deserialize mirrors that order exactly, so any change to the order or the tags must be
 * made on both sides.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import net.quarania.fstru.FStruct;

public class QAsnSdnBgpInstVPNv4Unicast
	implements FStruct
{
    /**
     * Must be non-null for the copy constructor, which reads its length.
     */
    public byte[] strTeSelectorName;

    public java.math.BigInteger iEnableVpnTarget;

    public QAsnSdnReflecterCluster oReflecterCluster = new QAsnSdnReflecterCluster();

    public java.math.BigInteger iChangePathAttribute;

    public java.math.BigInteger poOperMask = null;

    /**
     * Optional nested structure under tag (2, 1); null means absent.
     */
    public QAsnSdnBgpInstBitErrorDetection poBitErrorDetection = null;

    public java.math.BigInteger poBestRouteType = null;

    public java.math.BigInteger poAutoFrr = null;

    public void serialize(net.quarania.fstru.Encoder enc)
       throws net.quarania.fstru.FStruException
    {
          	// seq_nr ties the closing finishedBy call to this sequence.
          	int seq_nr = enc.serializeSequence();

        	// The four required fields come first in a fixed order that deserialize reads back one
        	// for one.
        	enc.serializeOctetString(strTeSelectorName);
        	enc.serializeInteger(iEnableVpnTarget);
			oReflecterCluster.serialize(enc);
        	enc.serializeInteger(iChangePathAttribute);
        if (poOperMask != null) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 0));
        	enc.serializeInteger(poOperMask);
		}
        if (poBitErrorDetection != null) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 1));
        	poBitErrorDetection.serialize(enc);
		}
        if (poBestRouteType != null) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 2));
        	enc.serializeInteger(poBestRouteType);
		}
        if (poAutoFrr != null) {
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag(2, 3));
        	enc.serializeInteger(poAutoFrr);
		}
			enc.finishedBy(seq_nr);

    }

    public void deserialize(net.quarania.fstru.Decoder dec)
       throws net.quarania.fstru.FStruException
    {
           	int seq_nr = dec.deserializeSequence();

        	strTeSelectorName = dec.deserializeOctetString();
        	iEnableVpnTarget = dec.deserializeInteger();
			oReflecterCluster.deserialize(dec);
        	iChangePathAttribute = dec.deserializeInteger();
        // Each optional field is read only when isNextOptional returns false for its tag;
        // otherwise it keeps its previous value, which is null on a new object.
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0));
        	poOperMask = dec.deserializeInteger();
		}
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 1))) {
        	// The nested object is created only once its tag is found, so poBitErrorDetection
        	// stays null when it is absent.
        	poBitErrorDetection = new QAsnSdnBgpInstBitErrorDetection();
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 1));
        	poBitErrorDetection.deserialize(dec);
		}
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 2))) {
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 2));
        	poBestRouteType = dec.deserializeInteger();
		}
        // Tag (2, 3) is the last optional field and must match serialize.
        if (!dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 3))) {
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 3));
        	poAutoFrr = dec.deserializeInteger();
		}
			dec.finishedBy(seq_nr);

    }

    /**
     * Fields print at indent+2 spaces and nested structures are passed indent+2. With indent 0 the
     * fields start at column 2 and the brace closes at column 0.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("strTeSelectorName = ");
		// The byte array goes through convertToString, while the required BigIntegers call
		// toString directly and so must be non-null.
		os.print(net.quarania.util.FStruFormat.convertToString(strTeSelectorName));
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("iEnableVpnTarget = ");
		os.print(iEnableVpnTarget.toString());
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("oReflecterCluster = ");
		oReflecterCluster.print(os, indent+2);
		os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
		os.print("iChangePathAttribute = ");
		os.print(iChangePathAttribute.toString());
		os.println(',');
        if (poOperMask != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
        if (poBitErrorDetection != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poBitErrorDetection = ");
			poBitErrorDetection.print(os, indent+2);
			os.println(',');
		}
        if (poBestRouteType != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poBestRouteType = ");
			os.print(poBestRouteType.toString());
			os.println(',');
		}
        if (poAutoFrr != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' ');  }
			os.print("poAutoFrr = ");
			os.print(poAutoFrr.toString());
			// As the last possible field, it ends its line without a comma.
			os.println();
		}
        for (int ii=0;ii<indent;ii++) { os.print(' ');  }
		os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnSdnBgpInstVPNv4Unicast()
    {
    }

    /**
     * The byte array and oReflecterCluster get new copies, and poBitErrorDetection goes through
     * its copy constructor when present. The BigInteger fields are immutable and are shared with
     * arg.
     */
    public QAsnSdnBgpInstVPNv4Unicast(QAsnSdnBgpInstVPNv4Unicast arg)
    {
		strTeSelectorName = new byte[arg.strTeSelectorName.length];
    	System.arraycopy(arg.strTeSelectorName, 0, strTeSelectorName, 0, arg.strTeSelectorName.length);
        iEnableVpnTarget = arg.iEnableVpnTarget;
		this.oReflecterCluster = new QAsnSdnReflecterCluster(arg.oReflecterCluster);
        iChangePathAttribute = arg.iChangePathAttribute;
        if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
        if (arg.poBitErrorDetection != null) {
			poBitErrorDetection = new QAsnSdnBgpInstBitErrorDetection(arg.poBitErrorDetection);
		}
        if (arg.poBestRouteType != null) {
			poBestRouteType = arg.poBestRouteType;
		}
        if (arg.poAutoFrr != null) {
			poAutoFrr = arg.poAutoFrr;
		}

    }

}
