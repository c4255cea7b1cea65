package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * {@link QAsnPortIpAndDesc} の SEQUENCE OF クラス
 *
 * <pre>
 * QAsnPortIpAndDescList ::= SEQUENCE OF QAsnPortIpAndDesc
 * </pre>
 *
 */
public class QAsnPortIpAndDescList extends Vector implements FStruct {

    /**
     * {@link QAsnPortIpAndDescList} のコンストラクタ。
     */
    public QAsnPortIpAndDescList() {
        super();
        // nothing to do
    }

    /**
     * {@link QAsnPortIpAndDescList} のコピーコンストラクタ。
     *
     * @param arg
     *            コピー元
     */
    public QAsnPortIpAndDescList(final QAsnPortIpAndDescList arg) {
        super();

        // The copy holds the same element objects as arg, so changes to an element show in both
        // lists.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnPortIpAndDesc) ((QAsnPortIpAndDesc) e.nextElement()));
        }
    }

    /**
     * {@link QAsnPortIpAndDescList} のデータをシリアライズするメソッド。
     *
     * @param enc
     *            {@link Encoder}
     *
     * @throws FStruException
     *             F構造体ユーティリティ実行時のエラー
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The marker from serializeSequenceOf must be passed to finishedBy after the last element.
        // An empty list is written as a SEQUENCE OF with no elements.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPortIpAndDesc) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * {@link QAsnPortIpAndDescList} のデータをデシリアライズするメソッド。
     *
     * @param dec
     *            {@link Decoder}
     *
     * @throws FStruException
     *             F構造体ユーティリティ実行時のエラー
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are read until the decoder reports the end of this SEQUENCE OF, and each one is
        // appended after any existing elements.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnPortIpAndDesc tmp = new QAsnPortIpAndDesc();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    /**
     * {@link QAsnPortIpAndDescList} にインデントつけてデータを出力するメソッド。
     *
     * @param os
     *            出力先オブジェクト
     * @param indent
     *            インデント
     */
    public void print(final PrintStream os, final int indent) {

        // The first flag stops a comma from being printed before the first element.
        boolean first = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!first) {
                os.println(',');
            }
            first = false;

            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }

            ((QAsnPortIpAndDesc) e.nextElement()).print(os, indent + 2);

            // Only the last element ends its line, so the closing brace starts on a new line. An
            // empty list prints only the header line and the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * {@link QAsnPortIpAndDescList} にデータを出力するメソッド。
     *
     * @param os
     *          出力先オブジェクト
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * {@link QAsnPortIpAndDescList} のデータを {@link String} 型に変換するメソッド。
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
