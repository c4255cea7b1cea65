/*
 * Filters insertions into a Swing text document so only ASCII letters, ASCII digits and a list of
 * allowed symbols are stored, within a byte-length cap that defaults to 10. insertString checks
 * the cap, then runs accept over the new text, and only then passes it to PlainDocument; a failing
 * insertion beeps and is dropped whole.
 */
package com.huawei.nglct.otdr.appletgraph.core.util;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TEDigitEnglishLimitDocument extends PlainDocument {
    protected int iMaxLength = 10;

    protected Vector spupportedSymbols;

    public TEDigitEnglishLimitDocument() {
        spupportedSymbols = new Vector();

        initSpupportedSymbols();
    }

    public TEDigitEnglishLimitDocument(int iMaxLength) {
        spupportedSymbols = new Vector();

        this.iMaxLength = iMaxLength;

        initSpupportedSymbols();
    }

    /**
     * Final, so subclasses cannot override this method that both constructors call; space, =, ;,
     * :, ?, backslash and double quote are absent and so are rejected.
     */
    protected final void initSpupportedSymbols() {
        spupportedSymbols.clear();

        spupportedSymbols.add("`"); // Grave accent
        spupportedSymbols.add("~"); // KTilde

        spupportedSymbols.add("!"); // !
        spupportedSymbols.add("@"); // @
        spupportedSymbols.add("#"); // #
        spupportedSymbols.add("$"); // $
        spupportedSymbols.add("%"); // %
        spupportedSymbols.add("^"); // ^
        spupportedSymbols.add("&"); // &
        spupportedSymbols.add("*"); // *
        spupportedSymbols.add("("); // (
        spupportedSymbols.add(")"); // )

        spupportedSymbols.add("_"); // _
        spupportedSymbols.add("-"); // -
        spupportedSymbols.add("+"); // +

        spupportedSymbols.add("{"); // LCurlyBrace
        spupportedSymbols.add("["); // LBrace

        spupportedSymbols.add("}"); // RCurlyBrace
        spupportedSymbols.add("]"); // RBrace

        spupportedSymbols.add("|"); // OR

        spupportedSymbols.add("'"); // '
        spupportedSymbols.add("<"); // Less than
        spupportedSymbols.add(","); // Comma

        spupportedSymbols.add(">"); // Greater than
        spupportedSymbols.add("."); // Dot
        spupportedSymbols.add("/"); // (Forward) Slash
    }

    public synchronized void insertString(int offset, String s,
            AttributeSet attributeSet) throws BadLocationException {
        String sOld = getText(0, getLength());
        // Length is counted in default-charset bytes over the whole text plus the insertion, with
        // no truncation: cap 10, 8 characters present, pasting "abc" gives 11 and nothing is
        // inserted.
        int tempSize = sOld.getBytes().length + s.getBytes().length;

        if (tempSize > iMaxLength) {
            Toolkit.getDefaultToolkit().beep();

            return;
        } else if (!accept(s)) {
            Toolkit.getDefaultToolkit().beep();

            return;
        }

        super.insertString(offset, s, attributeSet);
    }

    public boolean accept(String s) {
        char[] temp = s.toCharArray();
        int n = temp.length;

        // An empty string passes because the loop never runs.
        for (int i = 0; i < n; i++) {
            char c = temp[i];

            if (!(spupportedSymbols.contains(String.valueOf(c)) || isDigitEnglishChar(c))) {
                return (false);
            }
        }

        return (true);
    }

    public synchronized void addFilterSymbolList(Vector v) {
        // Removes every listed symbol from the allowed set, so those characters are rejected
        // afterwards.
        spupportedSymbols.removeAll(v);
    }

    public synchronized void setSupportedSymbolList(Vector v) {
        // Keeps the caller's vector itself, so later changes to it, or to the vector returned
        // below, change what accept allows.
        spupportedSymbols = v;
    }

    public synchronized Vector getSupportedSymboList() {
        return (spupportedSymbols);
    }

    public synchronized void setLengthLimit(int nMaxLength) {
        // Do Not allow size of string to be 1
            if (1 < nMaxLength) {
                iMaxLength = nMaxLength;
            }
    }

    
    /**
     * Check the char is number character or english character.
     * @param c  The character to be checked.
     * @return Boolean  true if char is number character or english character.
     */
	public boolean isDigitEnglishChar(char c) {
	
		// Only the ASCII ranges count, so accented letters or full-width digits are rejected.
		if (( c >= '0' && c <= '9') || (( c >= 'a') && (c <= 'z')) || (( c >= 'A') && (c <= 'Z')) ){
			return ( true );
		}
		
		return ( false );
	}
}
