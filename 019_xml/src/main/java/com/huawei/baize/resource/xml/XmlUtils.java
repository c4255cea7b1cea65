package com.huawei.baize.resource.xml;

import com.huawei.baize.resource.exception.BaizeResourceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Objects;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * xml工具类
 *
 */
public final class XmlUtils {
    private XmlUtils() {

    }

    /**
     * 读取xml文件(UTF-8编码)
     *
     * @param xmlPath xml路径
     * @return Document
     * @throws BaizeResourceException BaizeResourceException
     */
    public static Document load(Path xmlPath) throws BaizeResourceException {
        Objects.requireNonNull(xmlPath);
        // UTF-8 is the default when no charset is given.
        return load(xmlPath, StandardCharsets.UTF_8);
    }

    /**
     * 读取xml文件
     *
     * @param xmlPath xml路径
     * @param charset 文件编码方式
     * @return Document
     * @throws BaizeResourceException BaizeResourceException
     */
    public static Document load(Path xmlPath, Charset charset) throws BaizeResourceException {
        Objects.requireNonNull(xmlPath);
        File xmlFile = xmlPath.toFile();
        // The reader comes from XmlInnerHelper so every load shares the same reader setup; a new
        // reader per call keeps the setEncoding below from leaking into other loads.
        SAXReader saxReader = XmlInnerHelper.getSAXReader();
        // Sets the encoding the reader uses for the file; a null charset fails here with a
        // NullPointerException before any read.
        saxReader.setEncoding(charset.toString());
        try {
            return saxReader.read(xmlFile);
        } catch (DocumentException e) {
            // Parse failures are wrapped so callers handle a single checked exception type.
            throw new BaizeResourceException("parse xml string error", e);
        }
    }

    /**
     * 读取document from inputStream
     *
     * @param in 输入流
     * @return Document
     * @throws BaizeResourceException BaizeResourceException
     */
    public static Document load(InputStream in) throws BaizeResourceException {
        Objects.requireNonNull(in);
        try {
            // No encoding is set here, so the stream is read with the reader's default handling
            // rather than a caller-chosen charset.
            return XmlInnerHelper.getSAXReader().read(in);
        } catch (DocumentException e) {
            throw new BaizeResourceException("parse xml string error", e);
        }
    }

    /**
     * 获取一个classpath的文件
     *
     * @param xmlPath classpath路径
     * @return Document
     * @throws IOException            异常
     * @throws BaizeResourceException BaizeResourceException
     */
    public static Document loadFromClasspath(String xmlPath) throws IOException, BaizeResourceException {
        return loadFromClasspath(xmlPath, StandardCharsets.UTF_8);
    }

    /**
     * 读取classpath中的document
     *
     * @param xmlPath classpath路径
     * @param charset 字符集
     * @return Document
     * @throws IOException            关闭输入流异常
     * @throws BaizeResourceException BaizeResourceException
     */
    public static Document loadFromClasspath(String xmlPath, Charset charset)
            throws IOException, BaizeResourceException {
        Objects.requireNonNull(xmlPath);
        Document document;
        // getResourceAsStream is resolved relative to this class's package unless the path starts
        // with "/". A missing resource gives a null stream, which then reaches reader.read.
        try (InputStream in = XmlUtils.class.getResourceAsStream(xmlPath)) {
            SAXReader reader = XmlInnerHelper.getSAXReader();
            reader.setEncoding(charset.toString());
            try {
                document = reader.read(in);
            } catch (DocumentException e) {
                // Thrown inside try-with-resources, so the stream is closed before the exception
                // leaves; a close failure surfaces as IOException.
                throw new BaizeResourceException("parse xml string error", e);
            }
        }
        return document;
    }

    /**
     * 保存xml文件(UTF-8编码)
     *
     * @param document document
     * @param path     输出路径，例如 D:/all/current.xml
     * @throws IOException IO异常
     */
    public static void write(Document document, Path path) throws IOException {
        Objects.requireNonNull(document);
        Objects.requireNonNull(path);
        // The last argument turns formatted output on; writeNoFormat passes false.
        XmlInnerHelper.write(document, path, StandardCharsets.UTF_8, true);
    }

    /**
     * 保存xml文件
     *
     * @param document document
     * @param path     输出路径，例如 D:/all/current.xml
     * @param charset  文件编码
     * @throws IOException IO异常
     */
    public static void write(Document document, Path path, Charset charset) throws IOException {
        Objects.requireNonNull(document);
        Objects.requireNonNull(path);
        XmlInnerHelper.write(document, path, charset, true);
    }

    /**
     * 保存xml文件
     *
     * @param element element of one child
     * @param path    输出路径，例如D:/all/current.xml
     * @throws IOException IO异常
     */
    public static void write(Element element, Path path) throws IOException {
        Objects.requireNonNull(element);
        Objects.requireNonNull(path);
        // Writes just this element's subtree, not the whole document it belongs to.
        XmlInnerHelper.write(element, path, StandardCharsets.UTF_8);
    }

    /**
     * 保存xml文件
     *
     * @param element element of one child
     * @param path    输出路径，例如D:/all/current.xml
     * @param charset 文件编码
     * @throws IOException IO异常
     */
    public static void write(Element element, Path path, Charset charset) throws IOException {
        Objects.requireNonNull(element);
        Objects.requireNonNull(path);
        XmlInnerHelper.write(element, path, charset);
    }

    /**
     * 保存xml文件(UTF-8编码)，不格式化
     *
     * @param document document
     * @param path     输出路径，例如D:/all/current.xml
     * @throws IOException IO异常
     */
    public static void writeNoFormat(Document document, Path path) throws IOException {
        Objects.requireNonNull(document);
        Objects.requireNonNull(path);
        // Same as write(Document, Path) but passes false so the output is not formatted.
        XmlInnerHelper.write(document, path, StandardCharsets.UTF_8, false);
    }
}
