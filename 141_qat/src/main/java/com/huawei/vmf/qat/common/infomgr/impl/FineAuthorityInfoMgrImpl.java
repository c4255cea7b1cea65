/*
 * Resolves the permission command code for an operation on a feature xpath from
 * "_fineauthority.xml" files kept in both an app directory and a CBB directory. Each lookup parses
 * both files afresh and merges them with app entries first. A lookup tries an exact xpath match
 * for the operation type and then falls back to prefix rules that depend on the type. Parsing also
 * registers each valid code with CmdTypeMap. checkRight passes a code on to the platform
 * permission check. fileProcessor must be injected before files can be read.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.cmdcode.CmdTypeMap;
import com.huawei.vmf.qat.common.domain.XMLNode;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityInfo;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FineAuthorityInfoMgrImpl implements FineAuthorityInfoMgr {

    /**
     * Also acts as a guard in parseCustomFile: a path without this ending is treated as having no
     * rules.
     */
    private static final String FILE_FINEAUTHORITY_SUFFIX = "_fineauthority.xml";

    private static final String FINEAUTHORITY = "fineauthority";

    private static final String XPATH_FINEAUTHORITY = "fineAuthority";

    private static final String XPATH_FINEAUTHORITY_XPATH = "xpath";

    private static final String XPATH_FINEAUTHORITY_OPERATIONTYPE = "operationType";

    private static final String XPATH_FINEAUTHORITY_CMDCODE = "cmdCode";

    private static final Logger LOGGER = LoggerFactory.getLogger(FineAuthorityInfoMgrImpl.class);

    /**
     * Reads the rule files in parseCustomFile and must be set through setFileProcessor first.
     */
    private FileProcessor fileProcessor;

    @Override
    public long getCmdCode(String featureName, String xpath, FineAuthorityOperationType operationType, long defaultCmdCode) {
        long cmdCode = defaultCmdCode;
        // Both files are read and parsed on every call; nothing is cached here.
        List<FineAuthorityInfo> fineAuthorityInfos = getFineAuthorityInfos(featureName);
        if (CommonUtil.isEmpty(fineAuthorityInfos)) {
            return cmdCode;
        }
        String rootXpath = "/" + featureName;
        FineAuthorityOperationType type;
        // The first pass wants an exact xpath match for the same operation type, so an exact rule
        // beats any prefix rule, wherever it sits in the list.
        for (FineAuthorityInfo fineAuthorityInfo : fineAuthorityInfos) {
            type = fineAuthorityInfo.getOperationType();
            if (type != operationType) {
                continue;
            }
            String tempXpath = fineAuthorityInfo.getXpath();
            if (xpath.equals(tempXpath)) {
                return fineAuthorityInfo.getCmdCode();
            }
        }
        
        // With no exact match, the per-type prefix rules decide, keeping defaultCmdCode if none
        // applies.
        return getCmdCode(xpath, operationType, cmdCode, fineAuthorityInfos, rootXpath);
    }

    @Override
    public int checkRight(String token, int deviceID, String neType, long nCmdCode) {
        // The token argument is not passed on; the token comes from the JSON-RPC request header,
        // and the cast to int keeps only the low 32 bits of the code.
        return PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), neType, deviceID,
                (int) nCmdCode, true);
    }

    /**
     * <p>
     * 获取权限码，根据不同操作类型matchType不同
     * </p>
     * 
     * @param xpath 真实模块后有效实type的xpath
     * @param operationType  操作类型
     * @param defaultCmdCode 默认权限码
     * @param fineAuthorityInfos _fineauthority.xml解释后所有自定义后结构
     * @param rootXpath 根type如"/lte"
     * @return 返回的权限码
     */
    private long getCmdCode(String xpath, FineAuthorityOperationType operationType, long defaultCmdCode,
            List<FineAuthorityInfo> fineAuthorityInfos, String rootXpath) {
        
        long cmdCode = defaultCmdCode;
        
        boolean isFind = false;  
                
        for (FineAuthorityInfo fineAuthorityInfo : fineAuthorityInfos) {
            FineAuthorityOperationType type = fineAuthorityInfo.getOperationType();
            
            if (type != operationType) {
                continue;
            }
            
            String tempXpath = fineAuthorityInfo.getXpath();
            // Object operations use segment-aware matching through isCustom, while ACTION and
            // METHOD use a raw string prefix.
            switch (type) {
                case CREATE:
                case MODIFY:
                case DELETE:
                case SAVEAS:
                    if (isCustom(rootXpath, xpath, tempXpath)) {
                        isFind = true;
                    }
                    break;
                case ACTION:
                case METHOD:
                    // As a raw prefix test, a rule "/lte/a" also matches "/lte/ab".
                    if (xpath.startsWith(tempXpath)) {
                        isFind = true;
                    }
                    break;
                default:
                    break;
            }

            // The first matching rule in list order wins, and merging puts app rules before CBB
            // rules.
            if (isFind) {
                cmdCode = fineAuthorityInfo.getCmdCode();
                break;
            }
        }

        return cmdCode;
    }
    
    @Override
    public List<FineAuthorityInfo> getFineAuthorityInfos(String featureName) {
        // app解释产品的fineAuthority
        List<FineAuthorityInfo> appFineAuthorityInfos = parseCustomFile(getAppcustomFilePath(featureName));

        // CBB解释产品的fineAuthority
        List<FineAuthorityInfo> cbbFineAuthorityInfos = parseCustomFile(getCBBcustomFilePath(featureName));

        // If either list is empty the other is returned unchanged.
        return mergeFineAuthorityInfos(appFineAuthorityInfos, cbbFineAuthorityInfos);
    }
    
    /**
     * For root "/lte": real "/lte/a/b" with rule "/lte/a" gives true; real "/lte" matches only a
     * rule equal to "/lte"; and a rule "/lte" covers nothing below the root.
     */
    boolean isCustom(String rootXpath, String realXpath, String customFileXpath) {
        boolean isRootXpath = realXpath.equals(rootXpath);
        // An exact match is tested first, so a root xpath still matches a rule that names the
        // root.
        if (customFileXpath.equals(realXpath)) {
            return true;
        }

        if (isRootXpath) {
            return false;
        }

        if (customFileXpath.equals(rootXpath)) {
            return false;
        }

        // This is a path segment prefix test, so "/lte/ab" does not match a rule for "/lte/a".
        if (realXpath.startsWith(customFileXpath + "/")) {
            return true;
        }
        return false;
    }

    /**
     * app路径
     * 
     * @param featureName feature名称
     * @return 文件路径
     */
    private String getAppcustomFilePath(String featureName) {
        // For example, feature "lte" gives DIR_APP_DEFAULT/fineauthority/lte_fineauthority.xml.
        StringBuilder fileDirPath = new StringBuilder();
        fileDirPath.append(GlobalConstants.DIR_APP_DEFAULT);
        fileDirPath.append(File.separator);
        fileDirPath.append(FINEAUTHORITY);
        fileDirPath.append(File.separator);
        fileDirPath.append(featureName);
        fileDirPath.append(FILE_FINEAUTHORITY_SUFFIX);
        return fileDirPath.toString();
    }

    /**
     * CBB路径
     * 
     * @param featureName feature名称
     * @return 文件路径
     */
    private String getCBBcustomFilePath(String featureName) {

        StringBuilder fileDirPath = new StringBuilder();
        fileDirPath.append(GlobalConstants.DIR_CBB_DEFAULT);
        fileDirPath.append(File.separator);
        fileDirPath.append(FINEAUTHORITY);
        fileDirPath.append(File.separator);
        fileDirPath.append(featureName);
        fileDirPath.append(FILE_FINEAUTHORITY_SUFFIX);
        return fileDirPath.toString();
    }

    /**
     * 
     * <p>
     * app和cbb自定义做合并
     * </p>
     * 
     * @param appInfos app目录的定制信息
     * @param cbbInfos cbb目录的定制信息
     * @return 合并后的权限定制信息
     */
    private List<FineAuthorityInfo> mergeFineAuthorityInfos(List<FineAuthorityInfo> appInfos, List<FineAuthorityInfo> cbbInfos) {
        if (CommonUtil.isEmpty(appInfos)) {
            return cbbInfos;
        }

        if (CommonUtil.isEmpty(cbbInfos)) {
            return appInfos;
        }

        List<FineAuthorityInfo> fineAuthorityInfos = new ArrayList<FineAuthorityInfo>(cbbInfos.size());
        // App rules go first so they take priority in the first-match searches.
        fineAuthorityInfos.addAll(appInfos);
        for (FineAuthorityInfo cbbInfo : cbbInfos) {
            // Duplicates are judged by FineAuthorityInfo.equals; only CBB rules not already
            // present are appended.
            if (fineAuthorityInfos.contains(cbbInfo)) {
                continue;
            }
            fineAuthorityInfos.add(cbbInfo);
        }
        return fineAuthorityInfos;
    }

    /**
     * 
     * <p>
     * 解释fineauthority.xml文件
     * </p>
     * 
     * @param filePath  完整文件路径
     * @return 返回文件中xpath和cmdCode的列表
     */
    private List<FineAuthorityInfo> parseCustomFile(String filePath) {

        // A missing file or an unexpected name gives an empty list, not an error.
        if (!CommonUtil.exists(filePath) || !filePath.endsWith(FILE_FINEAUTHORITY_SUFFIX)) {
            return new ArrayList<FineAuthorityInfo>();
        }
        
        List<FineAuthorityInfo> fineAuthorityInfos = new ArrayList<FineAuthorityInfo>();
        String content = "";
        try {
            content = fileProcessor.readFile(FileGenerator.generate(filePath));
        } catch (IOException e) {
            LOGGER.error(
                    "parse fineauthority file error. file path is " + CommonUtil.getRelativePath(filePath),
                    e);
            return fineAuthorityInfos;
        }

        XMLNode rootNode = XMLTools.parseXMLContent(content);
        if (null == rootNode) {
            LOGGER.error("parse fineauthority file error. file path is " + CommonUtil.getRelativePath(filePath));
            return fineAuthorityInfos;
        }

        List<XMLNode> nodes = rootNode.getNodes();
        for (XMLNode node : nodes) {
            // Only direct children of the root named fineAuthority count, and each needs child
            // elements that carry its fields.
            if (null != node && XPATH_FINEAUTHORITY.equals(node.getName())) {
                List<XMLNode> attrNodes = node.getNodes();
                if (CommonUtil.isEmpty(attrNodes)) {
                    continue;
                }
                Map<String, String> attrValueMap = new HashMap<String, String>();
                for (XMLNode attrNode : attrNodes) {
                    // Fields are keyed by child element name, so a repeated name keeps its last
                    // value.
                    attrValueMap.put(attrNode.getName(), attrNode.getTextValue());
                }
                String xpath = attrValueMap.get(XPATH_FINEAUTHORITY_XPATH);
                String operation = attrValueMap.get(XPATH_FINEAUTHORITY_OPERATIONTYPE);
                String cmdCodeString = attrValueMap.get(XPATH_FINEAUTHORITY_CMDCODE);
                // An entry missing any of xpath, operationType or cmdCode is logged and skipped.
                if (CommonUtil.isEmpty(xpath) || CommonUtil.isEmpty(operation) || CommonUtil.isEmpty(cmdCodeString)) {
                    LOGGER.error("FineAuthority params is error.filePath is " + CommonUtil.getRelativePath(filePath)
                            + ",xpath=" + xpath + ",operationType=" + StringUtil.filterLog(operation) + ",cmdCode=" + StringUtil.filterLog(cmdCodeString));
                    continue;
                }
                try {
                    // Upper-casing with Locale.ENGLISH lets "create" map to CREATE whatever the
                    // default locale is.
                    FineAuthorityOperationType operationType = FineAuthorityOperationType.valueOf(operation.toUpperCase(Locale.ENGLISH));
                    long cmdCode = Long.parseLong(cmdCodeString);
                    // Each valid code is registered with CmdTypeMap as a side effect of parsing,
                    // again on every parse.
                    CmdTypeMap.addNECmdCode(cmdCode);
                    FineAuthorityInfo fineAuthorityInfo = new FineAuthorityInfo(xpath, cmdCode, operationType);
                    fineAuthorityInfos.add(fineAuthorityInfo);
                } catch (Exception e) {
                    LOGGER.error("operationType or cmdCode is error,operationType=" + operation + ",cmdCode="
                            + cmdCodeString);
                }
            }
        }

        return fineAuthorityInfos;
    }

    public void setFileProcessor(FileProcessor fileProcessor) {
        this.fileProcessor = fileProcessor;
    }


}
