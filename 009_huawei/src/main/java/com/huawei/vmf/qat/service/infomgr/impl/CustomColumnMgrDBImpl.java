/*
 * Keeps each user's column customization as XML in a database, reached through the inherited
 * custom column service, and caches it per user and name in customColumnCacheInfo. Two variants
 * share the schema and template fields: feature columns use customColumn.xsd, and tab columns use
 * tabCustomColumn.xsd. Every local read or write first rebuilds the schema and empty template for
 * its variant and then uses them, all under the instance lock. afterPropertiesSet prepares the
 * feature variant at startup. The user comes from SessionDataHolder, with "--" when the session
 * has no user.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.columnmgr.domain.CustomColumnInfo;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * 
 * <p>
 * persist the column info to the database
 * </p>
 */
public class CustomColumnMgrDBImpl extends AbstractCustomColumnMgr implements InitializingBean
{
    
    /**
     * XML of an empty parent MO, returned as the tree when nothing is stored; each init call
     * overwrites it for its variant.
     */
    private String initColumnCustomXML;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(CustomColumnMgrDBImpl.class);
    
    @Override
    public void afterPropertiesSet() throws Exception
    {
        
        // init custom column schema
        String schemaPath = GlobalConstants.QAT_ROOT_DIR + File.separator
            + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH + File.separator + "customColumn.xsd";
        // An exception here propagates out of afterPropertiesSet and so fails bean initialization,
        // unlike the later init calls, which only log.
        this.setCustomColumnSchema(this.getSchemaBuilder().parseSchema(schemaPath, null));
        MOType motype = getCustomColumnSchema().getMOType("/column/motype");
        MOType parent = motype.getParent();
        LightMO parentMO = getMoXMLBuilder().createMO(parent);
        initColumnCustomXML = getMoXMLBuilder().parseMOToXML(parentMO);
        
    }
    
    @Override
    protected synchronized LightMOTree getCustomColumnDataFromLocal(String featureName)
        throws QatOperException
    {
        try
        {
            // Init failures are only logged; the fields keep whatever the failed step had not yet
            // replaced, and the read goes ahead with them.
            initCustomFile();
        }
        catch (Exception e)
        {
            LOGGER.error("customColumnSchema build failed!", e);
        }
        
        // The DB read parses with the schema field just rebuilt, which is why init and read share
        // one synchronized method.
        return getCustomColumnDataFromDB(featureName);
    }
    
    @Override
    protected synchronized LightMOTree getCustomTabColumnDataFromLocal(String funcnodeName)
        throws QatOperException
    {
        try
        {
            // Switches the shared schema and template to the tab variant before reading.
            initTabCustomFile();
        }
        catch (Exception e)
        {
            LOGGER.error("customColumnSchema build failed!", e);
        }
        
        return getCustomColumnDataFromDB(funcnodeName);
    }
    
    @Override
    protected synchronized void updateCustomColumnDataToLocal(String featureName, LightMO customColumnData)
        throws QatOperException
    {
        try
        {
            initCustomFile();
        }
        catch (Exception e)
        {
            LOGGER.error("customColumnSchema build failed!", e);
        }
        
        updateCustomColumnDataToDB(featureName, customColumnData);
    }
    
    @Override
    protected synchronized void updateCustomTabColumnDataToLocal(String funcnodeName, LightMO customColumnData)
        throws QatOperException
    {
        try
        {
            initTabCustomFile();
        }
        catch (Exception e)
        {
            LOGGER.error("customColumnSchema build failed!", e);
        }
        
        updateCustomColumnDataToDB(funcnodeName, customColumnData);
    }
    
    private LightMOTree getCustomColumnDataFromDB(String featureName)
        throws QatOperException
    {
        // A null name skips the DB and returns a fresh tree built from the empty template.
        if (null == featureName)
        {
            return getMoXMLBuilder().buildMOXML(initColumnCustomXML,
                this.getCustomColumnSchema());
        }
    	
        String userID = getUserID();
        // With no stored row for this user and name, the template tree is returned instead.
        CustomColumnInfo result = getCustomColumnService().getCustomColumnDataFromDB(userID,
            featureName);
        if (null != result)
        {
            return getMoXMLBuilder().buildMOXML(result.getColumnCustomInfo(),
                this.getCustomColumnSchema());
        }
        return getMoXMLBuilder().buildMOXML(initColumnCustomXML,
            this.getCustomColumnSchema());
        
    }
    
