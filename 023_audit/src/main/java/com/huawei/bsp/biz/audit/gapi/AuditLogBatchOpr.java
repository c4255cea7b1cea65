/*
 * Splits long audit detail text into several records, so that each record stays under a
 * 1024-character detail limit that also leaves room for the trace id prefix. One entry point takes
 * a leading text plus an ordered map from message keys to value lists, and renders each key
 * through MessageUtil with its whole list as the only argument. The other entry point takes plain
 * detail lines. Both measure the full text first and write a single record when it fits. Otherwise
 * they build chunks, give each an "N-i:" header and send one clone of the given AuditLog per chunk
 * through AuditLoggerSupport; only the first chunk gets the trace id.
 */
package com.huawei.bsp.biz.audit.gapi;

import com.huawei.bsp.biz.audit.model.AuditLog;
import com.huawei.bsp.biz.audit.util.TraceIdUtil;
import com.huawei.cloudsop.sys.util.i18n.MessageUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title:记录批量的审计日志处理类<br>
 * Description:记录批量的审计日志处理类<br>
 * 
 *
 */
public class AuditLogBatchOpr {
    private static final Logger LOGGER = LoggerFactory.getLogger(AuditLogBatchOpr.class);
    
    private static final String SUB_LINE = "-";
    
    /**
     * Together with SUB_LINE, this builds the chunk header; chunk 2 of 3 reads "3-2:" followed by
     * a newline.
     */
    private static final String COLON_NEWLINE = ":\n";
    
    private static final String NEW_LINE = "\n";

    /*** 详细信息的最大长度 */
    private static final int MAX_DETAILS_LENGTH = 1024;
    

    /*** 分多条记录时为每条详细信息预留的长度 */ 
    private static final int MUTIL_DETAILS_PERSIST_LENGTH = 10;    

    /**
     * eg:11-1:
     */    
    private static final int PARAM_FLAG_LEN = 3;
    
