/*
 * Holds the output directory, file name and annotated classes for XSD generation, filled through
 * the nested fluent builder. JAXBUtils.createXSD sets all three fields, while createBatchXSD
 * leaves the file name null because each file there is named after its class.
 */
package com.huawei.baize.resource.xml.jaxb;

import java.nio.file.Path;
import java.util.List;

/**
 * XSD生成参数，用于生成XSD文件
 *
 */

class XSDBuilder {
    private Path path;

    private String fileName;

    /**
     * The classes go to JAXB together or one by one, and the list is kept as passed, not copied.
     */
    private List<Class<?>> cls;


    XSDBuilder(Path path, String fileName, List<Class<?>> cls) {
        this.path = path;
        this.fileName = fileName;
        this.cls = cls;
    }

    public static XSDBuilderBuilder builder() {
        return new XSDBuilderBuilder();
    }

    public Path getPath() {
        return this.path;
    }

    public String getFileName() {
        return this.fileName;
    }

    public List<Class<?>> getCls() {
        return this.cls;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCls(List<Class<?>> cls) {
        this.cls = cls;
    }

    public static class XSDBuilderBuilder {
        private Path path;

        private String fileName;

        private List<Class<?>> cls;

        XSDBuilderBuilder() {
        }

        public XSDBuilderBuilder path(final Path path) {
            this.path = path;
            return this;
        }

        public XSDBuilderBuilder fileName(final String fileName) {
            this.fileName = fileName;
            return this;
        }

        public XSDBuilderBuilder cls(final List<Class<?>> cls) {
            this.cls = cls;
            return this;
        }

        public XSDBuilder build() {
            // Copies the three fields into a new instance; fields that were never set stay null,
            // and nothing is checked here.
            return new XSDBuilder(this.path, this.fileName, this.cls);
        }

        @Override
        public String toString() {
            return "XSDBuilder.XSDBuilderBuilder(path=" + this.path + ", fileName=" + this.fileName + ", cls=" + this.cls + ")";
        }
    }
}
