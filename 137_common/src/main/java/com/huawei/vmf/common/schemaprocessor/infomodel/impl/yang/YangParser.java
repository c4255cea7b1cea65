/*
 * Loads a YANG module file, the files it depends on and any deviation files through the yangtools
 * statement reactor, then turns the result into this package's Schema objects. loadModule asks
 * YangFileDependBuilder which sibling files to load and adds each one as a source. It registers
 * the deviation pairs, builds the effective context and wraps the main module with its related
 * modules. parse2Schema calls loadModule and hands the module to YangModuleConverter. Static
 * helpers used by the converters map yangtools type definitions to BasicType through tables filled
 * once at class load, and build slash-separated XPath strings from schema paths.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.google.common.collect.ImmutableSetMultimap;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.util.YangModuleUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.opendaylight.yangtools.yang.common.QName;
import org.opendaylight.yangtools.yang.common.QNameModule;
import org.opendaylight.yangtools.yang.common.Revision;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.opendaylight.yangtools.yang.model.api.SchemaPath;
import org.opendaylight.yangtools.yang.model.api.TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.stmt.BelongsToStatement;
import org.opendaylight.yangtools.yang.model.api.stmt.SubmoduleEffectiveStatement;
import org.opendaylight.yangtools.yang.model.api.stmt.SubmoduleStatement;
import org.opendaylight.yangtools.yang.model.parser.api.YangSyntaxErrorException;
import org.opendaylight.yangtools.yang.model.repo.api.YangTextSchemaSource;
import org.opendaylight.yangtools.yang.parser.rfc7950.reactor.RFC7950Reactors;
import org.opendaylight.yangtools.yang.parser.rfc7950.repo.YangStatementStreamSource;
import org.opendaylight.yangtools.yang.parser.spi.meta.ReactorException;
import org.opendaylight.yangtools.yang.parser.spi.source.SourceException;
import org.opendaylight.yangtools.yang.parser.stmt.reactor.CrossSourceStatementReactor;
import org.opendaylight.yangtools.yang.parser.stmt.reactor.EffectiveSchemaContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Yang模型加载
 *
 */
public final class YangParser {

    private static final Logger logger = LoggerFactory.getLogger(YangParser.class);

    private static final String YANG_MODULE_PREFIX = "huawei-";

    private static final String YANG_MODULE_POSTFIX = ".yang";

    /**
     * Keyed by main module ID. registerModuleDependency replaces any earlier list for the same
     * key, and isYangFeature only checks whether the key exists.
     */
    @Deprecated
    private static Map<String, List<String>> featuresInfoMap = new HashMap<String, List<String>>();

    /**
     * Holds two kinds of key in one map: a type's QName local name, or the simple name of the
     * yangtools class that implements it. See toSchemaBasicType for which is tried first.
     */
    private static final Map<String, BasicType> BASIC_TYPES = new HashMap<String, BasicType>();

    /**
     * Holds local names that toSchemaSpecialType returns unchanged; initTypeMap puts a single
     * entry here.
     */
    private static final Set<String> SPECIAL_TYPES = new HashSet<String>();

    static {
        // Runs once when the class loads, so both tables are full before any static helper reads
        // them.
        initTypeMap();
    }

