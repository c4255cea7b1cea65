/*
 * Collects the SAX parse problems met while reading one mapping file. Warnings, errors and fatal
 * errors all go through add, which logs the file name, line number and message and then appends
 * the exception to the list the caller passed in. None of the callbacks rethrows, so the caller
 * learns of the problems by reading that list afterwards.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Gathers the warnings and errors met while a mapping file is read, and logs them.
 */
class ErrorLogger implements ErrorHandler {

    private final String file;

    @SuppressWarnings("rawtypes")
    private final List errors;

    @SuppressWarnings("rawtypes")
    ErrorLogger(String file, List errors) {
        this.file = file;
        // The caller's list is kept by reference, so every exception added here shows up in the
        // caller's own list.
        this.errors = errors;
    }

    @Override
    public void warning(SAXParseException exception) {
        add(exception);
    }

    @Override
    public void error(SAXParseException exception) {
        add(exception);
    }

    @Override
    public void fatalError(SAXParseException exception) {
        add(exception);
    }

    @SuppressWarnings("unchecked")
    private void add(SAXParseException exception) {
        TELogFactory.getembededWnemgrLogger().error("Error parsing XML: " + file + "(" + exception.getLineNumber() + ") "
                + exception.getMessage());
        errors.add(exception);
    }
}
