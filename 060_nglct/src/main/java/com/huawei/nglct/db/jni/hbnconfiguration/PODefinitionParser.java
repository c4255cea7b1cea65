/*
 * Reads one mapping file and registers its definitions in the given container.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import java.io.File;

interface PODefinitionParser {

    void parseFile(File file, PODefinitionContainer con) throws Exception;

}
