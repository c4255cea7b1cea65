/*
 * Groups a service flag, two integer status values and a list of relation records into one encoded
 * sequence. serialize and deserialize walk the four members in the same fixed order, passing the
 * flag and the list to their own methods. print renders them as indented text in that order. There
 * is no optional member, so every field is always written.
 */
package com.huawei.network.qasn.m_q_diagnose_op;

import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagServiceFlag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLSSvcRelation implements FStruct {

    public QAsnDiagServiceFlag oServiceFlag;
    public int iRunningStatus;
    public int iEnableStatus;
    public QAsnVPLSPwRelationList lstVPLSPwRelation;

    /**
     * The flag and the list are built empty so deserialize can fill them in place; both statuses
     * start at -1.
     */
    public QAsnVPLSSvcRelation() {
      oServiceFlag = new QAsnDiagServiceFlag();
      iRunningStatus = -1;
      iEnableStatus  = -1;
      lstVPLSPwRelation = new QAsnVPLSPwRelationList();
    }

    /**
     * The flag is copied through its own constructor. The list copy shares the relation objects
     * with arg, because the list's copy constructor copies references.
     */
    public QAsnVPLSSvcRelation(QAsnVPLSSvcRelation arg) {
        oServiceFlag = new QAsnDiagServiceFlag(arg.oServiceFlag);
        iRunningStatus = arg.iRunningStatus;
        iEnableStatus = arg.iEnableStatus;
        lstVPLSPwRelation = new QAsnVPLSPwRelationList(arg.lstVPLSPwRelation);
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();

    	oServiceFlag.serialize(enc);

    	enc.serializeInteger(BigInteger.valueOf(iRunningStatus));

    	enc.serializeInteger(BigInteger.valueOf(iEnableStatus));

    	lstVPLSPwRelation.serialize(enc);


	    enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();

    	oServiceFlag.deserialize(dec);

    	// A null result keeps the current value, -1 on a fresh object; values beyond int range are
    	// cut to their low 32 bits.
    	BigInteger runningStatusValue = dec.deserializeInteger();
    	if (null != runningStatusValue) {
    		iRunningStatus = runningStatusValue.intValue();
    	}

    	BigInteger enableStatusValue = dec.deserializeInteger();
    	if (null != enableStatusValue) {
    		iEnableStatus = enableStatusValue.intValue();
    	}

    	// The relations are appended to lstVPLSPwRelation, so deserializing into a non-empty
    	// object adds to its existing entries.
    	lstVPLSPwRelation.deserialize(dec);

      dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("oServiceFlag = ");
      oServiceFlag.print(os, indent + 2);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iRunningStatus = ");
      os.print(iRunningStatus);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iEnableStatus = ");
      os.print(iEnableStatus);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      // The list prints its own header and closing brace at indent + 2; the plain newline here,
      // not a comma, marks it as the last member.
      os.print("lstVPLSPwRelation = ");
      lstVPLSPwRelation.print(os, indent + 2);
      os.println();

      for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(PrintStream os) {
      print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return( baos.toString() );
    }
}
