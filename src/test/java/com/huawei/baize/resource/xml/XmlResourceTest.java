/*
 * Exercises the XML helpers: parsing strings and files into dom4j documents, searching by tag name
 * and by XPath, editing nodes, writing a file and reading it back through the i18n helper,
 * pretty-printing, and turning dotted resource paths into XPath. Each test builds its own document
 * from a constant. The tests share nothing but the JUnit temporary directory.
 */
package com.huawei.baize.resource.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.baize.resource.ResourcePath;
import com.huawei.baize.resource.exception.BaizeResourceException;
import com.huawei.baize.resource.xml.international.I18nXmlHelper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.dom4j.Document;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlResourceTest {
    /**
     * The two sibling elements differ only in tag case (ne and NE), which lets the tests tell
     * case-insensitive tag search apart from case-sensitive XPath. Only the first one has an ip
     * child.
     */
    private static final String NE_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<nes><ne id=\"1\"><name>ne-a</name><ip>10.0.0.1</ip></ne>"
            + "<NE id=\"2\"><name>ne-b</name></NE></nes>";

    /**
     * An inline DTD that declares an external entity. It is used to check that every parse entry
     * point refuses DOCTYPE input rather than resolving the entity.
     */
    private static final String XXE = "<?xml version=\"1.0\"?><!DOCTYPE r [<!ENTITY x SYSTEM \"file:///etc/passwd\">]>"
            + "<r>&x;</r>";

    /**
     * JUnit gives each test a fresh directory and removes it afterwards; the file-based tests
     * write here.
     */
    @TempDir
    Path dir;

    @Test
    void parsesAndSearchesByTagAndXPath() throws BaizeResourceException {
        Document doc = XmlParseUtils.parseDocument(NE_XML);

        // The encoding is taken from the declaration at the head of the string.
        assertEquals("UTF-8", doc.getXMLEncoding());
        // A tag search for a single value returns the first match in document order, so "ne-a"
        // from the lowercase ne and not "ne-b".
        assertEquals("ne-a", XmlSearchUtils.getElementValue(doc, "name"));
        // XPath is case-sensitive, so /nes/NE selects only the uppercase element; the third
        // argument names the child whose text is read.
        assertEquals("ne-b", XmlSearchUtils.getElementValueByXPath(doc, "/nes/NE", "name"));
        // An XPath that selects an attribute instead of an element gives null here rather than the
        // attribute.
        assertNull(XmlSearchUtils.getElementByXPath(doc, "/nes/ne/@id"));
        // tag search by list is case-insensitive, so both <ne> and <NE> are found
        List<String> ids = XmlSearchUtils.getElements(doc, "ne").stream()
                .map(e -> e.attributeValue("id")).collect(Collectors.toList());
        assertEquals(List.of("1", "2"), ids);
    }

    @Test
    void everyParserRejectsDoctypeAndExternalEntities() throws Exception {
        assertThrows(BaizeResourceException.class, () -> XmlParseUtils.parseDocument(XXE));
        assertThrows(BaizeResourceException.class, () -> XmlParseUtils.parseElement(XXE));
        Path file = dir.resolve("xxe.xml");
        Files.write(file, XXE.getBytes(StandardCharsets.UTF_8));
        assertThrows(BaizeResourceException.class, () -> XmlUtils.load(file));
        // Malformed input (b is never closed) surfaces as the same checked exception as a refused
        // DOCTYPE.
        assertThrows(BaizeResourceException.class, () -> XmlParseUtils.parseDocument("<a><b></a>"));
    }

    @Test
    void modifiesNodesAndRefusesMixedContent() throws BaizeResourceException {
        Document doc = XmlParseUtils.parseDocument(NE_XML);

        // mask is appended under the lowercase ne, the text of ip is replaced, and then the
        // uppercase sibling is deleted; the asserts below check each of the three effects.
        XmlModifyUtils.addNodeByXPath(doc, "/nes/ne", "mask", "255.255.255.0");
        XmlModifyUtils.updateNode(doc, "ip", "10.0.0.9");
        XmlModifyUtils.removeNodeByXPath(doc, "/nes/NE");

        assertEquals("255.255.255.0", XmlSearchUtils.getElementValueByXPath(doc, "/nes/ne/mask"));
        assertEquals("10.0.0.9", XmlSearchUtils.getElementValueByXPath(doc, "/nes/ne/ip"));
        assertNull(XmlSearchUtils.getElementByXPath(doc, "/nes/NE"));
        // <ne> has children, so its text cannot be replaced; <name> has text, so no child may be added
        assertThrows(UnsupportedOperationException.class, () -> XmlModifyUtils.updateNode(doc, "ne", "x"));
        assertThrows(UnsupportedOperationException.class,
                () -> XmlModifyUtils.addNode(doc, "name", "sub", "x"));
        // A tag that is absent from the document also raises UnsupportedOperationException instead
        // of being ignored.
        assertThrows(UnsupportedOperationException.class, () -> XmlModifyUtils.updateNode(doc, "absent", "x"));
    }

    @Test
    void writesFileAndI18nHelperReadsItBack() throws Exception {
        // The non-ASCII text makes the write-then-reload round trip show that characters survive
        // the file encoding.
        Element root = XmlParseUtils.parseElement("<texts><title>设备</title></texts>");
        Path file = dir.resolve("zh/texts.xml");
        // The zh subdirectory must exist before write is called.
        Files.createDirectories(file.getParent());
        XmlUtils.write(root.getDocument(), file);

        I18nXmlHelper helper = new I18nXmlHelper();
        // loadFile returns an opaque loader that getValueByKey takes back; a key with no matching
        // element gives null.
        Object loader = helper.loadFile(file);
        assertEquals("设备", helper.getValueByKey(loader, "title"));
        assertNull(helper.getValueByKey(loader, "missing"));
    }

    @Test
    void prettyFormatDropsDeclarationAndIndentsByFour() throws Exception {
        String out = XmlFormatUtils.prettyFormatXml(NE_XML);

        assertFalse(out.contains("<?xml"));
        // Each nesting level starts on a new line, four spaces deeper than its parent. The whole
        // output is passed as the failure message so a mismatch shows the actual text.
        assertTrue(out.contains("\n    <ne id=\"1\">\n        <name>ne-a</name>"), out);
    }

    @Test
    void dottedResourcePathBecomesXpath() {
        // Segments are joined with "/" after a leading "/". The bracket index is zero-based in the
        // resource path but one-based in XPath, so ne[1] becomes ne[2]. The "@" attribute prefix
        // is kept as XPath's own attribute marker.
        XmlPathParam param = XmlPathParam.builder().path(new ResourcePath("nes.ne[1].@id"))
                .attributePrefix("@").textName("#text").build();
        assertEquals("/nes/ne[2]/@id", XpathUtils.toXpath(param));

        // The same param is reused with only its path changed; the "#text" segment, matching
        // textName, becomes the XPath node test text().
        param.setPath(new ResourcePath("nes.ne.#text"));
        assertEquals("/nes/ne/text()", XpathUtils.toXpath(param));
    }
}
