/*
 * Carries one relation record as a single encoded sequence: a nested key, seven integer fields and
 * an optional list. serialize writes the key first, then the integers as BigIntegers in
 * declaration order, then the list if set. deserialize reads them back in that same order, so
 * adding or reordering a field means editing both methods and print alike. Integer fields use -1
 * as their unset value, which the constructor sets and the null checks in deserialize leave in
 * place.
 */
package com.huawei.network.qasn.m_q_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLSPwRelation implements FStruct {

    public QAsnUniResID pwKey;
    public int iPwID;
    public int iPwType;
    public int iTrstLbl;
    public int iRcvLbl;
    public int iSigType;
    public int iEncapType;
    public int iTnlOID;
    public QAsnNVSList poExAttrList;    //OPTIONAL

    /**
     * Every int starts at -1 and pwKey starts empty, ready to be filled by deserialize; the
     * optional list starts null, meaning absent.
     */
    public QAsnVPLSPwRelation() {
        pwKey = new QAsnUniResID();
        iPwID = -1;
        iPwType = -1;
        iTrstLbl = -1;
        iRcvLbl = -1;
        iSigType = -1;
        iEncapType = -1;
        iTnlOID = -1;
        poExAttrList = null;
    }

    /**
     * pwKey and the optional list are copied through their own copy constructors, so the copy does
     * not share them with arg; the ints are plain values.
     */
    public QAsnVPLSPwRelation(QAsnVPLSPwRelation arg) {
        pwKey = new QAsnUniResID(arg.pwKey);
        iPwID = arg.iPwID;
        iPwType = arg.iPwType;
        iTrstLbl = arg.iTrstLbl;
        iRcvLbl = arg.iRcvLbl;
        iSigType = arg.iSigType;
        iEncapType = arg.iEncapType;
        iTnlOID = arg.iTnlOID;
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        } else {
            poExAttrList = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();

    	pwKey.serialize(enc);

    	// Each int is widened with BigInteger.valueOf and always written, so -1 goes out as a
    	// negative integer.
    	enc.serializeInteger(BigInteger.valueOf(iPwID));

    	enc.serializeInteger(BigInteger.valueOf(iPwType));

    	enc.serializeInteger(BigInteger.valueOf(iTrstLbl));

    	enc.serializeInteger(BigInteger.valueOf(iRcvLbl));

    	enc.serializeInteger(BigInteger.valueOf(iSigType));

    	enc.serializeInteger(BigInteger.valueOf(iEncapType));

        enc.serializeInteger(BigInteger.valueOf(iTnlOID));

    	// The list is omitted entirely when null; the implicit (2,0) tag set just before lets
    	// deserialize detect whether it is there.
    	if (poExAttrList != null) {
    		enc.setNextImplicit(Encoder.buildTag(2,0));
    		poExAttrList.serialize(enc);
        }


	    enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();

    	pwKey.deserialize(dec);

    	// Each integer read follows one pattern. A null from the decoder leaves the field at its
    	// current value. A non-null value outside int range keeps only its low 32 bits, for
    	// example 2^32 + 5 becomes 5.
    	BigInteger pwIdValue = dec.deserializeInteger();
    	if (null != pwIdValue) {
    		iPwID = pwIdValue.intValue();
    	}

    	BigInteger pwTypeValue = dec.deserializeInteger();
    	if (null != pwTypeValue) {
    		iPwType = pwTypeValue.intValue();
    	}

    	BigInteger trstLblValue = dec.deserializeInteger();
    	if (null != trstLblValue) {
    		iTrstLbl = trstLblValue.intValue();
    	}

    	BigInteger rcvLblValue = dec.deserializeInteger();
    	if (null != rcvLblValue) {
    		iRcvLbl = rcvLblValue.intValue();
    	}

    	BigInteger sigTypeValue = dec.deserializeInteger();
    	if (null != sigTypeValue) {
    		iSigType = sigTypeValue.intValue();
    	}

    	BigInteger encapTypeValue = dec.deserializeInteger();
    	if (null != encapTypeValue) {
    		iEncapType = encapTypeValue.intValue();
    	}

        BigInteger tnlOIDValue = dec.deserializeInteger();
    	if (null != tnlOIDValue) {
    		iTnlOID = tnlOIDValue.intValue();
    	}

    	// The list is decoded only when isNextOptional returns false for the (2,0) tag. That tag
    	// must match the one serialize sets, or the two sides disagree about the list.
    	if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
    		poExAttrList = new QAsnNVSList();
    		dec.setNextImplicit(Decoder.buildTag(2,0));
    		poExAttrList.deserialize(dec);
        }

      dec.finishedBy(seq_nr);
    }


    /**
     * Each field goes on its own line at indent + 2 ending in a comma, with pwKey printing its own
     * braces. iTnlOID keeps its comma even when no list follows, and the closing brace gets no
     * newline so a parent list can add a separator.
     */
    public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("pwKey = ");
      pwKey.print(os, indent + 2);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iPwID = ");
      os.print(iPwID);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iPwType = ");
      os.print(iPwType);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iTrstLbl = ");
      os.print(iTrstLbl);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iRcvLbl = ");
      os.print(iRcvLbl);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iSigType = ");
      os.print(iSigType);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iEncapType = ");
      os.print(iEncapType);
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iTnlOID = ");
      os.print(iTnlOID);
      os.println(',');


      if (poExAttrList != null) {
        for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
        }

        os.print("poExAttrList = ");
        poExAttrList.print(os, indent + 2);
        os.println();
      }

      for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(PrintStream os) {
      print(os, 0);
    }


    /**
     * Builds the same text as print(os, 0) in memory and decodes it with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return( baos.toString() );
    }
}