    private void initCustomFile()
        throws Exception
    {
        // init custom column schema
        String schemaPath = GlobalConstants.QAT_ROOT_DIR + File.separator
            + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH + File.separator + "customColumn.xsd";
        this.setCustomColumnSchema(getSchemaBuilder().parseSchema(schemaPath,null));
        // The template is the parent of /column/motype, that is the empty /column root, with no
        // column entries yet.
        MOType motype = getCustomColumnSchema().getMOType("/column/motype");
        MOType parent = motype.getParent();
        LightMO parentMO = getMoXMLBuilder().createMO(parent);
        initColumnCustomXML = getMoXMLBuilder().parseMOToXML(parentMO);
    }
    
    private void initTabCustomFile() throws Exception
    {
        // init tab custom column schema
        String schemaPath = GlobalConstants.QAT_ROOT_DIR + File.separator
            + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH + File.separator + "tabCustomColumn.xsd";
        this.setCustomColumnSchema(getSchemaBuilder().parseSchema(schemaPath, null));
        // The tab variant builds its template from the parent of /column/tabInfos/tabInfo rather
        // than /column/motype.
        MOType motype = getCustomColumnSchema().getMOType("/column/tabInfos/tabInfo");
        MOType parent = motype.getParent();
        LightMO parentMO = getMoXMLBuilder().createMO(parent);
        initColumnCustomXML = getMoXMLBuilder().parseMOToXML(parentMO);
    }
    
    private void updateCustomColumnDataToDB(String featureName, LightMO customColumnData)
        throws QatOperException
    {
        // Serializes the whole MO and stores it under the current user and name through the
        // service.
        String xmlContent = getMoXMLBuilder().parseMOToXML(customColumnData);
        String userID = getUserID();
        CustomColumnInfo customColumnInfo = new CustomColumnInfo(userID, featureName,
            xmlContent);
        getCustomColumnService().updateCustomColumnDataToDB(customColumnInfo);
    }
    
    @Override
    public LightMOTree getCustomColumnData(String featureName)
        throws QatOperException
    {
        String userID = getUserID();
        // The cache key is userID_featureName, for example "u1_orders"; a hit returns the same
        // tree object with no DB access.
        LightMOTree customInfo = customColumnCacheInfo.get(genUserIdAndFeatureNmae(
            userID, featureName));
        if (null != customInfo)
        {
            return customInfo;
        }
        customInfo = this.getCustomColumnDataFromLocal(featureName);
        // Feature and tab lookups use the same key form, so a feature and a funcnode with the same
        // name share one cache entry.
        customColumnCacheInfo.put(genUserIdAndFeatureNmae(userID, featureName),
            customInfo);
        return customInfo;
    }
    
    @Override
    public LightMOTree getTabCustomColumnData(String funcnodeName)
        throws QatOperException
    {
        String userID = getUserID();
        LightMOTree customInfo = customColumnCacheInfo.get(genUserIdAndFeatureNmae(
            userID, funcnodeName));
        if (null != customInfo)
        {
            return customInfo;
        }
        customInfo = this.getCustomTabColumnDataFromLocal(funcnodeName);
        customColumnCacheInfo.put(genUserIdAndFeatureNmae(userID, funcnodeName),
            customInfo);
        return customInfo;
    }
    
    private String genUserIdAndFeatureNmae(String userID, String featureName)
    {
        return userID + "_" + featureName;
    }
    
    /**
     * Fails with IllegalArgumentException when no service is set; otherwise it returns the
     * service's count for the listed users.
     */
    public int delCustomColunmDataByUserID(ArrayList<String> userIdList)
    {
        Assert.notNull(getCustomColumnService(), "getCustomColumnService() is null");
        return getCustomColumnService().delCustomColunmDataByUserID(userIdList);
    }
    
    private String getUserID()
    {
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        if (null == userInfo)
        {
            LOGGER.error("Get userID failed! "
                + "the session does not have the user's information!");
            // Every call without a session user shares the ID "--", and so shares its stored rows
            // and cache entries.
            return "--";
        }
        return userInfo.getUserID();
    }
}
