/*
 * Reads attribute values of one network element through a TETransQuerySchema service. The
 * constructor looks up the element's communication arguments by NE id and configures the service
 * with them and the id; each query method then sends a schema path and XPath and flattens every
 * returned LightMO into an attribute-name to value map, using the attribute types of the service's
 * current MO type. queryDevBasicInfo wraps the system path query in a Result with an error code.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.trans.devicemgr.inf.TETransQuerySchema;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.util.DeviceMgrConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEQueryDevBasicInfoForNetconfBean {
    private static final Logger logger = LoggerFactory.getLogger(TEQueryDevBasicInfoForNetconfBean.class);
    private TETransQuerySchema querySchemaModule;
    private CommunicateArg communicateArg;
    private int neID;

    /**
     * When no communication arguments exist for the NE id, communicateArg stays null and null is
     * passed to the service.
     */
    public TEQueryDevBasicInfoForNetconfBean(String devIP, int neID) {

        TEV8CommunicateArg v8comm = TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(neID);
        if (null != v8comm) {
            communicateArg = v8comm.getVmfcommArg();
        }
        querySchemaModule = Activator.getService(TETransQuerySchema.class);

        querySchemaModule.setCommunicateArg(communicateArg);
        querySchemaModule.setNeid(neID);
        this.neID = neID;

    }

    public Result<Map<String, String>> queryDevBasicInfo() throws QatOperException {
        // The result starts as success and only gets an error code when nothing was read.
        Result<Map<String, String>> result = Result.SUCESS();
        Map<String, String> attrsMap = null;
        try {
            attrsMap = queryAttrisBySchemaXpath(DeviceMgrConstants.SYSTEMSCHEMAPATH, "/" + "system");
        } catch (QatOperException e) {
            throw e;
        } catch (Exception e) {
            throw new QatOperException(1090744359);
        }

        // A null map (no MOs returned) and an empty map both end here with the error code set and
        // no result object.
        if (MapUtils.isEmpty(attrsMap)) {
            logger.error(String.format("query schema failed:neip is:%1$s,neid is:%2$s", communicateArg.getIp(), neID));
            result.setErrcode(1090744359);
            return result;
        }
        result.setResultObj(attrsMap);

        return result;
    }

    public Map<String, String> queryAttrisBySchemaXpath(String schemaPath, String xPath)
            throws QatOperException, VMFException {
        List<LightMO> lightMos = querySchemaModule.sendCommand(neID, schemaPath, xPath);
        if (CollectionUtils.isEmpty(lightMos)) {
            return null;
        }
        // Only the first returned MO is used; any further ones are ignored.
        LightMO mo = lightMos.get(0);
        // The attribute types are read from the service after sendCommand returns, so they
        // describe the MO type current at that point.
        List<AttributeType> list = querySchemaModule.getMoType().getAllAttributeTypeList();
        return parseXpathAttrs(mo, list);
    }

    public List<Map<String, String>> queryAttrisBySchemaXpathMulti(String schemaPath, String xPath)
            throws QatOperException, VMFException {
        List<LightMO> lightMos = querySchemaModule.sendCommand(neID, schemaPath, xPath);
        if (CollectionUtils.isEmpty(lightMos)) {
            return null;
        }
        List<Map<String, String>> result = new ArrayList<Map<String, String>>(lightMos.size());
        for (LightMO mo : lightMos) {
            List<AttributeType> list = querySchemaModule.getMoType().getAllAttributeTypeList();
            result.add(parseXpathAttrs(mo, list));
        }
        return result;
    }

    public List<Map<String, String>> queryAttrisBySchemaXpathMultiPackages(String schemaPath, String xPath)
            throws QatOperException, VMFException {
        // Same as the method above, but fetches MOs through the service's query call instead of
        // sendCommand.
        List<LightMO> lightMos = querySchemaModule.query(neID, schemaPath, xPath);
        if (CollectionUtils.isEmpty(lightMos)) {
            return null;
        }
        List<Map<String, String>> result = new ArrayList<Map<String, String>>(lightMos.size());
        for (LightMO mo : lightMos) {
            List<AttributeType> list = querySchemaModule.getMoType().getAllAttributeTypeList();
            result.add(parseXpathAttrs(mo, list));
        }
        return result;
    }

    /**
     * Every attribute type becomes a key; if two types share a name, the later one's value
     * overwrites the earlier.
     */
    private Map<String, String> parseXpathAttrs(LightMO mo, List<AttributeType> list) {
        Map<String, String> attrsMap = new HashMap<String, String>();
        for (AttributeType attributeType : list) {
            String attributeValue = mo.getAttributeValue(attributeType);
            attrsMap.put(attributeType.getName(), attributeValue);
        }
        return attrsMap;
    }

    /**
     * Returns the arguments found in the constructor, or null if none were found.
     */
    public CommunicateArg getCommunicateArg() {
        return communicateArg;
    }

}