    private static void initTypeMap() {
        // Type DefName to BasicType

        BASIC_TYPES.put("BaseBinaryType", BasicType.HEXBINARY);
        BASIC_TYPES.put("BaseBitsType", BasicType.BYTE);
        BASIC_TYPES.put("BaseBooleanType", BasicType.BOOLEAN);
        BASIC_TYPES.put("BaseDecimalType", BasicType.DECIMAL);
        BASIC_TYPES.put("BaseEnumerationType", BasicType.STRING);
        BASIC_TYPES.put("BaseStringType", BasicType.STRING);
        BASIC_TYPES.put("DerivedUnsignedType", BasicType.UNSIGNEDINT);
        BASIC_TYPES.put("DerivedIntegerType", BasicType.INTEGER);
        BASIC_TYPES.put("RestrictedStringType", BasicType.STRING);
        BASIC_TYPES.put("RestrictedUnsignedType", BasicType.UNSIGNEDINT);
        BASIC_TYPES.put("RestrictedIntegerType", BasicType.INTEGER);
        BASIC_TYPES.put("RestrictedBooleanType", BasicType.BOOLEAN);
        BASIC_TYPES.put("RestrictedBitsType", BasicType.BYTE);
        BASIC_TYPES.put("RestrictedBinaryType", BasicType.HEXBINARY);
        BASIC_TYPES.put("RestrictedUnionType", BasicType.STRING);
        BASIC_TYPES.put("DerivedUnionType", BasicType.STRING);
        BASIC_TYPES.put("BaseEmptyType", BasicType.STRING);

        BASIC_TYPES.put("DerivedEmptyType", BasicType.STRING);
        BASIC_TYPES.put("BaseUnionType", BasicType.STRING);
        BASIC_TYPES.put("RestrictedEnumerationType", BasicType.STRING);
        BASIC_TYPES.put("RestrictedDecimalType", BasicType.DECIMAL);

        BASIC_TYPES.put("RestrictedEmptyType", BasicType.STRING);
        BASIC_TYPES.put("DerivedEnumerationType", BasicType.STRING);

        // Sized integer classes map to sized BasicTypes, so a class named BaseUint16Type yields
        // UNSIGNEDSHORT. The generic Derived and Restricted integer keys above map to INTEGER or
        // UNSIGNEDINT instead.
        BASIC_TYPES.put("BaseInt8Type", BasicType.BYTE);
        BASIC_TYPES.put("BaseInt16Type", BasicType.SHORT);
        BASIC_TYPES.put("BaseInt32Type", BasicType.INTEGER);
        BASIC_TYPES.put("BaseInt64Type", BasicType.LONG);
        BASIC_TYPES.put("BaseUint8Type", BasicType.UNSIGNEDBYTE);
        BASIC_TYPES.put("BaseUint16Type", BasicType.UNSIGNEDSHORT);
        BASIC_TYPES.put("BaseUint32Type", BasicType.UNSIGNEDINT);
        BASIC_TYPES.put("BaseUint64Type", BasicType.UNSIGNEDLONG);
        BASIC_TYPES.put("hexBinary", BasicType.HEXBINARY);

        // 根据类型反查的类型
        BASIC_TYPES.put("date-and-time", BasicType.DATETIME);
        BASIC_TYPES.put("time", BasicType.TIME);
        BASIC_TYPES.put("date", BasicType.DATE);

        // This name gets no BasicType; toSchemaSpecialType hands it back as-is so callers can
        // treat it apart.
        SPECIAL_TYPES.add("macAddress");

        // 追加类型定义
        BASIC_TYPES.put("DerivedBinaryType", BasicType.HEXBINARY);
        BASIC_TYPES.put("DerivedBitsType", BasicType.BYTE);
        BASIC_TYPES.put("DerivedBooleanType", BasicType.BOOLEAN);
        BASIC_TYPES.put("DerivedDecimalType", BasicType.DECIMAL);
        BASIC_TYPES.put("DerivedEnumerationType", BasicType.STRING);
        BASIC_TYPES.put("DerivedStringType", BasicType.STRING);
        BASIC_TYPES.put("DerivedInt8Type", BasicType.BYTE);
        BASIC_TYPES.put("DerivedInt16Type", BasicType.SHORT);
        BASIC_TYPES.put("DerivedInt32Type", BasicType.INTEGER);
        BASIC_TYPES.put("DerivedInt64Type", BasicType.LONG);
        BASIC_TYPES.put("DerivedUint8Type", BasicType.UNSIGNEDBYTE);
        BASIC_TYPES.put("DerivedUint16Type", BasicType.UNSIGNEDSHORT);
        BASIC_TYPES.put("DerivedUint32Type", BasicType.UNSIGNEDINT);
        BASIC_TYPES.put("DerivedUint64Type", BasicType.UNSIGNEDLONG);
    }

