/*
 * Decides whether a user must pass a second authorization before changing, creating or acting on
 * objects of a device, and confirms the credentials the user then supplies. The three check
 * methods share one pattern: they return NOTNEED at once for certain process names or when no
 * second-auth entries are configured, build the device path "NE=<devId>", and for each entry that
 * applies, fill an OperationCondition and ask checkOperationSecondaryAuth. That helper calls a
 * registered ISecondAuthOper extension if present, or else the platform adapter, and maps its int
 * code to a result type. Merged results keep the last non-NOTNEED answer, and PROHIBIT stops the
 * loop. The class holds no instance state; the token is read from the request context on each
 * call.
 */
package com.huawei.vmf.qat.service.support.secondauth.impl;

import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.netconf.tool.FrameCihperTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.extendpoint.security.ISecondAuthOper;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperCondition;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperDoubleAuth;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.secondauth.SecondAuthOperProcess;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 二次授权的操作类
 *
 */
public class SecondAuthOperProcessImpl implements SecondAuthOperProcess
{
    private static final Logger logger = LoggerFactory.getLogger(SecondAuthOperProcessImpl.class);
    
    /**
     * Integer codes returned by both the extension and the adapter; checkOperationSecondaryAuth
     * maps them, and any other non-negative code yields a null result.
     */
    private static final int SECONDAUTH_NOTNEED = 0;
    
    private static final int SECONDAUTH_NEED = 1;
    
    private static final int SECONDAUTH_PROHIBIT = 2;
    
    /**
     * 判断配置是否需要二次授权
     */
    @Override
    public SecondAuthCheckResultInfo isNeedSecondAuthForConfig(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm currentFrmInfo, DangerousOperInfo dangerousOperInfo,
        List<Map<String, List<NodeContent>>> featureConfigInfo)
    {
        // Starting from NOTNEED means early returns, and loops where every entry answers NOTNEED
        // or null, all report NOTNEED.
        SecondAuthCheckResultInfo resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
        // These process-name checks come before dangerousOperInfo is read, so in these processes a
        // null or missing configuration never matters.
        if ("weblct".equals(ProcessInfoHelper.APP_NAME))
        {
            return resultInfo;
        }
        
        if ("nemgr_webtrans".equals(ProcessInfoHelper.APP_NAME) || "nemgr_v8trans".equals(ProcessInfoHelper.APP_NAME))
        {
            return resultInfo;
        }
        
        // Only the second-auth list is checked here; the conditions list may still be null and is
        // passed on as is.
        if (dangerousOperInfo == null || CommonUtil.isEmpty(dangerousOperInfo.getSecondAuths()))
        {
            logger.info("Check user second auth , result is {}", resultInfo);
            return resultInfo;
        }
        
        List<DangerousOperDoubleAuth> secondAuthList = dangerousOperInfo.getSecondAuths();
        List<DangerousOperCondition> conditionList = dangerousOperInfo.getConditions();
        // One token and one device path serve every entry; for a devId of 12 each condition
        // carries the path list ["NE=12"].
        String token = JSONRPCContextHolder.getHeaderToken();
        List<String> fdn = new ArrayList<>();
        fdn.add("NE=" + deviceForm.getDevId());

        for (DangerousOperDoubleAuth secondAuth : secondAuthList)
        {
            // A fresh condition per entry keeps a batch number counted for one entry from leaking
            // into the next entry's request.
            List<OperationCondition> operationConditions = new ArrayList<>();
            OperationCondition operationCondition = new OperationCondition();
            // The helper may set the batch number on operationCondition as a side effect; without
            // batch limit it returns on the first matching row and leaves the number unset.
            if (hasSecondAuthConfigCurrentPage(secondAuth, conditionList, featureConfigInfo,operationCondition))
            {
                // OperationConditions.type是一个数组，现在只取一个值，具体哪一项值待定
                operationCondition.setType(secondAuth.getObjectType().getBytes(StandardCharsets.UTF_8));
                operationCondition.setFdn(fdn);
                operationConditions.add(operationCondition);
                // 传token
                SecondAuthCheckResultInfo tmpResultInfo = checkOperationSecondaryAuth(token, secondAuth.getOperationType(),
                    secondAuth.getOperationName(), operationConditions);

                // A null result comes from an unmapped non-negative code and leaves the merged
                // result as it was.
                if (null != tmpResultInfo)
                {
                    // Results from later entries replace earlier ones, except that a later NOTNEED
                    // never replaces an earlier result.
                    if (tmpResultInfo.getResultType() != SecondAuthCheckResultType.NOTNEED)
                    {
                        resultInfo = tmpResultInfo;
                    }
                    // Example: entries answering NEED, PROHIBIT, NEED give PROHIBIT, and the third
                    // entry is never sent.
                    if (tmpResultInfo.getResultType() == SecondAuthCheckResultType.PROHIBIT)
                    {
                        break;
                    }
                }
            }
        }

        logger.info("Check user second auth , result is {}", resultInfo);
        return resultInfo;
    }
    
