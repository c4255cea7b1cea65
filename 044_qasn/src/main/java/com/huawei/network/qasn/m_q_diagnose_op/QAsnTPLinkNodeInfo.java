/*
 * Describes one node entry as a single encoded sequence: an identifier, a sequence number, a
 * service key, a resource key, two key lists and an optional list poExAttrList. serialize writes
 * the members in declaration order and deserialize reads them back in that same order. Each nested
 * member goes through its own serialize or deserialize, so a change to one side needs the same
 * change on the other. The optional list is marked on the wire by an implicit tag built from (2,0)
 * and is null in memory when absent.
 */
package com.huawei.network.qasn.m_q_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPLinkNodeInfo implements FStruct {

    public BigInteger neID;
    public int iSnNum;
    public QAsnResServiceKey srvKey;
    public QAsnResKey resKey;
    public QAsnResKeyList importKeylst;
    public QAsnResKeyList exportKeylst;
    public QAsnNVSList poExAttrList;    //OPTIONAL

    /**
     * Nested members are created empty so deserialize can fill them in place. neID is left null
     * and must be set before print, which calls its toString.
     */
    public QAsnTPLinkNodeInfo() {
        iSnNum = -1;
        srvKey = new QAsnResServiceKey();
        resKey = new QAsnResKey();
        importKeylst = new QAsnResKeyList();
        exportKeylst = new QAsnResKeyList();
        poExAttrList = null;
    }

    /**
     * Nested keys and lists are copied through their own copy constructors, and the optional list
     * only when present. neID is shared as the same BigInteger reference.
     */
    public QAsnTPLinkNodeInfo(QAsnTPLinkNodeInfo arg) {
        neID = arg.neID;
        iSnNum = arg.iSnNum;
        srvKey = new QAsnResServiceKey(arg.srvKey);
        resKey = new QAsnResKey(arg.resKey);
        importKeylst = new QAsnResKeyList(arg.importKeylst);
        exportKeylst = new QAsnResKeyList(arg.exportKeylst);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        } else {
            poExAttrList = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();

    	enc.serializeInteger(neID);

    	enc.serializeInteger(BigInteger.valueOf(iSnNum));

    	srvKey.serialize(enc);

    	resKey.serialize(enc);

    	importKeylst.serialize(enc);

    	exportKeylst.serialize(enc);

    	// Writing nothing when the list is null is what makes it optional. setNextImplicit must
    	// come right before the list's serialize so the tag applies to that list.
    	if (poExAttrList != null) {
    		enc.setNextImplicit(Encoder.buildTag(2,0));
    		poExAttrList.serialize(enc);
        }


	    enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();

    	neID = dec.deserializeInteger();

    	// A null result leaves iSnNum at its previous value, -1 on a fresh object; large values
    	// keep only their low 32 bits.
    	BigInteger snNum = dec.deserializeInteger();
    	if (null != snNum) {
    		iSnNum = snNum.intValue();
    	}

    	srvKey.deserialize(dec);

    	resKey.deserialize(dec);

    	importKeylst.deserialize(dec);

    	exportKeylst.deserialize(dec);

    	// The list is decoded only when isNextOptional returns false for the same (2,0) tag used
    	// in serialize; otherwise poExAttrList is not touched.
    	if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
    		poExAttrList = new QAsnNVSList();
    		dec.setNextImplicit(Decoder.buildTag(2,0));
    		poExAttrList.deserialize(dec);
        }

      dec.finishedBy(seq_nr);
    }


    /**
     * Nested members print their own braces at indent + 2 after their label, each followed by a
     * comma. The optional list, when present, ends with a plain newline instead, and when it is
     * null the exportKeylst line still ends in a comma.
     */
    public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("neID = ");
      os.print(neID.toString());
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iSnNum = ");
      os.print(iSnNum);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("srvKey = ");
      srvKey.print(os, indent + 2);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("resKey = ");
      resKey.print(os, indent + 2);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("importKeylst = ");
      importKeylst.print(os, indent + 2);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("exportKeylst = ");
      exportKeylst.print(os, indent + 2);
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
     * Renders print(os, 0) into an in-memory buffer and decodes it with the platform default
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