    /**
     * 加载yang模型文件及其依赖文件、偏差文件，构建主模型与从属模型的包装对象.
     *
     * @param file yang模型的描述文件yang
     * @param moduleName 模型名
     * @return Module 对象
     */
    public Module loadModule(File file, String moduleName) {
        // A null file or a name without the .yang suffix is rejected before any dependency scan
        // runs.
        if (file == null || !file.getName().endsWith(YANG_MODULE_POSTFIX)) {
            return null;
        }

        // When the shared module map exists it is flagged for YANG support. Later it also decides
        // which dependent modules count as related.
        Map<String, Object> mapMoule = YangModuleUtil.getModuleMap();
        if (null != mapMoule) {
            mapMoule.put("isSupportYang", "true");
        }

        String fileName = file.getName();

        YangFileDependBuilder builder = new YangFileDependBuilder(file).build();
        // The import and include checks run first; if they fail, no reactor is built.
        if (!builder.checkYangFile(fileName)) {
            logger.error(
                    "YangParser loadModule from file {} error , cause of check import and include file failed. {} ",
                    file.getName());
            return null;
        }

        // Strips the suffix, so "ifm.yang" becomes "ifm". This name must equal the module's
        // declared name, or the main module is not picked out after the build.
        String mainModuleName = fileName.replace(".yang", "");
        Set<String> loadFileList = builder.getNeedLoadYangFiles(mainModuleName);
        // Keys are target (feature) module names and values are deviation file names; the multimap
        // built below pairs them the same way.
        Map<String, String> deviationFilesMap = builder.getDeviationFilesMap(loadFileList);
        for (Map.Entry<String, String> entry : deviationFilesMap.entrySet()) {
            logger.info("debugging deviations-vs files : {} ", entry.getValue());
        }

        // A deviation file can import modules outside the main module's closure. Each such import
        // that is not yet listed pulls in its own load set, so the reactor can resolve the
        // deviations.
        List<String> deviationDepends =
                builder.getDeviationDepends(file.getParentFile(), deviationFilesMap.values());
        for (String deviationDepend : deviationDepends) {
            if (!loadFileList.contains(deviationDepend)) {
                Set<String> deviationDependOthers =
                        builder.getNeedLoadYangFiles(deviationDepend);
                for (String deviationDependOther : deviationDependOthers) {
                    loadFileList.add(deviationDependOther);
                }
            }
        }

        loadFileList.addAll(deviationFilesMap.values());

        CrossSourceStatementReactor.BuildAction reactor = RFC7950Reactors.defaultReactor().newBuild();
        // The main file is added first and on its own; a parse error in it stops the whole load.
        YangStatementStreamSource mainSource = this.genYangStream(YangTextSchemaSource.forFile(file));
        if (mainSource == null) {
            return null;
        }
        reactor.addSource(mainSource);
        logger.info("YangParser add moduleFile {} ", file);
        logger.info("YangParser loadFile count is {} , mainModuleName = {} ", loadFileList.size(),
                mainModuleName);
        // Removing the main name keeps its file from being added as a second source.
        loadFileList.remove(mainModuleName);
        for (String loadFile : loadFileList) {
            File parentFile = file.getParentFile();
            File needLoadFile = FileGenerator.generate(parentFile, loadFile + ".yang");
            logger.info("YangParser add file {}", needLoadFile);
            // A name with no matching file beside the main file is skipped here without error.
            if (needLoadFile.exists()) {
                YangStatementStreamSource loadSource =
                        this.genYangStream(YangTextSchemaSource.forFile(needLoadFile));
                if (loadSource == null) {
                    return null;
                }
                reactor.addSource(loadSource);
            }
        }

        // A deviation map is passed only when deviation files exist. Each entry names a deviation
        // module supported for a target module.
        if (deviationFilesMap.size() > 0) {
            com.google.common.collect.ImmutableSetMultimap.Builder<QNameModule, QNameModule> multimapBuilder =
                    ImmutableSetMultimap.builder();

            for (Map.Entry<String, String> entry : deviationFilesMap.entrySet()) {

                String featureName = entry.getKey();
                String deviationFileName = entry.getValue();

                YangFileMetaInfo featureInfo = builder.getYangFileMetaInfo(featureName);
                // An empty revision string becomes an absent revision, so the QNameModule carries
                // only the namespace. Any other string is parsed as a Revision.
                Optional<Revision> revision =
                        Revision.ofNullable("".equals(featureInfo.getLastRevision()) ? null
                                : featureInfo.getLastRevision());
                QNameModule featureModuleQName =
                        QNameModule.create(URI.create(featureInfo.getNameSpace()), revision);

                YangFileMetaInfo deviationFileInfo =
                        builder.getYangFileMetaInfo(deviationFileName);

                Optional<Revision> deviationRevision =
                        Revision.ofNullable("".equals(deviationFileInfo.getLastRevision()) ? null
                                : deviationFileInfo.getLastRevision());

                QNameModule deviationModuleQName = QNameModule
                        .create(URI.create(deviationFileInfo.getNameSpace()), deviationRevision);

                multimapBuilder.put(featureModuleQName, deviationModuleQName);
            }
            reactor.setModulesWithSupportedDeviations(multimapBuilder.build());
        }

        Module result = null;
        try {
            Module mainModule = null;
            Map<String, Module> relateModules = new HashMap<String, Module>();
            long curTime = System.currentTimeMillis();
            // Parses, links and resolves every added source. Reactor and source failures are
            // caught below and leave the result null.
            EffectiveSchemaContext ctx = reactor.buildEffective();
            Set<Module> modules = ctx.getModules();
            if (logger.isWarnEnabled()) {
                logger.warn("buildEffective end, featureName is " + mainModuleName + ", usetime = "
                        + (System.currentTimeMillis() - curTime));
            }
            for (Module module : modules) {
                // An exact name match picks the main module. If nothing matches, mainModule stays
                // null and is still passed to the wrapper.
                if (mainModuleName.equals(module.getName())) {
                    mainModule = module;
                } else {
                    // Related modules are keyed by name with the prefix constant removed. One is
                    // added only when the shared map exists and has no entry under that name; a
                    // later module with the same stripped name replaces an earlier one.
                    String dependModuleName = module.getName().replace(YANG_MODULE_PREFIX, "");
                    if (null != mapMoule && null == mapMoule.get(dependModuleName)) {
                        relateModules.put(dependModuleName, module);
                    }
                }
            }
            result = new YangModuleWrapper(mainModule, relateModules);
        } catch (ReactorException excetpion) {
            logger.error("YangParser loadModule from file error {}", file.getName(), excetpion);
        } catch (SourceException excetpion) {
            logger.error("YangParser loadModule from file error {}", file.getName(), excetpion);
        }
        return result;
    }