    /**
     * 记录操作日志
     * 带trace id功能，超长时分多条记录
     * @param detailBefore 放在最前面的描述信息
     * @param detailsMap 资源信息
     * @param auditLog 记录数据
     */
    public static void addAuditLog(String detailBefore, LinkedHashMap<String, List<String>> detailsMap, AuditLog auditLog) {
    	// A null record is ignored and nothing is logged.
    	if(null == auditLog){
    		return;
    	}
    	// With no resource entries, a non-empty leading text becomes one record with the trace id.
    	// Otherwise the record is sent with whatever detail it already carries.
    	if((null == detailsMap)||(detailsMap.isEmpty())){
    		//detailBefore不为空
    		if((null != detailBefore)&&(!detailBefore.isEmpty())){
    			String[] strDetails = new String[1];
    			strDetails[0] =  detailBefore;
    			addSubLogs(strDetails, auditLog);
    			return;
    		}
    		
    		AuditLoggerSupport.addAuditLog(auditLog);
    		return;
    	}
    	
        //获取traceId信息长度
        int traceIdMessageSize= TraceIdUtil.getTraceIdPrefixSize();
        //详细信息总长度超过最大长度时，需要分多条记录
        boolean needSubLog = isNeedSubLog(detailBefore,detailsMap,traceIdMessageSize);
        // Both branches end in addSubLogs; a split that yields only one chunk is written like a
        // single record, without a header.
        if (needSubLog) {
            //需要传入详细信息数组
            String[] subLogsDetail = getSubLogDetails(detailBefore,detailsMap,traceIdMessageSize);
            addSubLogs(subLogsDetail, auditLog);
        } else {
            //将LinkedHashMap<String, List<String>>详细信息合并成一条
            String[] auditInfoDetails = combineLog(detailBefore,detailsMap);
            //当不满足上面的条件时，存入记录的是完整的详细信息
            addSubLogs(auditInfoDetails, auditLog);
        }    	
    }
    
    
    /**
     * check是否需要分多条审计记录保存
     * @param detailBefore 放在最前面的描述信息
     * @param detailsMap 资源信息
     * @param traceIdMessageSize traceId信息长度
     * @return 是否需要分多条记录
     */
    private static boolean isNeedSubLog(String detailBefore, LinkedHashMap<String, List<String>> detailsMap,
    		int traceIdMessageSize)
    {
        //从多语言里面读取查找的内容,构建用于详细信息的字符串StringBuilder
        StringBuilder totalDetail = new StringBuilder();
        if((null != detailBefore)&&(!detailBefore.isEmpty())){
                totalDetail.append(detailBefore);
        }
        //注：此处构造的内容需要和getSubLogDetails方法一致
        for (Map.Entry<String, List<String>> detail : detailsMap.entrySet()) {
            // Each value list is passed whole as the message's only argument.
            totalDetail.append(MessageUtil.getMessage(detail.getKey(),new Object[]{detail.getValue()}));
            // The limit is 1024 minus the trace id size minus 3 for the header. For example, with
            // a 40-character prefix the text must stay within 981 characters. The scan stops at
            // the first entry that crosses the limit.
            if(totalDetail.length()>MAX_DETAILS_LENGTH - traceIdMessageSize - PARAM_FLAG_LEN){
            	return true;
            }
        }    
        return false;
    }
    
    
    /**
     * 生成分多条记录的详细信息数组
     * @param detailBefore 放在最前面的描述信息
     * @param detailsMap 资源信息
     * @param traceIdMessageSize traceId信息长度
     * @return 详细信息数组
     */
    private static String[] getSubLogDetails(String detailBefore, LinkedHashMap<String, List<String>> detailsMap
    		,int traceIdMessageSize)
    {
        // Entries are packed into one shared buffer. The chunk limit is 1024 minus the trace id
        // size minus 10 reserved minus 3, so 971 with a 40-character prefix.
        List<String> subLogsDetail = new ArrayList<String>();
        StringBuffer detailStrBuffer = new StringBuffer();
        // 新加信息放在最前面
        if(StringUtils.isNotEmpty(detailBefore)) {
            detailStrBuffer.append(detailBefore);
        }

        //需要减去保存trace id时候的长度
        int subLogMaxLength = MAX_DETAILS_LENGTH - traceIdMessageSize - MUTIL_DETAILS_PERSIST_LENGTH - PARAM_FLAG_LEN;              
        
        //循环消息
        Set<Map.Entry<String, List<String>>> valsSet = detailsMap.entrySet();
        // count is the position of the current entry; it is compared with size - 1 to detect the
        // last entry.
        int count = 0;
        for (Map.Entry<String, List<String>> entry : valsSet) {
        	//多信息中，确保每个消息占一行
        	if((detailStrBuffer.length()>0)&&(!detailStrBuffer.toString().endsWith(NEW_LINE))){
        		// A newline goes before every entry after the first, unless the buffer already
        		// ends with one.
        		detailStrBuffer.append(NEW_LINE);
        	}
        	
            String detailKey = entry.getKey();
            List<String> detailList = entry.getValue();
            /**获取i18n信息,注：此处的内容需要与isNeedSubLog内的内容保持一致*/
            String detailI18NMsg = MessageUtil.getMessage(detailKey,new Object[]{detailList});

            //当仍然足够写入(subLogMaxLength)那么将I18N消息拼成一条记录
            if((detailStrBuffer.length()+ detailI18NMsg.length() <= subLogMaxLength)) {
            	// A message that fits only goes into the buffer. The buffer becomes a chunk here
            	// only at the last entry, so earlier text waits for later entries or for a split.
            	detailStrBuffer.append(detailI18NMsg);
                if (valsSet.size() - 1 == count) {//最后一条记录也提交         
                	subLogsDetail.add(detailStrBuffer.toString());
                }                
            } 
            else {
                //超出子记录日志长度，将当前列表拆分到多条记录中
                int remainKeyNum = valsSet.size() - 1 - count;
                // The list is too long for the current chunk, so it is spread over several chunks.
                // remainKeyNum tells getSubLogList whether to emit its final partial chunk (0
                // means this is the last entry) or to leave it in the buffer for the entries that
                // follow.
                subLogsDetail.addAll(getSubLogList(detailStrBuffer, detailKey, detailList, remainKeyNum,traceIdMessageSize)); 

            }
            count++;
        }
        String[] SubLogsDetailArray = new String[subLogsDetail.size()];
        subLogsDetail.toArray(SubLogsDetailArray);
        return SubLogsDetailArray;
    }
    
    
    /**
     * Adds values one at a time. When the buffer plus the key-name length plus the list's string
     * form would exceed the chunk limit, the list is rendered without the newest value. The buffer
     * plus that text then becomes a chunk, the buffer is cleared, and a new list starts with the
     * held-back value.
     */
    private static List<String> getSubLogList(StringBuffer detailStrBuffer, String detailKey, List<String> detailList
    		, int vals,int traceIdMessageSize) 
    {       
        List<String> subLogList = new ArrayList<String>();
        //去掉呈现消息时前后[]的数量
        int itemNameLength = MessageUtil.getMessage(detailKey).length() - 3;
        int detailStrMaxLength = MAX_DETAILS_LENGTH - traceIdMessageSize - MUTIL_DETAILS_PERSIST_LENGTH - PARAM_FLAG_LEN;
        int count = 0;
        List<String> subDetailList = new ArrayList<String>();        	
        for(String subDetail : detailList){
        	subDetailList.add(subDetail);
        	// subDetailList.toString() includes the brackets and the ", " separators, for example
        	// "[a, b]", so the test counts those characters too.
        	if((detailStrBuffer.length() + itemNameLength + subDetailList.toString().length()) > detailStrMaxLength){
                //排除最后一条记录
        		subDetailList.remove(subDetail);
        		//通过i18n转换后
        		detailStrBuffer.append(MessageUtil.getMessage(detailKey, new Object[]{subDetailList}));
        		subLogList.add(detailStrBuffer.toString());
        		// This is the same StringBuffer object that getSubLogDetails holds, so clearing it
        		// also gives the following entries a fresh chunk.
        		detailStrBuffer.setLength(0);
        		subDetailList.clear();
        		//下一条记录备份
        		subDetailList.add(subDetail);
        	}
        	
        	//最后一条记录
        	if((count == detailList.size()-1)&& (!subDetailList.isEmpty())){
        		// The remaining values are rendered into the buffer at the last value of the list,
        		// whether or not they are emitted here.
        		detailStrBuffer.append(MessageUtil.getMessage(detailKey, new Object[]{subDetailList}));
        		//只有最后一个detailKey才在此加入，否则留给后续的信息一起加入
        		if(0 == vals){
            		subLogList.add(detailStrBuffer.toString());
            	}

        	}
        	// count tracks the value's position, so the last-value branch runs exactly once per
        	// call.
        	count++;
        }
        return subLogList;
    }

