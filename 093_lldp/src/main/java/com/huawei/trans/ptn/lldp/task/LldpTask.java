/*
 * Task-manager entry points for task manager 5: one starts a link search, the other routes address
 * auto-assignment requests to a query, release or assign task based on two request flags. The
 * class also has static helpers for operation logs, which other tasks call. They split a long
 * description into 200-character chunks and write each chunk as its own entry through WriteLog.
 */
package com.huawei.trans.ptn.lldp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnStartLinkSearchRsp;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisReq;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisRsp;
import com.huawei.vmf.adapter.common.utilty.WriteLog;

import java.math.BigInteger;

public class LldpTask
{
    @TaskDes(taskmgrID = 5, cmdCode = 0xb006a0)
    public void startLinkSearch(QAsnStartLinkSearchReq req,
            QAsnStartLinkSearchRsp rsp, Task task)
    {
    	// Builds a fresh task for every request, passing false as its third argument.
    	new StartLinkSearchTask(req, rsp, false).execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 0x8101c6)
    public void doUnitIfAddreAutoDis(AsnUnitIfAddreAutoDisReq req,
            AsnUnitIfAddreAutoDisRsp rsp, Task task)
    {
    	
        // queryFlag not zero goes to the query task whatever releaseFlag holds. With queryFlag
        // zero, releaseFlag zero assigns and any other value releases. A null flag throws
        // NullPointerException.
        if (req.queryFlag.equals(BigInteger.ZERO))
        {
        	if (req.releaseFlag.equals(BigInteger.ZERO))
        	{
        		new DoAddreAutoDisTask().execute(req, rsp, task);
        		
        	}
        	else
        	{
        		new DoAddreReleaseTask().execute(req, rsp, task);
        	}
        }
        else
        {
            new DoAddreAutoDisQueryTask().execute(req, rsp, task);
        }
    }

    /**
     * 写操作日志（一般Task中引用），超长的操作描述分段写入
     * 
     * @param userID
     *            用户ID
     * @param cmdID
     *            命令字
     * @param iReturn
     *            返回码
     * @param result
     *            操作结果
     * @param ipAddr
     *            操作客户端IP地址
     * @param otid
     *            操作对象类型
     * @param ostid
     *            操作对象子类型
     * @param operateObject
     *            操作对象
     * @param operateDesc
     *            操作描述
     * @return 0
     */
    public static int writeLog(int userID, int cmdID, int iReturn, int result, Long ipAddr, int otid, int ostid, String operateObject, String operateDesc) {
    	// Every chunk is written with the same user, command, codes and object; the method returns
    	// 0 whatever WriteLog does.
    	String[] outputLst = getOutputs(operateDesc);
    	for (String output : outputLst) {
            WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, output);		
    	}
        return 0;
    }

    /**
     * 写操作日志（一般Task中引用），超长的操作描述分段写入
     * <p>
     * （重载）参数：客户IP地址由String表示
     * 
     * @param userID
     *            用户ID
     * @param cmdID
     *            命令字
     * @param iReturn
     *            返回码
     * @param result
     *            操作结果
     * @param ipAddr
     *            操作客户端IP地址(字符串形式)
     * @param otid
     *            操作对象类型
     * @param ostid
     *            操作对象子类型
     * @param operateObject
     *            操作对象
     * @param operateDesc
     *            操作描述
     * @return 0
     */
    public static int writeLog(int userID, int cmdID, int iReturn, int result, String ipAddr, int otid, int ostid, String operateObject, String operateDesc) {
    	// Same chunking as the Long overload; only the client IP's type differs.
    	String[] outputLst = getOutputs(operateDesc);
    	for (String output : outputLst) {
            WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, output);		
    	}
        return 0;
    }
    
    /** 
    * @Title: getOutputs 
    * @Description: 处理日志超长，按200字符分段
    * @param  originalString
    * @return String[]
    */
    private static String[] getOutputs(String originalString) {
        // Chunk size in characters; an empty description gives zero chunks, so nothing is written,
        // and a null one throws NullPointerException.
        int mod = 200;
        int strLength = originalString.length();
        // Rounds up: 450 characters gives 450/200 = 2 plus 1 for the remainder of 50, so 3 chunks;
        // 400 gives exactly 2.
        int outputCount = (strLength / mod) + (0 == (strLength % mod)? 0 : 1);
        String[] outputLst = new String[outputCount];
        int modIndex = 0;
        int i = 0;
        int len = originalString.length();
        while (i < len) {
        	int currIndex = i + mod;
        	String subString = "";
        	// Only a final partial chunk takes this branch. For 450 characters, i = 400 gives
        	// currIndex = 600 > 450, so chars 400 to 450 are stored. An exact multiple such as 400
        	// ends when i reaches len.
        	if (currIndex > originalString.length()) {
        		subString = originalString.substring(i, originalString.length()); 
        		outputLst[modIndex++] = subString;
        		break;
        	}
        	subString = originalString.substring(i, currIndex);
        	i = currIndex;
        	outputLst[modIndex++] = subString;
        }
        return outputLst;
    }
    
}
