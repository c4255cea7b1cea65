/*
 * Builds in-memory schema models from XSD files, or from YANG files when a device supports them,
 * and turns keyref XML documents into KeyRef objects. XSD paths go through the injected
 * XMLSchemaBuilder. Optional "_action.xsd" and "_method.xsd" files next to the main file are added
 * when they exist. Keyref documents are read with TextTools or the injected Dom4jProcessor and
 * filtered by the target and source file names in their filename attributes. A cloned type tree is
 * copied into an EmptyShellSchema. Both collaborators arrive through setters and must be set
 * before the methods that use them are called.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.QatOperException;
import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangParser;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class SchemaBuilderImpl implements SchemaBuilder
{
    private static final Logger logger = LoggerFactory.getLogger(SchemaBuilderImpl.class);
    
    private static final String XPATH_KEYREF_BY_TARGET = "/keyrefs/keyref/target[@filename='{0}']/parent::*";
    
    /**
     * Evaluated relative to one keyref element, so it matches a source element with the given
     * filename anywhere below that keyref.
     */
    private static final String XPATH_SRC_BY_FILENAME = ".//source[@filename='{0}']";
    

    /**
     * XML Schema构造器
     */
    private XMLSchemaBuilder xmlSchemaBuilder;
    
    /**
     * <Dom4J对象>
     */
    private Dom4jProcessor dom4jProcessor;
    
    /**
     * Appended to root names and schema names so they match the filename attributes in the keyref
     * document, e.g. "Port" becomes "Port.xsd".
     */
    private static final String XSD_SUFFIX = ".xsd";
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public Schema buildSchema(String schemaURL)
    {
        // A failure to build the main file is logged in getXMLSchema and gives null, so the whole
        // result is null; the companion lookups still run first.
        XMLSchema xmlSchema = getXMLSchema(schemaURL);
        // The companion files are looked up using the "_action.xsd" and "_method.xsd" suffixes. A missing companion
        // file gives null rather than an error.
        XMLSchema actionXMLSchema = getSchema(TextTools.createFilePath(schemaURL, "_action.xsd"));
        XMLSchema mehodXMLSchema = getSchema(TextTools.createFilePath(schemaURL, "_method.xsd"));
        
        return (null == xmlSchema) ? null : new SchemaImpl(xmlSchema, actionXMLSchema, mehodXMLSchema, null);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public FeatureSchema buildSchema(String schemaURL,
            SchemaId schemaId,
            FeatureCapaInfo featureCapaInfo)
    {
        XMLSchema xmlSchema = getXMLSchema(schemaURL);
        // Only the action companion is read on this path; no method file is looked up.
        XMLSchema actionXMLSchema = getSchema(TextTools.createFilePath(schemaURL, "_action.xsd"));
        
        FeatureSchema schemaImpl = null;
        if(null != xmlSchema)
        {
            schemaImpl = new FeatureSchemaImpl(xmlSchema, actionXMLSchema, schemaId, featureCapaInfo, null);
            // The schema is trimmed with the same capability info right after construction, so
            // callers receive the reduced form.
            schemaImpl.reduce(featureCapaInfo);
        }

        return schemaImpl; 
    }

    /** 
     * {@inheritDoc}
     * @throws DocumentException 
     */
    @Override
    public int initKeyRefInfo(String keyRefFilePath,
            Map<String, Schema> operSchemas,
            Schema targetSchema,
            ActionType operType) throws DocumentException
    {
        // When the parameter check fails, an IllegalArgumentException without a message is thrown
        // before any schema is touched.
        if(!CommonUtil.checkPara(keyRefFilePath, operSchemas, targetSchema, operType))
        {
            throw new IllegalArgumentException();
        }
        
        // Each operating schema is matched against the same target schema, and the keyref file is
        // read again on every pass. The single-schema overload throws IllegalArgumentException
        // when the target has no keyref entries; that is caught and logged so the remaining
        // schemas are still processed. The method returns 0 in every path that does not throw.
        for(Schema tmpSchema : operSchemas.values())
        {
            try
            {
                initKeyRefInfo(keyRefFilePath, tmpSchema, targetSchema, operType);
            }
            catch(IllegalArgumentException e)
            {
                logger.warn("Target schema not exist or has no node in keyref file. SchemaName=" + tmpSchema.getRootName(), e);
            }
            
        }
        return 0;
    }

    /** 
     * {@inheritDoc}
     * @throws DocumentException 
     */
    @Override
    public int initKeyRefInfo(String keyRefFilePath,
            Schema operSchema,
            Schema targetSchema,
            ActionType actionType) throws DocumentException
    {
        if(!CommonUtil.checkPara(keyRefFilePath, operSchema,targetSchema, actionType))
        {
            throw new IllegalArgumentException();
        }
        
        // File names come from root names, so a root named "Port" is looked up as "Port.xsd" in
        // the source and target filename attributes.
        String operFileName = operSchema.getRootName() + XSD_SUFFIX;
        String targetFileName = targetSchema.getRootName() + XSD_SUFFIX;
        
        // The document is loaded through TextTools here, while the parse methods below use the
        // injected Dom4jProcessor.
        Document keyRefDoc = TextTools.getDocument(keyRefFilePath);
        if(null == keyRefDoc)
        {
            throw new DocumentException("XML file is not exist, filePath=" + 
                    CommonUtil.getRelativePath(keyRefFilePath));
        }
        
        List<Node> keyrefs = keyRefDoc.selectNodes(XPATH_KEYREF_BY_TARGET.replace("{0}", targetFileName));
        
        if(CommonUtil.isEmpty(keyrefs))
        {
            // No keyref for the target file is reported as IllegalArgumentException, which the map
            // overload treats as a warning.
            throw new IllegalArgumentException();
        }
        
        String srcFilter = XPATH_SRC_BY_FILENAME.replace("{0}"
                , operFileName);
        for(Node node : keyrefs)
        {
            Element keyref = (Element)node;
            
            // Keyrefs whose sources do not name the operating schema's file are skipped, so only
            // constraints linking this source to this target are built.
            if(CommonUtil.isEmpty(keyref.selectNodes(srcFilter)))
            {
                continue;//过滤对象约束中没有该xsd文件的KeyRef描述
            }
            // The constructed object is neither stored nor returned by this method.
            new KeyRefImpl(keyref, operSchema, targetSchema, actionType);
        }
        
        return 0;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void preLoadXSModelByThread(String schemaURL) throws QatOperException{
        xmlSchemaBuilder.preLoadXSModelByThread(schemaURL);
    }
    /** 
     * {@inheritDoc}
     */
    @Override
    public MOType moTypeSimpleClone(MOType moType)
    {
        // Spring's Assert throws IllegalArgumentException with this message when moType is null.
        Assert.notNull(moType, "MOType should not be null.");
        
        SchemaWrapper guiSchema =  new EmptyShellSchema(moType.getSchema());
        // Cloning starts from the root of the tree containing moType, not from moType itself, so
        // the whole tree is copied into the shell schema.
        simpleClone(XMLTools.getRoot(moType), guiSchema);
        // The copy is located in the new schema by the original's XPath, which relies on
        // simpleClone keeping XPaths unchanged.
        return guiSchema.getMOType(moType.getXPath());
    }
    
    /**
     * 简单拷贝Schema，不删减
     */
    @Override
    public Schema schemaSimpleClone(Schema oriSchema)
    {
        SchemaWrapper cloneSchema = new EmptyShellSchema(oriSchema);
        // Copying starts from the root reached from the first root MO type; an empty root list
        // makes get(0) throw IndexOutOfBoundsException.
        simpleClone(XMLTools.getRoot((MOType)oriSchema.getRootMOTypes().get(0)), cloneSchema);
        return cloneSchema;
    }

    @Override
    public List<KeyRef> parseAllKeyRefs(String keyRefFilePath, SchemaId srcSchemaId) throws DocumentException
    {
        Assert.notNull(keyRefFilePath, "keyRefFilePath must not be null.");
        Assert.notNull(srcSchemaId, "schemaID must not be null.");
        
        // The PerfLogger start and end pairs bracket document loading and KeyRef creation so the
        // two phases can be timed separately.
        PerfLogger.debug( "start getKeyRefDocument." );
        Document keyRefDoc = dom4jProcessor.getDocument(keyRefFilePath);
        PerfLogger.debug( "end getKeyRefDocument." );
        
        PerfLogger.debug( "start addKey." );
        // Every keyref is taken here, with no filter on target or source file.
        List<Node> keyrefs = keyRefDoc.selectNodes("/keyrefs/keyref");
        
        if(CommonUtil.isEmpty(keyrefs))
        {
            // The empty list returned here is immutable, unlike the ArrayList returned when
            // keyrefs are found.
            return Collections.emptyList();
        }
        
        List<KeyRef> keyRefs =  new ArrayList<KeyRef>();
        for(Node node : keyrefs)
        {
            if(null == node)
            {
                continue;
            }
            
            Element keyref = (Element)node;
            keyRefs.add(new KeyRefImpl(keyref, srcSchemaId));
        }
        
        PerfLogger.debug( "end addKey." );
        
        return keyRefs;
    }

    @Override
    public List<KeyRef> parseKeyRefs(String keyRefFilePath, SchemaId srcSchemaId, SchemaId targetSchemaId) throws DocumentException
    {
        Assert.notNull(keyRefFilePath, "keyRefFilePath must not be null.");
        Assert.notNull(srcSchemaId, "srcSchemaId must not be null.");
        Assert.notNull(targetSchemaId, "targetSchemaId must not be null.");
        
        Document keyRefDoc = dom4jProcessor.getDocument(keyRefFilePath);
        
        // The target file name is the schema id's name plus ".xsd", e.g. name "Port" selects
        // keyrefs whose target filename is "Port.xsd".
        List<Node> keyrefs = keyRefDoc.selectNodes(XPATH_KEYREF_BY_TARGET
                .replace("{0}", getSchemaFileName(targetSchemaId.getName())));
        
        if(CommonUtil.isEmpty(keyrefs))
        {
            return Collections.emptyList();
        }
        
        List<KeyRef> keyRefs =  new ArrayList<KeyRef>();
        String srcFilter = XPATH_SRC_BY_FILENAME.replace("{0}"
                , getSchemaFileName(srcSchemaId.getName()));
        for(Node node : keyrefs)
        {
            Element keyref = (Element)node;
            
            // A keyref is kept only when one of its source elements names the source schema's
            // file.
            if(null == keyref || CommonUtil.isEmpty(keyref.selectNodes(srcFilter)))
            {
                continue;//过滤对象约束中没有该xsd文件的KeyRef描述
            }

            keyRefs.add(new KeyRefImpl(keyref, srcSchemaId));
        }

        return keyRefs;
    }
    
    @Override
    public Schema parseSchema(String schemaURL, SchemaId schemaID) throws QatOperException
    {
    
        // A null schemaID gives a null devID, which skips the YANG check and falls through to XSD
        // parsing.
        String devID = (schemaID == null)? null : schemaID.getDevId();

        if(!StringUtils.isEmpty(devID))
        {
            //check yang model mode support
            Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IYangModelExtPoint.class);
            
            // The YANG path runs only when the extension point is registered and reports support
            // for this device. Integer.parseInt throws NumberFormatException if devID is not
            // numeric.
            if(null != yangModelObj
                    && ((IYangModelExtPoint)yangModelObj).isSupportYang(Integer.parseInt(devID), null))
            {

                // getYangFile throws QatOperException while the lock file is present and returns
                // null on other failures; a null file is still handed to the parser.
                File yangFile = getYangFile(schemaURL,schemaID);
                
        		if (yangFile != null) {
                    logger.info("start parseSchema in YangMode. "
                            + "schemaURL : {} ",CommonUtil.getRelativePath(yangFile));
        		}else{
        			logger.info("start parseSchema in YangMode. "
                            + "yangFile is null ");
        		}
       
                Schema yangSchema = new YangParser().parse2Schema(yangFile,schemaID);
                logger.info("end parseSchema in YangMode.");

                return yangSchema;
            }
            
        }

        logger.info("start parseSchema. "
                + "schemaURL : {}",CommonUtil.getFileName(schemaURL));
        
        // Unlike buildSchema, the builder is called directly here, so a QatOperException reaches
        // the caller instead of becoming a null result.
        XMLSchema xmlSchema = xmlSchemaBuilder.build(schemaURL);

        // Only the method companion is attached on this path; an action file is not read.
        XMLSchema mehodXMLSchema = getSchema(TextTools.createFilePath(schemaURL, "_method.xsd"));

       SchemaImpl schema = new SchemaImpl(xmlSchema, schemaID, mehodXMLSchema);
        logger.info("end parseSchema in SchemaMode.");
        
        return schema;
    }
    
    /**
     * 注销XML Schema构造器
     */
    public void unsetXmlSchemaBuilder(XMLSchemaBuilder xmlSchemaBuilder)
    {
        // The reference is cleared only when the same instance is passed, so unbinding a different
        // builder leaves the current one in place.
        if (this.xmlSchemaBuilder == xmlSchemaBuilder)
        {
            this.xmlSchemaBuilder = null;
        }
    }
    
    /**
     * 获取指定xsd文件作为XMLSchema对象，文件不存在时返回null
     */
    private XMLSchema getSchema(String schemaPath)
    {
        if(CommonUtil.isEmpty(schemaPath))
        {
            return null;
        }
        
        
        // Existence is checked first, so a missing companion gives null silently. A file that
        // exists but fails to parse is logged by getXMLSchema and also gives null.
        File actionFile = FileGenerator.generate(schemaPath);
        if(actionFile.exists())
        {
            return getXMLSchema(schemaPath);
        }
        
        return null;
    }
    
    private String getSchemaFileName(String featureName)
    {
        return featureName + XSD_SUFFIX;
    }
    
    private XMLSchema getXMLSchema(String schemaURL)
    {
        try
        {
            return xmlSchemaBuilder.build(schemaURL);
        }
        catch (QatOperException e)
        {
            logger.error( "Parse file failed.", e);
        }
        
        return null;
    }
    
    /**
     * 简单拷贝类型及其子类型到指定Schema
     */
    private Type simpleClone(Type type, SchemaWrapper schema)
    {
        // Types whose runtime class simple name begins with "Yang" are copied by the YANG-specific
        // routine, which sets children on the concrete YANG classes.
        if(type.getClass().getSimpleName().startsWith("Yang"))
        {
            return simpleCloneYang(type, schema);
        }
        
        Type copyType = (Type)type.createSimpleCopy(schema);
        // Children are copied only for AbstractComplexType subclasses; other types are copied
        // without descending.
        if(type instanceof AbstractComplexType)
        {
            List<Type> childrenTypes = ((ComplexType)type).getSelfChildren();
            List<Type> copyChildrenTypes = new ArrayList<Type>(childrenTypes.size());
            Type tmpCopyChildType = null;
            for(Type childType : childrenTypes)
            {
                tmpCopyChildType = simpleClone(childType, schema);
                copyChildrenTypes.add(tmpCopyChildType);
                // When a copied child is an attribute group, its own collected types are appended
                // after it, flattening the group's members into the parent's list. Children [A, G]
                // with G holding [x, y] give [A, G, x, y].
                if(tmpCopyChildType instanceof AttributeTypeGroup)
                {
                    copyChildrenTypes.addAll(((ComplexType)tmpCopyChildType).getAllTypes());
                }
            }
            
            ((AbstractComplexType)copyType).setAllTypes(copyChildrenTypes);
        }
        // Recursion returns before this call, so children are added to the target schema before
        // their parent and every copied type is added once per visit.
        schema.addType(copyType);
        return copyType;
    }
    
    private Type simpleCloneYang(Type type, SchemaWrapper schema)
    {
        Type copyType = (Type)type.createSimpleCopy(schema);
        // This check uses the ComplexType interface rather than the abstract base class used in
        // simpleClone.
        if(type instanceof ComplexType)
        {
            List<Type> childrenTypes = ((ComplexType)type).getSelfChildren();
            List<Type> copyChildrenTypes = new ArrayList<Type>(childrenTypes.size());
            Type tmpCopyChildType = null;
            for(Type childType : childrenTypes)
            {
                tmpCopyChildType = simpleCloneYang(childType, schema);
                copyChildrenTypes.add(tmpCopyChildType);
                if(tmpCopyChildType instanceof AttributeTypeGroup)
                {
                    copyChildrenTypes.addAll(((ComplexType)tmpCopyChildType).getAllTypes());
                }
            }
            // Only YangMOType and YangAttributeTypeGroup copies receive the child list. Any other
            // complex type is logged and keeps what createSimpleCopy produced, although its copied
            // children were still added to the schema.
            if(type instanceof YangMOType)
            {
                ((YangMOType)copyType).setAllTypes(copyChildrenTypes);
            }
            else if(type instanceof YangAttributeTypeGroup)
            {
                ((YangAttributeTypeGroup)copyType).setAllTypes(copyChildrenTypes);
            }
            else
            {
                logger.error("unknown ComplexType: {}", type.getXPath());
            }
        }
        
        schema.addType(copyType);
        return copyType;
    }


    
    /**
     * 根据xsd文件路径推导对应的yang文件
     * @throws QatOperException 
     */
    private File getYangFile(String schemaURL,SchemaId schemaID) throws QatOperException
    {
        if (schemaID == null)
        {
        	return null;
        }
    	
        // The first occurrence of "schema" anywhere in the path decides where the directory part
        // ends. "/m/schema/if_port.xsd" gives the yang directory "/m/yang" plus a separator.
        int position = schemaURL.indexOf("schema");
        if(position < 0)
        {
            return null;
        }
        File yangFile = null;
        try
        {
            String yangDirURL = schemaURL.substring(0, position)
                    + "yang" + File.separator;
            
            //判断文件是否正在下载中，如果正在下载中则抛出异常
            String lockFile = yangDirURL + File.separator + "lock";
            File lock = FileGenerator.generate(lockFile);
            if( lock.exists())
            {
            	//此文件正在下载中，停止解析
            	throw new QatOperException("555801616");
            }
            
            // The file name starts after "schema" plus one character, so the example above gives
            // "if_port.xsd".
            String xsdFileName = schemaURL.substring(position + "schema/".length());
            
            // "_method.xsd" or ".xsd" becomes ".yang", every underscore becomes a hyphen, and a
            // fixed prefix is added. "if_port.xsd" becomes the prefix plus "if-port.yang", and
            // "if_method.xsd" becomes the prefix plus "if.yang".
            String yangFileName = "huawei-" + xsdFileName
            		.replace("_method.xsd", ".yang")
            		.replace(".xsd", ".yang")
            		.replace("_", "-");
            
            // Only the File object is made here; whether the file exists is not checked.
            yangFile = FileGenerator.generate(yangDirURL + yangFileName);
            
        }
        catch(Exception e)
        {
        	// The error code is carried in the exception message, and this catch also sees the
        	// QatOperException thrown above. Matching the message it was made with (getMessage
        	// adds the error details) is what rethrows it to the caller, while every other failure
        	// is only logged and returns null.
        	if(e instanceof QatOperException && "555801616".equals(((QatOperException) e).getInitMessage()))
        	{
        		logger.error("yang file is on download. schemaURL= {}, {}",schemaURL,e);
        		throw new QatOperException("555801616");
        	}

        	logger.error("SchemaBuilderImpl.getYangFile failed."+
                    "schemaURL= {}, {}",schemaURL,e);
        }
        // Null comes back when schemaID is null, when the path has no "schema" segment, or when
        // any exception other than the lock case was caught.
        return yangFile;

    }

    /**
     * Parses a caller-supplied YANG file directly, without the device support check or the
     * lock-file check that parseSchema applies.
     */
    public Schema getYangSchema(File yangFile, SchemaId schemaID)
    {
        return new YangParser().parse2Schema(yangFile,schemaID);
    }

    /**
     * Same direct parse, also passing the feature name to the parser.
     */
    public Schema getYangSchema(File yangFile, SchemaId schemaID , String featureName)
    {
        return new YangParser().parse2Schema(yangFile, schemaID, featureName);
    }
    
    public boolean isYangFeature(String feature)
    {
        return YangParser.isYangFeature(feature);
    }

    /**
     * Injection point for the processor that parseAllKeyRefs and parseKeyRefs use to load keyref
     * documents.
     */
    public void setDom4jProcessor(Dom4jProcessor dom4jProcessor)
    {
        this.dom4jProcessor = dom4jProcessor;
    }

    /**
     * Injection point for the builder used by every XSD path and by preLoadXSModelByThread; the
     * methods that use it need it set before they are called.
     */
    public void setXmlSchemaBuilder(XMLSchemaBuilder xmlSchemaBuilder)
    {
        this.xmlSchemaBuilder = xmlSchemaBuilder;
    }
    
}