    /**
     * 将LinkedHashMap<String, List<String>>类型的业务资源信息合并成一条详细信息
     * @param detailBefore 放在最前面的描述信息
     * @param detailsMap LinkedHashMap<String, List<String>>类型业务资源信息
     * @return 转化后的字符串
     */
    private static String[] combineLog(String detailBefore, LinkedHashMap<String, List<String>> detailsMap)
    {
        // Uses the same rendering and newline rule as getSubLogDetails but returns a single
        // element; it is reached only when isNeedSubLog found that the text fits.
        StringBuilder allBuild = new StringBuilder();
        if((null != detailBefore)&&(!detailBefore.isEmpty())){
        	allBuild.append(detailBefore);
        }
        for (Map.Entry<String, List<String>> detail : detailsMap.entrySet()) {
        	//多信息中，确保每个消息占一行
        	if((allBuild.length()>0)&&(!allBuild.toString().endsWith(NEW_LINE))){
        		allBuild.append(NEW_LINE);
        	}
            allBuild.append(MessageUtil.getMessage(detail.getKey(),new Object[]{detail.getValue()}));
        }
        return new String[]{allBuild.toString()};
    }


    /**
     * 添加审计日志，多于一条时为每条加上子标签
     * @param subLogsDetail 详细信息数组
     * @param auditLog 记录数据
     */
    private static void addSubLogs(String[] subLogsDetail, AuditLog auditLog)
    {
        // A single detail gets the trace id and no header, and the caller's record itself is sent
        // instead of a clone.
        int subLogsNum = subLogsDetail.length;
        //如果仅需提交一条审计日志，即无需添加子标签和顺序标识
        if(subLogsNum == 1)
        {
            auditLog.setDetail(TraceIdUtil.addTraceIdtoDetail(subLogsDetail[0]));
            AuditLoggerSupport.addAuditLog(auditLog);
            return;
        }

        //生成子记录的子标签
        List<String> subTagList = getSubTagList(subLogsNum);
        //需要存入2条及以上记录
        for(int i = 0; i < subLogsNum; i++)
        {
            try 
            {
                // Each chunk goes on a clone, so the caller's record keeps its own detail. A
                // failed clone only logs an error and skips that chunk; the other chunks are still
                // sent.
                AuditLog tmp = (AuditLog) auditLog.clone();
                //如果是第一条记录添加trace id
                if(i == 0)
                {
                	// Only the first chunk carries the trace id, wrapped around its header and
                	// text; later chunks carry just the "N-i:" header.
                	tmp.setDetail(TraceIdUtil.addTraceIdtoDetail(subTagList.get(i)+subLogsDetail[i]));
                }
                else
                {
                	tmp.setDetail(subTagList.get(i)+subLogsDetail[i]);
                }
                AuditLoggerSupport.addAuditLog(tmp);
            } 
            catch (CloneNotSupportedException e) 
            {
                LOGGER.error("clone audit exception");
            }
        }
    }