    /**
     * Parses one text source and turns syntax and I/O errors into a logged null instead of an
     * exception.
     */
    private YangStatementStreamSource genYangStream(YangTextSchemaSource textSouce) {
        try {
            return YangStatementStreamSource.create(textSouce);
        } catch (YangSyntaxErrorException e) {
            logger.error("YangParser genYangStream from file error ", e);
        } catch (IOException e) {
            logger.error("YangParser genYangStream from file error ", e);
        }

        // Null makes loadModule return null, so a single bad file makes the whole load fail.
        return null;
    }

    /**
     * Uses the schema ID's name as the feature name, or null when no ID is given.
     */
    public Schema parse2Schema(File yangModule, SchemaId schemaID) {
        String featureName = null;
        if (null != schemaID) {
            featureName = schemaID.getName();
        }
        return parse2Schema(yangModule, schemaID, featureName);
    }

    /**
     * Loads the module and converts it together with the file's canonical path. It then stamps the
     * schema ID onto the result and onto its action schema, so both report the same ID.
     */
    public Schema parse2Schema(File yangModule, SchemaId schemaID, String featureName) {
        if (yangModule == null) {
            return null;
        }
        Module module = loadModule(yangModule, featureName);

        YangModuleConverter converter = new YangModuleConverter();

        String yangPath = null;
        // If the canonical path cannot be resolved, the error is logged and conversion goes on
        // with a null path.
        try {
            yangPath = yangModule.getCanonicalPath();
        } catch (IOException e) {
            logger.error("yangModule.getCanonicalPath error " + yangModule.getName());
        }
        // The cast assumes that any non-null result from the converter is a YangSchema.
        YangSchema yangSchema = (YangSchema) (converter.buildSchema(module, yangPath));
        if (yangSchema != null) {
            yangSchema.schemaId = schemaID;
            YangSchema actionSchema = (YangSchema) (yangSchema.getActionSchema());
            if (null != actionSchema) {
                actionSchema.schemaId = schemaID;
            }
        }
        return yangSchema;
    }
    
