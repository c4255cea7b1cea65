/*
 * Holds up to ten optional QAsnColumn values as one encoded sequence, moves them to and from an
 * fstru Encoder and Decoder, and gives a text dump for logs. Every field may be null, which means
 * absent. serialize writes only the non-null fields, each under a tag built from 2 and its index
 * n, where n runs 0 to 9 in declaration order. deserialize creates a field only when the decoder
 * reports that its tag is present. The copy constructor, print and toString follow the same rule,
 * so a null field is skipped everywhere.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQAsnOTNPGParaTemplate implements FStruct {
  /**
   * A null field stands for an absent element. Each field's tag index is its position in this
   * list, from restoreMode at 0 through restoreWay at 9.
   */
  public QAsnColumn		restoreMode = null;
	public QAsnColumn		restoreWTTime = null;
	public QAsnColumn		switchMode = null;
	public QAsnColumn		sdFlag = null;
	public QAsnColumn		sfFlag = null;
	public QAsnColumn		verifyType = null;
	public QAsnColumn		remainTime = null;
	public QAsnColumn		apsChannel = null;
	public QAsnColumn		preJitterTime = null;
	public QAsnColumn		restoreWay = null;
	
  public QAsnQAsnOTNPGParaTemplate() {
  }

  /**
   * Copies field by field: each non-null column of _source_ is rebuilt through the QAsnColumn copy
   * constructor, and null columns stay null, so absence survives the copy. _source_ itself must
   * not be null.
   */
  public QAsnQAsnOTNPGParaTemplate(QAsnQAsnOTNPGParaTemplate _source_) {
    if (_source_.restoreMode != null) {
		restoreMode = new QAsnColumn(_source_.restoreMode);
	}
    if (_source_.restoreWTTime != null) {
		restoreWTTime = new QAsnColumn(_source_.restoreWTTime);
	}
    if (_source_.switchMode != null) {
		switchMode = new QAsnColumn(_source_.switchMode);
	}
    if (_source_.sdFlag != null) {
		sdFlag = new QAsnColumn(_source_.sdFlag);
	}
    if (_source_.sfFlag != null) {
		sfFlag = new QAsnColumn(_source_.sfFlag);
	}
    if (_source_.verifyType != null) {
		verifyType = new QAsnColumn(_source_.verifyType);
	}
    if (_source_.remainTime != null) {
		remainTime = new QAsnColumn(_source_.remainTime);
	}
    if (_source_.apsChannel != null) {
		apsChannel = new QAsnColumn(_source_.apsChannel);
	}
    if (_source_.preJitterTime != null) {
		preJitterTime = new QAsnColumn(_source_.preJitterTime);
	}
    if (_source_.restoreWay != null) {
		restoreWay = new QAsnColumn(_source_.restoreWay);
	}
  }
  /**
   * Writes the non-null fields in tag order 0 to 9 inside one sequence, which is opened here and
   * closed by finishedBy(seq_nr). deserialize probes the same tag numbers in the same order, so
   * any change here must be made there too. A template whose fields are all null still yields an
   * empty sequence.
   */
  public void serialize(Encoder _enc_) throws FStruException {
    int seq_nr = _enc_.serializeSequence();
 	if (restoreMode != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,0));
      restoreMode.serialize(_enc_);
    }
 	if (restoreWTTime != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,1));
      restoreWTTime.serialize(_enc_);
    }
 	if (switchMode != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,2));
      switchMode.serialize(_enc_);
    }
 	if (sdFlag != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,3));
      sdFlag.serialize(_enc_);
    }
 	if (sfFlag != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,4));
      sfFlag.serialize(_enc_);
    }
 	if (verifyType != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,5));
      verifyType.serialize(_enc_);
    }
 	if (remainTime != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,6));
      remainTime.serialize(_enc_);
    }
 	if (apsChannel != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,7));
      apsChannel.serialize(_enc_);
    }
 	if (preJitterTime != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,8));
      preJitterTime.serialize(_enc_);
    }
 	if (restoreWay != null) {
      _enc_.setNextImplicit(Encoder.buildTag(2,9));
      restoreWay.serialize(_enc_);
    }
    _enc_.finishedBy(seq_nr);
  }

  /**
   * Reads the sequence back by probing each tag from (2,0) to (2,9) in turn. A present element
   * gets a fresh QAsnColumn that then decodes itself. A field whose tag is absent is not assigned
   * at all, so on an already filled object it keeps its old value rather than becoming null. For
   * example, if only tags 0 and 5 arrive, only restoreMode and verifyType are replaced.
   */
  public void deserialize(Decoder _dec_) throws FStruException {
    int seq_nr = _dec_.deserializeSequence();
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,0))) {
      restoreMode = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,0));
      restoreMode.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,1))) {
      restoreWTTime = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,1));
      restoreWTTime.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,2))) {
      switchMode = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,2));
      switchMode.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,3))) {
      sdFlag = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,3));
      sdFlag.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,4))) {
      sfFlag = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,4));
      sfFlag.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,5))) {
      verifyType = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,5));
      verifyType.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,6))) {
      remainTime = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,6));
      remainTime.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,7))) {
      apsChannel = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,7));
      apsChannel.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,8))) {
      preJitterTime = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,8));
      preJitterTime.deserialize(_dec_);
    }
 	if (!_dec_.isNextOptional(Decoder.buildTag(2,9))) {
      restoreWay = new QAsnColumn();
      _dec_.setNextImplicit(Decoder.buildTag(2,9));
      restoreWay.deserialize(_dec_);
    }
    _dec_.finishedBy(seq_nr);
  }
  /**
   * Prints a bracketed block with one "name = value" line per non-null field, indented two spaces
   * deeper than indent, and nested columns print at that depth. Every field line ends with a comma
   * except restoreWay's, which ends with a bare newline. The closing brace sits at indent with no
   * newline after it, so the caller decides what follows.
   */
  public void print(PrintStream _os_, int indent) {
    _os_.println("{ -- SEQUENCE --");
    if (restoreMode != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("restoreMode = ");
      restoreMode.print(_os_, indent+2);
      _os_.println(',');
    }
    if (restoreWTTime != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("restoreWTTime = ");
      restoreWTTime.print(_os_, indent+2);
      _os_.println(',');
    }
    if (switchMode != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("switchMode = ");
      switchMode.print(_os_, indent+2);
      _os_.println(',');
    }
    if (sdFlag != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("sdFlag = ");
      sdFlag.print(_os_, indent+2);
      _os_.println(',');
    }
    if (sfFlag != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("sfFlag = ");
      sfFlag.print(_os_, indent+2);
      _os_.println(',');
    }
    if (verifyType != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("verifyType = ");
      verifyType.print(_os_, indent+2);
      _os_.println(',');
    }
    if (remainTime != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("remainTime = ");
      remainTime.print(_os_, indent+2);
      _os_.println(',');
    }
    if (apsChannel != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("apsChannel = ");
      apsChannel.print(_os_, indent+2);
      _os_.println(',');
    }
    if (preJitterTime != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("preJitterTime = ");
      preJitterTime.print(_os_, indent+2);
      _os_.println(',');
    }
    if (restoreWay != null) {
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      _os_.print("restoreWay = ");
      restoreWay.print(_os_, indent+2);
      _os_.println();
    }
    int ii;
    for (ii=0; ii<indent; ii++)
      _os_.print(' ');
    _os_.print('}');
  }
  /**
   * Top-level form of print, starting at indent 0.
   */
  public void print(PrintStream _os_) {
    print(_os_,0);
  }

  /**
   * Renders print output into an in-memory buffer. Closing the PrintStream flushes it before the
   * bytes become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream _baos_ = new ByteArrayOutputStream();
    PrintStream _ps_ = new PrintStream(_baos_);
    print(_ps_);
    _ps_.close();
    return _baos_.toString();
  }
}
