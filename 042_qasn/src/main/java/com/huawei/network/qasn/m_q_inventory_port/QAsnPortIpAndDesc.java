package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ポートの IP アドレスと説明情報を格納するクラス
 *
 * <pre>
 * QAsnPortIpAndDesc ::= SEQUENCE {
 *     portIndex           QAsnPortIndex,
 *     portIpAddress       OCTET STRING,
 *     portDescription     OCTET STRING
 * }
 * </pre>
 *
 */
public class QAsnPortIpAndDesc implements FStruct {

  /**
   * portIndex starts as a fresh instance, while both byte arrays start as null. They must be set
   * before serialize or print is called.
   */
  public QAsnPortIndex portIndex = new QAsnPortIndex();
  public byte[] portIpAddress;
  public byte[] portDescription;

  /** {@link QAsnPortIpAndDesc} のコンストラクタ。 */
  public QAsnPortIpAndDesc() {
    // nothing to do
  }

  /**
   * {@link QAsnPortIpAndDesc} のコピーコンストラクタ。
   *
   * @param arg
   *          コピー元
   */
  public QAsnPortIpAndDesc(final QAsnPortIpAndDesc arg) {
    // Both byte arrays in arg must be non-null. They are copied into new arrays, so the copy does
    // not share storage with arg.
    this.portIndex = new QAsnPortIndex(arg.portIndex);
    this.portIpAddress = new byte[arg.portIpAddress.length];
    System.arraycopy(arg.portIpAddress, 0, this.portIpAddress, 0,
        arg.portIpAddress.length);

    this.portDescription = new byte[arg.portDescription.length];
    System.arraycopy(arg.portDescription, 0, this.portDescription, 0,
        arg.portDescription.length);
  }

  /**
   * {@link QAsnPortIpAndDesc} のデータをシリアライズするメソッド。
   *
   * @param enc
   *            {@link Encoder}
   *
   * @throws FStruException
   *             F構造体ユーティリティ実行時のエラー
   */
  @Override
  public void serialize(final Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    // All three members are mandatory and have no tags of their own, so the write order must match
    // the read order in deserialize.
    this.portIndex.serialize(enc);
    enc.serializeOctetString(this.portIpAddress);
    enc.serializeOctetString(this.portDescription);

    enc.finishedBy(seq_nr);
  }

  /**
   * {@link QAsnPortIpAndDesc} のデータをデシリアライズするメソッド。
   *
   * @param dec
   *            {@link Decoder}
   *
   * @throws FStruException
   *             F構造体ユーティリティ実行時のエラー
   */
  @Override
  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    this.portIndex.deserialize(dec);
    // The arrays returned by the decoder replace the current ones.
    this.portIpAddress = dec.deserializeOctetString();
    this.portDescription = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * {@link QAsnPortIpAndDesc} にインデントつけてデータを出力するメソッド。
   *
   * @param os
   *            出力先オブジェクト
   * @param indent
   *            インデント
   */
  public void print(final PrintStream os, final int indent) {

    // portIndex is printed as a nested structure, and the two octet strings are printed through
    // FStruFormat.
    os.println("{ -- SEQUENCE --");

    for (int i = 0; i < indent + 2; i++) {
      os.print(' ');
    }
    os.print("portIndex = ");
    this.portIndex.print(os, indent + 2);
    os.println(',');

    for (int i = 0; i < indent + 2; i++) {
      os.print(' ');
    }
    os.print("portIpAddress = ");
    os.print(FStruFormat.convertToString(this.portIpAddress));
    os.println(',');

    for (int i = 0; i < indent + 2; i++) {
      os.print(' ');
    }
    os.print("portDescription = ");
    os.print(FStruFormat.convertToString(this.portDescription));
    // portDescription, the last member, ends its line without a comma.
    os.println();

    for (int i = 0; i < indent; i++) {
      os.print(' ');
    }

    os.print('}');
  }

  /**
   * {@link QAsnPortIpAndDesc} にデータを出力するメソッド。
   *
   * @param os
   *          出力先オブジェクト
   */
  public void print(final PrintStream os) {
    print(os, 0);
  }

  /**
   * {@link QAsnPortIpAndDesc} のデータを {@link String} 型に変換するメソッド。
   *
   * @return データ文字列
   */
  public String toString() {

    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();

    return baos.toString();
  }

}