    /**
     * 判断创建是否需要二次授权
     */
    @Override
    public SecondAuthCheckResultInfo isNeedSecondAuthForCreate(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm currentFrmInfo, DangerousOperInfo dangerousOperInfo)
    {
        // Unlike the config and action checks, every configured entry is sent, with no row or
        // condition filtering and no batch number; merging is the same as for config.
        SecondAuthCheckResultInfo resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
        if ("weblct".equals(ProcessInfoHelper.APP_NAME))
        {
            return resultInfo;
        }
        
        if ("nemgr_webtrans".equals(ProcessInfoHelper.APP_NAME) || "nemgr_v8trans".equals(ProcessInfoHelper.APP_NAME))
        {
            return resultInfo;
        }
        
        if (dangerousOperInfo == null || CommonUtil.isEmpty(dangerousOperInfo.getSecondAuths()))
        {
            logger.info("Check user second auth for create , result is {}", resultInfo);
            return resultInfo;
        }
        
        List<DangerousOperDoubleAuth> secondAuthList = dangerousOperInfo.getSecondAuths();

        String token = JSONRPCContextHolder.getHeaderToken();
        List<String> fdn = new ArrayList<>();
        fdn.add("NE=" + deviceForm.getDevId());

        for (DangerousOperDoubleAuth secondAuth : secondAuthList)
        {
            List<OperationCondition> operationConditions = new ArrayList<>();
            OperationCondition operationCondition = new OperationCondition();                         
            operationCondition.setType(secondAuth.getObjectType().getBytes(StandardCharsets.UTF_8));
            operationCondition.setFdn(fdn);
            operationConditions.add(operationCondition);
            
            SecondAuthCheckResultInfo tmpResultInfo = checkOperationSecondaryAuth(token, secondAuth.getOperationType(),
                secondAuth.getOperationName(), operationConditions);

            if (null != tmpResultInfo)
            {
                if (tmpResultInfo.getResultType() != SecondAuthCheckResultType.NOTNEED)
                {
                    resultInfo = tmpResultInfo;
                }
                if (tmpResultInfo.getResultType() == SecondAuthCheckResultType.PROHIBIT)
                {
                    break;
                }
            }                
        }

        logger.info("Check user second auth for create , result is {}", resultInfo);
        return resultInfo;
    }
    
    /**
     * Callers pass the entry's operation type as objectClassName and its operation name as
     * accessName. The condition list (type, device path, batch number) reaches only the adapter
     * path; the extension gets just token, type and name.
     */
    private SecondAuthCheckResultInfo checkOperationSecondaryAuth(String token, String objectClassName,
        String accessName, List<OperationCondition> list)
    {
        SecondAuthCheckResultInfo resultInfo = null;
        logger.info("start checkOperationSecondaryAuth");
        int secondAuthResult =  SECONDAUTH_NEED;
        // 获取扩展点提供的二次授权调用类，如果有则调用，没有则调用原adpter的接口
        ISecondAuthOper secondAuthExt = (ISecondAuthOper) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ISecondAuthOper.class);
        if(null!=secondAuthExt)
        {
            secondAuthResult = secondAuthExt.checkOperationSecondaryAuth(token, objectClassName, accessName);
        }
        else
        {
            // An empty token is passed to decrypt as null; when decrypt gives null, the adapter
            // receives the token string, otherwise the decrypted bytes.
            byte[] tokenByte = FrameCihperTool.decrypt(CommonUtil.isEmpty((token))?null:token.getBytes(StandardCharsets.UTF_8));
            if(null == tokenByte)
            {
                secondAuthResult = EncapImapUtil.checkOperationSecondaryAuth(token, objectClassName, accessName, list);
            }
            else
            {
                secondAuthResult = EncapImapUtil.checkOperationSecondaryAuth(tokenByte, objectClassName, accessName, list);
            }
            // Wipes the decrypted token bytes once the adapter has answered.
            StringUtil.clearBytes(tokenByte);
        }
        
        logger.info("end checkOperationSecondaryAuth,secondAuthResult is {}", secondAuthResult);

