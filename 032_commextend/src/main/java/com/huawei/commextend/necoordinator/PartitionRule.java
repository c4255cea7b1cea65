/*
 * Queries the MC process for partition rules and checks a caller's records against them. checkRule
 * calls getRuleFromDB on every call to get a fresh rule list. It turns each record into one
 * integer key: a dotted IP packed into 32 bits, or the device ID. A record is marked as existing
 * when some rule with the same process type, process handle and rule type has a range that holds
 * that key. The verdict is stored in each record, and the return value is always SUCCESS.
 */
package com.huawei.commextend.necoordinator;

import com.huawei.commextend.impl.necoordinator.NEPartitionRule;
import com.huawei.commextend.impl.necoordinator.SPHelper;
import com.huawei.commextend.necoordinator.asn.QAsnPartitionRule;
import com.huawei.commextend.necoordinator.asn.QAsnQueryPartitionRuleReq;
import com.huawei.commextend.necoordinator.asn.QAsnQueryPartitionRuleRsp;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 主要介绍一系列的Partition Rule API接口
 */
public final class PartitionRule {

    /**
     * API应答成功
     */
    private static final int SUCCESS = 0;

    /**
     * 分区规则的类型:按IP
     */
    private static final int PARTITION_RULE_TYPE_IP = 0; 
    /**
     * 分区规则的类型:按设备ID
     */
    private static final int PARTITION_RULE_TYPE_ID = 1; 
    /**
     * 当前记录所对应的字段值存在
     */
    private static final int PARTITION_VALUE_EXIST = 0;
    
    /**
     * 当前记录所对应的字段值不存在
     */
    private static final int PARTITION_VALUE_NOT_EXIST = 1;
    
    /**
     * MC的进程ID
     */
    private static final char FRAME_PROCID_MC = 3001;
    
    /**
     * 查询网元分区规则命令码
     */
    private static final int CMDCODE_QUERY_NEPARTITION_RULE = 4193225;
    
    /**
     * LOG句柄
     */
    private static Logger log = LoggerFactory.getLogger(SPHelper.class);
    
    private PartitionRule() {
    	
    }
    
    /**
     * 获取网元的分区规则
     */
    private static List<NEPartitionRule> getRuleFromDB() {
    	// The result list is created first, so every failure path returns an empty list rather
    	// than null. These paths are no proxy service, a return code other than SUCCESS, and a
    	// null rule list. With an empty list, checkRule marks every record as not existing.
    	log.info("METHOD getRuleFromDB start rsp");
        List<NEPartitionRule> lstRule = new ArrayList<NEPartitionRule>();
        QAsnQueryPartitionRuleReq req = new QAsnQueryPartitionRuleReq();
        QAsnQueryPartitionRuleRsp rsp = new QAsnQueryPartitionRuleRsp();
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(CMDCODE_QUERY_NEPARTITION_RULE);
        
        // The query built from the command code is addressed to process ID FRAME_PROCID_MC, and
        // the handle and module are set to 0 on the header.
        msgHead.receiverProcID = FRAME_PROCID_MC;//指定MC的进程ID
        msgHead.receiverProcHandle = 0;
        msgHead.receiverModule = 0;
        
        IProxyService proxyService = MsgProxy.getProxyService(Configuration.getInstance().getDefaultProcessInfo());
        
        if (null != proxyService) {
            // The response object is read only when the return code equals SUCCESS.
            int returnCode = proxyService.sendMessage(msgHead, req, rsp);
            log.info("returnCode is {} ", returnCode);
            if (returnCode == SUCCESS) {
                 
            	if(null != rsp.oRuleList)
                {
	            	for(QAsnPartitionRule asnPartitionRuleList : rsp.oRuleList)
	            	{
	            		NEPartitionRule rule = new NEPartitionRule();
	            		
	            		// BigInteger.intValue keeps only the low 32 bits, so each field is
	            		// narrowed to int before it is stored in the rule.
	            		rule.setProcType(asnPartitionRuleList.procID.intValue());
	            		rule.setProcHandle(asnPartitionRuleList.procHandle.intValue());
	            		rule.setRule(asnPartitionRuleList.iRuleType.intValue());
	            		rule.setBeginValue(asnPartitionRuleList.iBeginValue.intValue());
	            		rule.setEndValue(asnPartitionRuleList.iEndValue.intValue());
	            		log.info("return rule {} {}", rule.getProcHandle(), rule.getProcType());
	            		
	            		lstRule.add(rule);
	            	}
                }
            }
        }
        log.info("return lstRule {}", lstRule.toString());
        return lstRule;
    }
    
    /**
     * 检查Partition Record Stat是否在分区规则内
     * @param lstRuleStat 存放分区规则的类型,待校验的值,以及校验结果
     * @return 0表示校验成功
     */
    public static int checkRule(List<PartitionRecordStat> lstRuleStat) {
        // Rules are queried again on every call. If the list is empty, every record ends up
        // PARTITION_VALUE_NOT_EXIST.
        List <NEPartitionRule>lstRule = getRuleFromDB();

        for (PartitionRecordStat recordStat : lstRuleStat) { 
            int value = 0;
            
            if (PARTITION_RULE_TYPE_IP == recordStat.getRuleType()) {
                value = convertIPToDecimal(recordStat.getStrIP());
            } 
            else if (PARTITION_RULE_TYPE_ID == recordStat.getRuleType()) {
                value = recordStat.getDevID();
            }
            else {
            	// For an unknown rule type, value stays 0. Such a record can match only a rule
            	// with that same rule type whose range holds 0.
            	log.error("[PartitionRule::checkRule] The rule type is error.");
            }
                  
            int isFlag = 0;
            for (NEPartitionRule rule : lstRule) {
                int beginValue = rule.getBeginValue();
                int endValue = rule.getEndValue();
                // Bounds are inclusive: a rule with begin 10 and end 20 matches the keys 10 and
                // 20. The first matching rule sets EXIST and ends the scan, so overlapping rules
                // give the same result.
                if ((rule.getProcType() == recordStat.getProcType())
                        && (rule.getProcHandle() == recordStat.getProcHandle())
                        && (rule.getRule() == recordStat.getRuleType())
                        && (value >= beginValue && value <= endValue)) {
                    
                	recordStat.setValueStat(PARTITION_VALUE_EXIST);
                    isFlag = 1;
                    break;
                }
            }
          // 分区规则不存在的,Record Stat对应的字段值设置为不存在
            if (0 == isFlag) {
                recordStat.setValueStat(PARTITION_VALUE_NOT_EXIST);
            }
        }     
        // The per-record results are read back from each record's value stat, not from this return
        // value.
        return SUCCESS;
    }

    
    /**
     * 将IP地址转换成十进制整数
     * @param addr IP地址
     * @return 整型
     */
    private static int convertIPToDecimal(String addr) {    
        // Only the first four dot-separated tokens are read, and any extra tokens are ignored.
        // Fewer than four tokens throw NoSuchElementException, and a non-numeric token throws
        // NumberFormatException.
        StringTokenizer st = new StringTokenizer(addr, ".");    
        int n1 = Integer.parseInt(st.nextToken());
        int n2 = Integer.parseInt(st.nextToken());
        int n3 = Integer.parseInt(st.nextToken());
        int n4 = Integer.parseInt(st.nextToken());
        
        int ret = (n1 << 24) | (n2 << 16) | (n3 << 8) | n4;
        ret = (ret & 0xffffffff);
        
        return ret;
    }
    
}
