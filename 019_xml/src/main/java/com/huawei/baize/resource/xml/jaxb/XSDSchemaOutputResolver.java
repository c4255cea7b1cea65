/*
 * Directs JAXB schema output to one fixed file, creating it empty up front if it does not yet
 * exist.
 */
package com.huawei.baize.resource.xml.jaxb;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * XSDSchemaOutputResolver类，用来确定输出文件的位置，为了jaxb生成xsd文件
 *
 */
final class XSDSchemaOutputResolver extends SchemaOutputResolver {
    private static final Logger log = LoggerFactory.getLogger(XSDSchemaOutputResolver.class);

    private File file;


    XSDSchemaOutputResolver(Path path, String fileName) {
        file = new File(path.toString(), fileName);
        // A failed creation or an IOException is only logged; the constructor still completes with
        // the file reference set.
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    log.error("XSDSchemaOutputResolver build failed");
                }
            } catch (IOException e) {
                log.error("IO exception");
            }
        }
    }

    @Override
    public Result createOutput(String namespaceUri, String suggestedFileName) throws IOException {
        // The namespace and suggested name are ignored, so every schema JAXB asks to write goes to
        // the same file.
        return new StreamResult(file);
    }

    public File getFile() {
        return file;
    }
}