    /**
     * 获取子标签
     * @param subLogNum 子日志个数
     * @return 子标签
     */
    private static List<String> getSubTagList(int subLogNum) 
    {
        // Tags are numbered from 1; for 3 chunks they are "3-1:", "3-2:" and "3-3:", each followed
        // by a newline.
        List<String> tagList = new LinkedList<String>();
        for(int i = 1; i <= subLogNum; i++)
        {
        	tagList.add(subLogNum+SUB_LINE+i+COLON_NEWLINE);
        }
        return tagList;
    }
    
    
    
    /**
     * 记录操作日志,带trace id功能
     * @param auditLog 记录数据
     * @param detailsList 详细信息行
     */
    public static void addAuditLog(AuditLog auditLog, List<String> detailsList)
    {
    	//获取traceId信息长度
        int traceIdMessageSize= TraceIdUtil.getTraceIdPrefixSize();
    	//超过一定长度就分多条记录
        boolean needSubLog = needSubLog(detailsList,traceIdMessageSize);
        
        // Plain-line variant: the lines are used as given, with no message lookup.
        if(needSubLog)
        {
        	addMutilLog(auditLog, detailsList,traceIdMessageSize);
        }
        else
        {
            addSingleLog(auditLog, detailsList);

        }
    	
    }
    
    /**
     * 是否需要分多条记录操作日志
     * @param detailsList 详细信息行
     * @param traceIdMessageSize traceId信息长度
     * @return 是否需要分多条记录
     */
    private static boolean needSubLog(List<String> detailsList,int traceIdMessageSize) {
    	
    	// Counts lengths the way addSingleLog joins the lines: empty lines are skipped and one
    	// newline goes between kept lines. For example, lines of 600 and 400 characters total
    	// 1001, which exceeds the limit of 984 for a 40-character prefix.
    	int logDetailLength = 0;
    	for (String detailStr : detailsList) {
    		if(StringUtils.isEmpty(detailStr)){
    			continue;
    		}

    		if(logDetailLength == 0){
    			logDetailLength += detailStr.length();
    		}else{
    			logDetailLength += NEW_LINE.length();
    			logDetailLength += detailStr.length();
    		}
    	
    		//超出长度，单条无法记录
    		if(logDetailLength > MAX_DETAILS_LENGTH - traceIdMessageSize) 
    		{
    			return true;
    		}
    	}
    	return false;
	}
    
    
    