    public Schema parse2Schema(Module module){
        if (module == null) {
            return null;
        }
        YangModuleConverter converter = new YangModuleConverter();
        return converter.buildSchema(module);
    }

    /**
     * 注册模型间依赖关系.
     *
     * @param mainModule   主模型ID
     * @param dependencies 从属模型ID
     */
    public static void registerModuleDependency(String mainModule, String... dependencies) {
        // With no dependencies an empty list is stored, and isYangFeature still returns true for
        // mainModule.
        featuresInfoMap.put(mainModule, Arrays.asList(dependencies));
    }

    public static boolean isYangFeature(String schemaFeature) {
        return featuresInfoMap.containsKey(schemaFeature);
    }

    /**
     * Joins the local names along the path from the root, each after a slash, so segments a then b
     * give "/a/b"; an empty path gives "".
     */
    public static String toXPath(SchemaPath path) {
        StringBuffer xpathBuffer = new StringBuffer();
        for (QName qname : path.getPathFromRoot()) {
            xpathBuffer.append("/");
            xpathBuffer.append(qname.getLocalName());
        }

        return xpathBuffer.toString();
    }

    /**
     * Puts the root MO name before every segment: the single segment reset with rootMo R gives
     * "/R/reset", and segments x, y give "/R/x/R/y".
     */
    public static String toRpcXPath(SchemaPath path, String rootMo) {
        StringBuffer xpathBuffer = new StringBuffer();

        for (QName qname : path.getPathFromRoot()) {
            xpathBuffer.append("/");
            xpathBuffer.append(rootMo);
            xpathBuffer.append("/");
            xpathBuffer.append(qname.getLocalName());
        }

        return xpathBuffer.toString();
    }

    /**
     * Like toRpcXPath, but appends the input name after every segment: segment reset, rootMo R and
     * input force give "/R/reset/force".
     */
    public static String toRpcAttributeXPath(SchemaPath path, String rootMo, String input) {
        StringBuffer xpathBuffer = new StringBuffer();

        for (QName qname : path.getPathFromRoot()) {
            xpathBuffer.append("/");
            xpathBuffer.append(rootMo);
            xpathBuffer.append("/");
            xpathBuffer.append(qname.getLocalName());
            xpathBuffer.append("/");
            xpathBuffer.append(input);
        }

        return xpathBuffer.toString();
    }

    /**
     * Tries the QName local name first, so a typedef such as date-and-time maps by name. It then
     * tries the implementation class name, such as BaseInt32Type, and returns UNAVAILABLE rather
     * than null when both miss.
     */
    public static BasicType toSchemaBasicType(TypeDefinition<?> typedef) {
        BasicType result = BASIC_TYPES.get(typedef.getQName().getLocalName());

        if (result == null) {
            result = BASIC_TYPES.get(typedef.getClass().getSimpleName());
        }
        return result == null ? BasicType.UNAVAILABLE : result;
    }

    public static String toSchemaSpecialType(TypeDefinition<?> typedef) {
        String key = typedef.getQName().getLocalName();
        return SPECIAL_TYPES.contains(key) ? key : null;
    }

    /**
     * A submodule reports the module it belongs to, so a module and its submodules share one
     * feature name. The prefix constant is removed wherever it occurs in the name.
     */
    public static String toSchemaFeature(Module module) {
        if (module instanceof SubmoduleEffectiveStatement) {
            BelongsToStatement belongsto = ((SubmoduleStatement) (((SubmoduleEffectiveStatement) module)
                    .getDeclared())).getBelongsTo();
            return belongsto.getModule().replace(YANG_MODULE_PREFIX, "");
        } else {
            return module.getName().replace(YANG_MODULE_PREFIX, "");
        }
    }

    public static final String VS_INFO_TAG = "DEVID_VSID_TAG";
}
