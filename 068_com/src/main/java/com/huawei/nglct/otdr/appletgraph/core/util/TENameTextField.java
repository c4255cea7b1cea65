package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.awt.Toolkit;
import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * This class is concrete text field, limits the input of a character in the
 * list.<br>
 * Belongs to function block of Utility.<br>
 */
public class TENameTextField extends JTextField {
    /** Normal input character */
    public static final int NORMAL_CHAR = 1;
    /** In a network, the input character * */
    public static final int NET_CHAR = 2;
    /** In subnet, an input character * */
    public static final int SUBNET_CHAR = 3;
    /** No special characters can be entered * */
    public static final int NO_CHAR = 4;
    /** File name can be the characters entered * */
    public static final int FILE_CHAR = 5;
    /** SONET Circuit name characters can be entered * */
    public static final int SONET_CHAR = 6;
    /**  Customer name characters can be entered*/
    public static final int CUSTOMER_CHAR = 7;
    /**  Ne and subnet name characters can be entered*/
    public static final int NeAndSubNetName_CHAR = 8;
    /**  Network link name characters can be entered*/
    public static final int NET_LINKNAME_CHAR = 9;
    /**  SONET Ne name characters can be entered*/
    public static final int SONET_NENAME_CHAR = 10;

    private int maxLength = 32;
    private int cType = NORMAL_CHAR;
    private boolean isDirectInput = false;
    private ArrayList cNormalChar = new ArrayList();

    /* ********************custom-special-char******************** */
    // blank '　'
    private char CN_BLANK = (char) 0x3000;
    // left bracket '（'
    private char CN_LEFT_TRACKET = (char) 0xff08;
    // right bracket '）'
    private char CN_RIGHT_TRACKET = (char) 0xff09;

    /**
     * Use the default constructor that the length is 32.
     * 
     */
    public TENameTextField() {
        // The default list allows / \ ( ) - _ . & and space besides letters and digits.
        initNormalList();
        // The document is installed after the list is filled, so every inserted text is checked
        // against it.
        setDocument(new NameDocument(this));
    }

    /**
     * Construction with maximum length.
     * 
     * @param maxLen
     *            Maximum length of the text you can enter
     */
    public TENameTextField(int maxLen) {
        // The length set here is used even when zero or negative, unlike the two-argument
        // constructor.
        this();
        maxLength = maxLen;
    }

    /**
     * Construction with maximum length and type.
     * 
     * @param maxLen
     *            Maximum length of the text you can enter
     * @param type
     *            You can enter the type of character
     */
    public TENameTextField(int maxLen, int type) {
        // This constructor does not call this(), so exactly one list is filled, chosen by type.
        cType = type;

        if (type == NET_CHAR) {
            initNetList();
        } else if (type == SUBNET_CHAR) {
            initSubNetList();
        } else if (type == NO_CHAR) {
            initNoSpecialChar();
        } else if (type == FILE_CHAR) {
            initFileCharList();
        } else if (type == SONET_CHAR) {
            initSONETCircuitCharList();
        } else if (type == CUSTOMER_CHAR) {
            initCustomerCharList();
        } else if (type == NeAndSubNetName_CHAR) {
            initNeAndSubNetNameList();
        } else if (type == NET_LINKNAME_CHAR) {
            initNetLinkNameList();
        } else if (type == SONET_NENAME_CHAR) {
            initSONETNECharList();
        }
        else {
            initNormalList();
        }

        setDocument(new NameDocument(this));
        // A zero or negative length keeps the default of 32.
        if (maxLen > 0) {
            maxLength = maxLen;
        }
    }