    /**
     * 当详细信息长度可以放到一条记录中的操作记录
     * @param auditLog 记录数据
     * @param detailsList 记录的结果
     */  
    private static void addSingleLog(AuditLog auditLog, List<String> detailsList)
    {				
    	// Empty lines are dropped. If every line is empty, or the list is empty, one record is
    	// still sent, with its detail built from an empty string.
    	StringBuilder msg = new StringBuilder();
    	for(String detail : detailsList)
    	{
    		if(StringUtils.isEmpty(detail))
    		{
    			continue;
    		}
    		
    		//没有换行,后续信息换行
    		if(msg.length() == 0)
    		{
    			msg.append(detail);
    		}
    		else
    		{
    			msg.append(NEW_LINE);
    			msg.append(detail);
    		}						
    		
    	}
    	auditLog.setDetail(TraceIdUtil.addTraceIdtoDetail(msg.toString()));
    	AuditLoggerSupport.addAuditLog(auditLog);
    }
    
    
    /** 
     * 当详细信息长度超过了一条记录可记录的长度，需要将总的信息分成多条进行记录
     * @param auditLog 记录数据
     * @param detailsList 记录的结果
     * @param traceIdMessageSize traceId信息长度
     */
    private static void addMutilLog(AuditLog auditLog, List<String> detailsList, int traceIdMessageSize)
    { 
        // This chunk limit has no 3-character header allowance: it is 1024 minus the trace id size
        // minus 10, so 974 with a 40-character prefix.
        int tmpMaxLength = MAX_DETAILS_LENGTH - traceIdMessageSize - MUTIL_DETAILS_PERSIST_LENGTH;
        //确保每一条记录数据长度不超过子记录的最大长度
        List<String> subDetailsList = ensureDetails(detailsList,traceIdMessageSize);
    	StringBuilder msg = new StringBuilder();

    	List<String> allSubMessage = new ArrayList<String>();//每一条子记录信息

    	// Greedy packing: pieces are joined by newlines until the next piece would go past
    	// tmpMaxLength, then the current chunk is closed and a new one starts with that piece.
    	for(String subVal : subDetailsList)
    	{
            if (msg.length() == 0) {
            	msg.append(subVal);//不需要换行
            }
            else {
                if (msg.length() + NEW_LINE.length() + subVal.length() > tmpMaxLength) {
                    allSubMessage.add(msg.toString());
                    msg.setLength(0);
                    msg.append(subVal);
                } else {
                    msg.append(NEW_LINE);
                    msg.append(subVal);
                }
            }
    	}

       // Flushes the last partial chunk, which the loop never adds itself.
       if(msg.length() > 0) {
           allSubMessage.add(msg.toString());
       }

    	for(int index =0;index<allSubMessage.size();index++)
    	{
            try {
                AuditLog tmp = (AuditLog) auditLog.clone();
                if (index == 0) {                    
                    // The header counts from 1 while index counts from 0; only the first chunk
                    // gets the trace id.
                    tmp.setDetail(TraceIdUtil.addTraceIdtoDetail(getSubLogHeader(allSubMessage.size(), index + 1) + allSubMessage.get(index)));
                } else {
                    tmp.setDetail(getSubLogHeader(allSubMessage.size(), index + 1) + allSubMessage.get(index));
                }
                AuditLoggerSupport.addAuditLog(tmp);

            } catch (CloneNotSupportedException e) {
                LOGGER.error("clone audit exception");
            }    		
    		
    	}
    	
    }

    /*** 将过长的detail按最大长度截成多段  */
    private static List<String>  ensureDetails(List<String> details,int traceIdMessageSize) {
        List<String> subDetailsList = new ArrayList<String>();//总记录

        int tmpMaxLength = MAX_DETAILS_LENGTH - traceIdMessageSize - MUTIL_DETAILS_PERSIST_LENGTH;

        //把过长的信息截短存入列表
        for (String detail : details) {
            if (StringUtils.isEmpty(detail)) {
                continue;
            }

            // Cuts each line into pieces of at most tmpMaxLength; for example, 2000 characters
            // with a limit of 974 give pieces of 974, 974 and 52.
            for (int valIndex = 0; valIndex < detail.length(); valIndex = valIndex + tmpMaxLength) {
                if ((valIndex + tmpMaxLength) > detail.length()) {
                    subDetailsList.add(detail.substring(valIndex));
                } else {
                    subDetailsList.add(detail.substring(valIndex, valIndex + tmpMaxLength));
                }
            }
        }
        return subDetailsList;

    }

    /**
     * 获取子日志头部
     * @param totalDetailNum 日志总数量
     * @param subDetailIndex 子日志索引
     * @return 子日志头部
     */
    private static String getSubLogHeader(int totalDetailNum, int subDetailIndex) {
    	return totalDetailNum + SUB_LINE + subDetailIndex + COLON_NEWLINE;    	
    }

	    
}
