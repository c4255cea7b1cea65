package com.huawei.baize.resource.xml.jaxb;

import com.google.common.collect.Lists;
import com.huawei.baize.resource.exception.BaizeResourceException;
import com.huawei.baize.resource.xml.XmlFormatUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLStreamReader;

/**
 * JAXB全局工具类
 *
 */
public final class JAXBUtils {
    private JAXBUtils() {

    }

    /**
     * 将xml文本解析为对象
     *
     * @param text   text
     * @param tClass class
     * @return Object
     * @throws BaizeResourceException exception
     */
    public static Object parseXmlToObject(String text, Class<?> tClass) throws BaizeResourceException {
        try {
            // A new JAXBContext is built on every call, which is costly; callers that parse often
            // pay this each time.
            JAXBContext context = JAXBContext.newInstance(tClass);
            Unmarshaller um = context.createUnmarshaller();
            return um.unmarshal(new StringReader(text));
        } catch (JAXBException e) {
            throw new BaizeResourceException("parse xml string error", e);
        }
    }

    /**
     * 将xml读取流解析为对象
     *
     * @param reader reader
     * @param tClass class
     * @return Object
     * @throws BaizeResourceException exception
     */
    public static Object parseXmlToObject(Reader reader, Class<?> tClass) throws BaizeResourceException {
        try {
            JAXBContext context = JAXBContext.newInstance(tClass);
            Unmarshaller um = context.createUnmarshaller();
            return um.unmarshal(reader);
        } catch (JAXBException e) {
            throw new BaizeResourceException("parse xml string error", e);
        }
    }

    /**
     * XMLStreamReader
     *
     * @param reader reader
     * @param tClass class
     * @return Object
     * @throws BaizeResourceException exception
     */
    public static Object parseXmlToObject(XMLStreamReader reader, Class<?> tClass) throws BaizeResourceException {
        try {
            JAXBContext context = JAXBContext.newInstance(tClass);
            Unmarshaller um = context.createUnmarshaller();
            return um.unmarshal(reader);
        } catch (JAXBException e) {
            throw new BaizeResourceException("parse xml string error", e);
        }
    }

    /**
     * 将对象转换为xml文本
     *
     * @param t object
     * @return text
     * @throws BaizeResourceException exception
     * @throws IOException            exception
     */
    public static String parseObjectToXmlText(Object t) throws BaizeResourceException, IOException {
        try (StringWriter writer = new StringWriter()) {
            // The context is built from the object's runtime class, so a subclass instance is
            // marshalled as that subclass. A null object fails with a NullPointerException.
            JAXBContext context = JAXBContext.newInstance(t.getClass());
            Marshaller marshaller = context.createMarshaller();
            marshaller.marshal(t, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new BaizeResourceException("parse xml string error", e);
        }
    }

    /**
     * 保存xml文件
     *
     * @param object  对象
     * @param path    输出路径，例如D:/all/current.xml
     * @param charset 文件编码
     * @throws BaizeResourceException 异常
     * @throws IOException            异常
     */
    public static void write(Object object, Path path, Charset charset) throws BaizeResourceException, IOException {
        // Files.newOutputStream creates or truncates the target, so an existing file is
        // overwritten even if marshalling fails afterwards.
        try (Writer fw = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(path), charset))) {
            JAXBContext context = JAXBContext.newInstance(object.getClass());
            Marshaller m = context.createMarshaller();
            m.marshal(object, fw);
        } catch (JAXBException e) {
            throw new BaizeResourceException("parse xml string error", e);
        }
    }

    /**
     * 美化格式输出
     *
     * @param object     对象
     * @param path       路径
     * @param charset    编码
     * @param rootLabels 格式化参数
     * @throws BaizeResourceException 异常
     * @throws IOException            异常
     */
    public static void prettyWrite(Object object, Path path, Charset charset, String[] rootLabels) throws
            BaizeResourceException, IOException {
        try (Writer fw = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(path), charset))) {
            // The object is marshalled to a string first and then formatted, so the whole document
            // is held in memory. The file is already truncated before any marshalling error
            // surfaces.
            fw.write(XmlFormatUtils.formatXml(parseObjectToXmlText(object), rootLabels));
        }
    }

    /**
     * 美化格式输出
     *
     * @param object  对象
     * @param path    路径
     * @param charset 编码
     * @throws BaizeResourceException 异常
     * @throws IOException            异常
     */
    public static void prettyWrite(Object object, Path path, Charset charset) throws BaizeResourceException,
            IOException {
        try (Writer fw = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(path), charset))) {
            // Same as the overload above, but uses prettyFormatXml with no root labels.
            fw.write(XmlFormatUtils.prettyFormatXml(parseObjectToXmlText(object)));
        }
    }

    /**
     * 生成XSD文件
     * 若类中含有嵌套类，则嵌套类也会生成xsd
     *
     * @param path  生成xsd文件路径
     * @param fName xsd文件名
     * @param cls   注解类
     */
    public static void createXSD(Path path, String fName, Class<?>... cls) {
        // All classes go into one context and produce a single schema file named fName plus
        // ".xsd".
        XSDBuilder xsdBuilder = XSDBuilder.builder().path(path).fileName(fName).cls(Lists.newArrayList(cls)).build();
        XSDGeneral.createXSD(xsdBuilder);
    }

    /**
     * 为每个类分别生成XSD文件，文件名为类的简单名
     *
     * @param path 生成xsd文件路径
     * @param cls  注解类
     */
    public static void createBatchXSD(Path path, Class<?>... cls) {
        // No file name is set; createBatchXSD names each file after the class's simple name.
        XSDBuilder xsdBuilder = XSDBuilder.builder().path(path).cls(Lists.newArrayList(cls)).build();
        XSDGeneral.createBatchXSD(xsdBuilder);
    }
}