        // Mapping: 1 gives NEED, 0 NOTNEED, 2 PROHIBIT with a fixed error code, and a negative
        // code ERROR carrying that code, so -5 gives ERROR with errorCode -5. A code like 3 is
        // only logged and null is returned.
        if (SECONDAUTH_NEED == secondAuthResult)
        {
            resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NEED);
        }
        else if (SECONDAUTH_NOTNEED == secondAuthResult)
        {
            resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
        }
        else if (SECONDAUTH_PROHIBIT == secondAuthResult)
        {
            resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.PROHIBIT);
            resultInfo.setErrorCode(1107525835);
        }
        // 认证失败，错误码小于0
        else if (secondAuthResult < 0)
        {
            resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.ERROR);
            resultInfo.setErrorCode(secondAuthResult);
        }
        else
        {
        	logger.info("secondAuthResult >= 0 but not 1 or 2!");
        }

        return resultInfo;
    }
    
    /**
     * Each map in the list is one row of the page being configured. Example with batch limit:
     * three rows, two matching, sets number to 2 and returns true; no matching rows, or an empty
     * list, returns false.
     */
    private boolean hasSecondAuthConfigCurrentPage(DangerousOperDoubleAuth secondAuth,
        List<DangerousOperCondition> conditionList, List<Map<String, List<NodeContent>>> featureConfigInfoList, OperationCondition operationCondition)
    {
        int number = 0;
        for (Map<String, List<NodeContent>> featureConfigInfo : featureConfigInfoList)
        {

            boolean currentRowSecondAuth = hasSecondAuthConfigCurrentRow(secondAuth, conditionList, featureConfigInfo);
            if (currentRowSecondAuth && !secondAuth.getSupportBatchLimit())
            {
                return true;
            }
            
            if (currentRowSecondAuth && secondAuth.getSupportBatchLimit())
            {
                ++number;
            }
        }
        
        if (number > 0)
        {
            operationCondition.setNumber(number);
            return true;
        }
        
        return false;
    }
    
    /**
     * The caller passes dangerousOperInfo.getConditions() as both dangerousConditions and
     * conditionList: the first is tested for emptiness, the second is iterated. The entry's own
     * attribute conditions take priority over the dangerous-operation conditions.
     */
    private boolean hasSecondAuthAction(DangerousOperDoubleAuth secondAuth, List<LightMO> mos,
        OperationCondition operationCondition,List<DangerousOperCondition> dangerousConditions,List<DangerousOperCondition> conditionList)
    {
        boolean hasSecondAuthPage = false;
        int number = 0;
        if (!CommonUtil.isEmpty(mos))
        {  
            for(LightMO mo : mos)
            {
                boolean hasSecondAuthRow = false;
                Map<String, String> attrMaps = secondAuth.getAttrConditions();
                // With no filter at either level, every MO counts as a match.
                if (CommonUtil.isEmpty(attrMaps) && CommonUtil.isEmpty(dangerousConditions))
                {
                    hasSecondAuthRow = true;
                }
                // 二次授权配置了过滤条件按配置的条件过滤
                else if (!CommonUtil.isEmpty(attrMaps))
                {   
                    hasSecondAuthRow = isContain(mo, attrMaps);
                }
                // 没有配置二次授权过滤条件，用二次授权的过滤条件和危险操作的过滤条件取交集
                else if (!CommonUtil.isEmpty(dangerousConditions))
                {
                   // A dangerous condition with an empty attribute map matches every MO.
                   for (DangerousOperCondition condition : conditionList)
                   {
                       Map<String, String> conditions = condition.getAttrConditions();
                       if (CommonUtil.isEmpty(conditions) || isContain(mo, conditions))
                       {
                           hasSecondAuthRow = true;
                           break;
                       }
                   }
                }                 
                
                // Any match marks the page, but rows are counted only for entries with batch
                // limit.
                if (hasSecondAuthRow)
                {
                    hasSecondAuthPage = true;
                    if (secondAuth.getSupportBatchLimit())
                    {
                        ++number;
                    }
                }
            }
            
            // Example: four MOs, three matching, batch limit on, so number becomes 3; without
            // batch limit no number is set.
            if (number > 0)
            {
                operationCondition.setNumber(number);
            }
        }
        else
        {
            // An action with no target MOs always asks for the check, and no batch number is set.
            hasSecondAuthPage = true;
        }
        
        return hasSecondAuthPage;
    }
    
    /**
     * A row maps keys to lists of NodeContent; the row matches as soon as any NodeContent's
     * attributes pass needCheckAttributesSecondAuth, whatever the key.
     */
    private boolean hasSecondAuthConfigCurrentRow(DangerousOperDoubleAuth secondAuth,
        List<DangerousOperCondition> conditionList, Map<String, List<NodeContent>> featureConfigInfo)
    {
        Iterator<Map.Entry<String, List<NodeContent>>> it = featureConfigInfo.entrySet().iterator();
        Map.Entry<String, List<NodeContent>> entry;
        List<Attribute> attributes;
        List<NodeContent> nodeContents;
        NodeContent nodeContent;
        
        while (it.hasNext())
        {
            entry = it.next();
            nodeContents = entry.getValue();
            for (Iterator<NodeContent> iterator = nodeContents.iterator(); iterator.hasNext();)
            {
                nodeContent = iterator.next();
                attributes = nodeContent.getAttributes();
                if (needCheckAttributesSecondAuth(attributes, secondAuth, conditionList))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public SecondAuthCheckResultInfo isNeedSecondAuthForAction(DeviceForm deviceForm, FeatureForm featureForm,
        DangerousOperInfo dangerousOperInfo,  ActionInfo actionInfo, List<LightMO> mos)
    {
        // A null start, unlike the other checks, lets the first non-null answer be kept even when
        // it is NOTNEED; later NOTNEED answers still never replace it.
        SecondAuthCheckResultInfo resultInfo = null;
        if ("weblct".equals(ProcessInfoHelper.APP_NAME))
        {
            return new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
        }
        
        if ("nemgr_webtrans".equals(ProcessInfoHelper.APP_NAME) || "nemgr_v8trans".equals(ProcessInfoHelper.APP_NAME))
        {
            return new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
        }
        
        if (dangerousOperInfo == null || CommonUtil.isEmpty(dangerousOperInfo.getSecondAuths()))
        {
            resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
            logger.info("Check user second auth , result is {}", resultInfo);
            return resultInfo;
        }
        
        List<DangerousOperCondition> dangerousConditions = dangerousOperInfo.getConditions();
        
        String token = JSONRPCContextHolder.getHeaderToken();
        List<DangerousOperDoubleAuth> secondAuthList = dangerousOperInfo.getSecondAuths();
        List<DangerousOperCondition> conditionList = dangerousOperInfo.getConditions();


        List<String> fdn = new ArrayList<>();
        fdn.add("NE=" + deviceForm.getDevId());
        for (DangerousOperDoubleAuth secondAuth : secondAuthList)
        {
            List<OperationCondition> operationConditions = new ArrayList<>();
            OperationCondition operationCondition = new OperationCondition();
            // hasSecondAuthAction may set the batch number on operationCondition before it is
            // sent.
            if (hasSecondAuthAction(secondAuth, mos,operationCondition, dangerousConditions, conditionList))
            {
                // OperationConditions.type是一个数组，现在只取一个值，具体哪一项值待定
                operationCondition.setType(secondAuth.getObjectType().getBytes(StandardCharsets.UTF_8));
                operationCondition.setFdn(fdn);
                operationConditions.add(operationCondition);
                // 需要传token
                SecondAuthCheckResultInfo tmpResultInfo = checkOperationSecondaryAuth(token,
                    secondAuth.getOperationType(), secondAuth.getOperationName(), operationConditions);
                if (null != tmpResultInfo)
                {
                    if (null == resultInfo || tmpResultInfo.getResultType() != SecondAuthCheckResultType.NOTNEED)
                    {
                        resultInfo = tmpResultInfo;
                    }
                    if (tmpResultInfo.getResultType() == SecondAuthCheckResultType.PROHIBIT)
                    {
                        break;
                    }
                }
            }
        }

        // Reached when no entry matched or every answer was null.
        if (null == resultInfo)
        {
            resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
        }
        logger.info("Check user second auth , result is {}", resultInfo);
        return resultInfo;
    }
    
    /**
     * Matches when any MO attribute either has no non-empty condition value or equals its
     * condition value. With conditions {a=1}: MO {a=1} matches, {a=2} does not, {a=2,b=x} does
     * because b has no condition. An MO with no attributes never matches.
     */
    private boolean isContain(LightMO mo, Map<String, String> attrMaps)
    {
        Iterator<Map.Entry<String, String>> it2 = mo.getAttributes().entrySet().iterator();
        while (it2.hasNext())
        {
            Map.Entry<String, String> entry = it2.next();
            String conditionValue = attrMaps.get(entry.getKey());
            String attrValue = entry.getValue();
            if (CommonUtil.isEmpty(conditionValue))
            {
                return true;
            }
            if (!CommonUtil.isEmpty(conditionValue)  && conditionValue.equals(attrValue))
            {
                return true;
            }
        }

        return false;
    }
    
    /**
     * The result is the adapter's raw code, not a mapped result type. Without user info, the user
     * name is empty and the password bytes come from an empty string.
     */
    @Override
    public int checkAccess(String token, SecondAuthUserInfo secondAuthUserInfo)
    {
        String userName = null != secondAuthUserInfo ? secondAuthUserInfo.getUserName() : "";
        byte[] password;
        if (null != secondAuthUserInfo)
        {
            // The stored password is decrypted before it goes to the adapter.
            password = FrameCihperTool.decrypt((secondAuthUserInfo.getPassword().getBytes(StandardCharsets.UTF_8)));
        }
        else
        {
            password = FrameCihperTool.pStringToByteArray("");
        }

        logger.info("start confirmOperationSecondaryAuth");
        int result;
        // Same token handling as in checkOperationSecondaryAuth: a null decrypt result sends the
        // token string, otherwise its bytes.
        byte[] tokenByte = FrameCihperTool.decrypt(CommonUtil.isEmpty(token)?null:token.getBytes(StandardCharsets.UTF_8));
        if(null == tokenByte)
        {
            result = EncapImapUtil.confirmOperationSecondaryAuth(token, userName, password);
        }
        else
        {
            result = EncapImapUtil.confirmOperationSecondaryAuth(tokenByte, userName, password);
        }
        
        // Both the password and token buffers are wiped after the adapter call, whichever overload
        // was used.
        StringUtil.clearBytes(password);
        StringUtil.clearBytes(tokenByte);
        
        // Only the user name and result code are logged, never the password.
        logger.info("check user second auth operation, userName is {},result is {}", userName, result);
        return result;
    }
    
    /**
     * Same priority as for actions: no filters at all match every row; the entry's own conditions,
     * when present, decide alone through the stricter isSecondAuthContain; otherwise any dangerous
     * condition matches when its map is empty or isContain accepts the attributes.
     */
    private boolean needCheckAttributesSecondAuth(List<Attribute> attributes,
        DangerousOperDoubleAuth secondAuth, List<DangerousOperCondition> conditionList)
    {
        Map<String, String> secondAuthConditions = secondAuth.getAttrConditions();
        if (CommonUtil.isEmpty(secondAuthConditions) && CommonUtil.isEmpty(conditionList))
        {
            return true;
        }
        if (!CommonUtil.isEmpty(secondAuthConditions))
        {
            return isSecondAuthContain(attributes, secondAuthConditions);
        }
        // 获取operCondition的过滤条件
        else
        {
            if (!CommonUtil.isEmpty(conditionList))
            {
                for (DangerousOperCondition condition : conditionList)
                {
                    Map<String, String> conditions = condition.getAttrConditions();
                    if (CommonUtil.isEmpty(conditions) || isContain(attributes, conditions))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Conditions are keyed by attribute row id. A missing or empty condition value, or the literal
     * string "null", counts as a match, as does an equal value; an empty attribute list never
     * matches.
     */
    private boolean isContain(List<Attribute> attributes, Map<String, String> conditions)
    {
        for (Attribute attribute : attributes)
        {
            String conditionValue = conditions.get(attribute.getRowId());
            // 存在"null" 字符串
            String attrValue = attribute.getValue();
            if (CommonUtil.isEmpty(conditionValue) || "null".equals(conditionValue))
            {
                return true;
            }
            if (!CommonUtil.isEmpty(conditionValue) && conditionValue.equals(attrValue))
            {
                return true;
            }
        }

        return false;
    }
    
    /**
     *  条件中不包含这个配置项的时候自动匹配
      * 其他条件根据配置项相等
      * 都不满足则不需要二次验证
     * @param attributes
     * @param conditions
     * @return
     */
    private boolean isSecondAuthContain(List<Attribute> attributes, Map<String, String> conditions)
    {
        // Unlike isContain, an attribute whose row id has no key in the map is skipped rather than
        // matched. With conditions {speed=10}: [speed=10] matches, [speed=20] and [mode=x] do not,
        // and [speed=""] is decided by the value, not the key. A key mapped to an empty value
        // matches any attribute with that row id.
        for (Attribute attribute : attributes)
        {
            String conditionValue = conditions.get(attribute.getRowId());
            String attrValue = attribute.getValue();
            if(CommonUtil.isEmpty(conditions))
            {           
                return true;
            }
            if (null == conditionValue)
            {
                continue;
            }
            if (CommonUtil.isEmpty(conditionValue))
            {
                return true;
            }
            if (conditionValue.equals(attrValue))
            {
                return true;
            }
        }
        return false;
    }
    
}
