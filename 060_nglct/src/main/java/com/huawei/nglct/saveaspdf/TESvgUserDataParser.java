/*
 * Reads a user-data XML string with SAX and collects its title text and each table as rows of cell
 * strings. The caller passes the string to the constructor, calls parseXml once, and then reads
 * getTitle and getUserTableData. The inner handler fills those results during parsing through the
 * shared title and userTableData fields.
 */
package com.huawei.nglct.saveaspdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TESvgUserDataParser {
    protected String userData = null;
    /**
     * The outer list holds tables in document order; each table holds its tr rows, and each row
     * holds the text of its td or th cells.
     */
    protected List<ArrayList<ArrayList<String>>> userTableData = new ArrayList<ArrayList<ArrayList<String>>>();
    protected String title = null;

    public TESvgUserDataParser(String userData) {
        this.userData = userData;
    }

    /**
     * DOCTYPE declarations are rejected and external entities are turned off, so the input must be
     * a plain document without a DTD.
     */
    public void parseXml() throws ParserConfigurationException, SAXException, IOException {
        SAXParserFactory saxfac = SAXParserFactory.newInstance();

        // disallow DOCTYPE declarations
        saxfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

        // disable external general and parameter entities
        saxfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        SAXParser saxparser = saxfac.newSAXParser();
        // The string is turned into bytes with the platform default charset.
        InputStream inputStream = new ByteArrayInputStream(userData.getBytes());
        MyXMLHandler defaultHandler = new MyXMLHandler();
        saxparser.parse(inputStream, defaultHandler);
    }

    public String getTitle() {
        return title;
    }

    public List<ArrayList<ArrayList<String>>> getUserTableData() {
        return userTableData;
    }

    /**
     * Flags record whether the parser is inside a title or a cell; tableData and trData are the
     * table and row currently being built.
     */
    class MyXMLHandler extends DefaultHandler {
        boolean bStartTitle = false;
        boolean bStartTable = false;
        boolean bStartTr = false;
        boolean bStartTd = false;
        boolean bTitleText = false;
        boolean bTdText = false;
        ArrayList<ArrayList<String>> tableData = null;
        ArrayList<String> trData = null;

        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void endDocument() throws SAXException {
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
                throws SAXException {
            // Lowercasing lets TITLE, Table or TD match the same branches as their lowercase
            // forms.
            qName = qName.toLowerCase();

            if (qName.equals("title")) {
                bStartTitle = true;
                bTitleText = false;
            } else if (qName.equals("table")) {
                bStartTable = true;
                // Each table start tag begins a new row list, which is added to userTableData only
                // at its end tag.
                tableData = new ArrayList<ArrayList<String>>();
            } else if (qName.equals("tr")) {
                bStartTr = true;
                trData = new ArrayList<String>();
            } else if (qName.equals("td") || qName.equals("th")) {
                bStartTd = true;
                // Resetting bTdText makes the next text start a new cell entry instead of being
                // appended to the previous cell.
                bTdText = false;
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            qName = qName.toLowerCase();

            if (qName.equals("title")) {
                bStartTitle = false;
            } else if (qName.equals("table")) {
                bStartTable = false;
                userTableData.add(tableData);
            } else if (qName.equals("tr")) {
                bStartTr = false;
                // The finished row is appended to the table being built.
                tableData.add(trData);
            } else if (qName.equals("td") || qName.equals("th")) {
                bStartTd = false;
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // Text outside title and cell elements, such as whitespace between tags, is dropped
            // because neither flag is set.
            String characterStr = new String(ch, start, length);

            if (bStartTitle) {
                // SAX may split text into several callbacks; the parts are joined into the title.
                title = bTitleText ? title + characterStr : characterStr;
                bTitleText = true;
            }

            if (bStartTd) {
                // Split text in one cell is joined into a single entry for that cell.
                if (bTdText) {
                    // For example, text "a&amp;b" delivered as "a", "&", "b" becomes the single
                    // entry "a&b". A cell with no text adds no entry, so its row ends up shorter
                    // than its number of cells.
                    trData.set(trData.size() - 1, trData.get(trData.size() - 1) + characterStr);
                } else {
                    trData.add(characterStr);
                }
                bTdText = true;
            }
        }
    }

}