    private void initNormalList() {
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('\\'));
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf('.'));
        cNormalChar.add(String.valueOf('&'));
        cNormalChar.add(String.valueOf(' '));
    }
    
    private void initNetList() {
        cNormalChar.add(String.valueOf('\\'));
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf('.'));
        cNormalChar.add(String.valueOf(":"));
        cNormalChar.add(String.valueOf('+'));
        cNormalChar.add(String.valueOf(' '));
        cNormalChar.add(String.valueOf('&'));
        cNormalChar.add(String.valueOf('='));
    }
    
    private void initNetLinkNameList() {
        initNetList();
    }
    
    private void initCustomerCharList() {
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf('.'));
        cNormalChar.add(String.valueOf(":"));
        cNormalChar.add(String.valueOf('+'));
        cNormalChar.add(String.valueOf(' '));
    }
    
    private void initNeAndSubNetNameList() {
        initNormalList();
    }
    
    private void initSubNetList() {
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('\\'));
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf('.'));
        cNormalChar.add(String.valueOf(':'));
        cNormalChar.add(String.valueOf('+'));
        cNormalChar.add(String.valueOf('&'));
        cNormalChar.add(String.valueOf(' '));
        // '/' is added twice; the duplicate does not change any lookup result.
        cNormalChar.add(String.valueOf('/'));
    }

    private void initFileCharList() {
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('\\'));
        cNormalChar.add(String.valueOf('*'));
        cNormalChar.add(String.valueOf('?'));
        cNormalChar.add(String.valueOf('"'));
        cNormalChar.add(String.valueOf('<'));
        cNormalChar.add(String.valueOf('>'));
        cNormalChar.add(String.valueOf('|'));
        cNormalChar.add(String.valueOf(':'));
        cNormalChar.add(String.valueOf(' '));
    }

    private void initSONETCircuitCharList() {
        cNormalChar.add(String.valueOf('/'));
        cNormalChar.add(String.valueOf('('));
        cNormalChar.add(String.valueOf(')'));
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf(' '));
    }
    
    private void initSONETNECharList() {
        cNormalChar.add(String.valueOf('-'));
        cNormalChar.add(String.valueOf('_'));
        cNormalChar.add(String.valueOf('.'));
        cNormalChar.add(String.valueOf('&'));
        cNormalChar.add(String.valueOf(' '));
    }

    /*
     * If no special character control, then set the list to null
     */
    private void initNoSpecialChar() {
        // A null list makes isValidNameByte and isValidFileByte return false and makes
        // makeTextValid return its input unchanged.
        cNormalChar = null;
    }

    /**
     * Set the length of the maximum text in the text box.
     * 
     * @param maxLen
     *            Maximum text length
     */
    public void setMaxLength(int maxLen) {
        maxLength = maxLen;
    }

    /**
     * setText still goes through insertString; the flag makes it skip character and length checks,
     * so the text may be over the limit or hold rejected characters.
     */
    public void setTextEx(String str) {
        isDirectInput = true;
        super.setText(str);
        isDirectInput = false;
    }

    /**
     * Removes trailing characters of the text that are in the list of
     * special characters.
     * 
     * @param str
     *            Text contained in the text box
     * @return Text re filtered the special characters
     */
    public String makeTextValid(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        if (cNormalChar == null) {
            return str;
        }

        // Only the last character is tested, and only when the list is not null.
        String str1 = str.substring(str.length() - 1);

        boolean flag = true;

        int listLen = cNormalChar.size();
        for (int i = 0; i < listLen; i++) {
            if (str1.equals(cNormalChar.get(i))) {
                str = str.substring(0, str.length() - 1);
                flag = false;
                break;
            }
        }

        if (!flag) {
            // Recursion strips a run of trailing listed characters, for example "ab-_ " becomes
            // "ab". Each call removes one character, so depth grows with the run length.
            str = makeTextValid(str);
        }

        return str;
    }

    /**
     * When filtering the special characters, the input character from the byte
     * code to determine the character set, and then carry out character
     * filtering.<br>
     *
     */
    class NameDocument extends PlainDocument {

        private static final long serialVersionUID = -6408451671413390215L;

        private JTextComponent textComponent;

        public NameDocument(JTextComponent tc) {
            textComponent = tc;
        }

        /**
         * Override to filter characters: rejects input containing invalid
         * characters, and beeps if the input would exceed the maximum length
         * in bytes.
         *
         * @param i
         *            Start insert index location
         * @param str
         *            Insert string
         * @param attrset
         *            String attributes that will be inserted
         * @throws BadLocationException
         *             If there is an invalid attribute specified in the
         *             location
         */
        @Override
        public void insertString(int i, String str, AttributeSet attrset)
                throws BadLocationException {
            // Set only during setTextEx.
            if (isDirectInput) {
                super.insertString(i, str, attrset);
                return;
            }

            try {
                // A null result means some character was rejected and the insert is dropped
                // silently; only an exception produces a beep.
                if (parseName(str) == null) {
                    return;
                }

            } catch (Exception ex) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            //Judgment verification input characters after the total length is beyond the limit.
            String text = textComponent.getText();

            // Length is counted in bytes of the platform default charset, not in characters, so a
            // CJK ideograph can use several bytes of maxLength. Text selected for replacement is
            // still counted.
            int maxLen = text.getBytes().length + str.getBytes().length;

            // The whole insert is refused rather than cut to fit, so a paste that is one byte too
            // long inserts nothing.
            if (maxLen > maxLength) {
                Toolkit.getDefaultToolkit().beep();
            } else {
                super.insertString(i, str, attrset);
            }
        }

    }

    /**
     * Entered into the name of each character to match, determine whether the
     * input character are legal.<br>
     * Accepted are:<br>
     * Basic Latin digits and letters<br>
     * Basic Latin characters allowed by the current type<br>
     * CJK unified ideographs<br>
     * The full-width blank and brackets<br>
     * For NE/subnet and link names also Latin-1 Supplement and Latin
     * Extended-A characters<br>
     * The character set is determined with UnicodeBlock.of(char).
     *
     * @param name
     *            Enter a character is a name or a string of
     * @return the name if all characters are legal, otherwise null
     */
    public String parseName(String name) {
        String result = null;
        char[] temp = name.toCharArray();
        for (int i = 0; i < temp.length; i++) {
            // Only NE/subnet and link name types also accept Latin-1 Supplement and Latin
            // Extended-A characters.
            if (cType != NeAndSubNetName_CHAR && cType != NET_LINKNAME_CHAR) {
                // The type-specific list only widens the Basic Latin range; the full-width blank
                // and brackets are always accepted, whatever the type.
                if ((isLatinByte(temp[i]) && (isDigit(temp[i])
                        || isLetter(temp[i]) || isValidByte(temp[i])))
                        || isChinaByte(temp[i]) || isSpecialChar(temp[i])) {
                    result = name;
                } else {
                    TELogFactory.getAlarmLogger().info(
                            "invalid char: "
                                    + temp[i] 
                                    + "(" + ((int) temp[i]) + ")= "
                                    + UnicodeBlock.of(temp[i]));

                    // The first bad character ends the check, so nothing is inserted.
                    return null;
                }
            } else {
                if ((isLatinByte(temp[i]) && (isDigit(temp[i])
                        || isLetter(temp[i]) || isValidByte(temp[i])))
                        || isChinaByte(temp[i]) || isSpecialChar(temp[i])
                        || isOccidentByte(temp[i])) {
                    result = name;
                } else {
                    TELogFactory.getAlarmLogger().info(
                            "invalid char: "
                                    + temp[i] 
                                    + "(" + ((int) temp[i]) + ")= "
                                    + UnicodeBlock.of(temp[i]));

                    return null;
                }
            }
        }

        // An empty name returns the name itself, not null, so empty input passes.
        return name;
    }

    boolean isOccidentByte(char c) {
        return (UnicodeBlock.of(c) == UnicodeBlock.LATIN_1_SUPPLEMENT
                || UnicodeBlock.of(c) == UnicodeBlock.LATIN_EXTENDED_A);
    }

    boolean isDigit(char c) {
        return Character.isDigit(c);
    }

    boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    boolean isValidByte(char c) {
        // For FILE_CHAR the list is inverted: it holds forbidden characters, and any other Basic
        // Latin character passes.
        if (cType == FILE_CHAR) {
            return isValidFileByte(c);
        } else {
            return isValidNameByte(c);
        }
    }

    boolean isValidNameByte(char c) {
        // With NO_CHAR only digits, letters, ideographs and the full-width characters pass.
        if (cNormalChar == null) {
            return false;
        }

        int len = cNormalChar.size();
        for (int i = 0; i < len; i++) {
            // Each element is a one-character String, so the char is wrapped before equals.
            if (cNormalChar.get(i).equals(String.valueOf(c))) { return true; }
        }
        return false;
    }

    boolean isSpecialChar(char c) {
        // Full-width characters: U+3000 blank, U+FF08 and U+FF09 brackets.
        return (c == CN_BLANK || c == CN_LEFT_TRACKET || c == CN_RIGHT_TRACKET) ? true
                : false;
    }

    boolean isValidFileByte(char c) {
        if (cNormalChar == null) {
            return false;
        }

        int len = cNormalChar.size();
        for (int i = 0; i < len; i++) {
            // A match means the character is forbidden in file names.
            if (cNormalChar.get(i).equals(String.valueOf(c))) { return false; }
        }
        return true;
    }

    boolean isChinaByte(char c) { return (UnicodeBlock
            .of(c) == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ? true : false; }

    boolean isLatinByte(char c) {
        return (UnicodeBlock.of(c) == UnicodeBlock.BASIC_LATIN);
    }
}
