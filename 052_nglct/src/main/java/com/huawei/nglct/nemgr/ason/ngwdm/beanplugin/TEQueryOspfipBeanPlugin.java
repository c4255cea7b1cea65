/*
 * Stores the Ethernet send IP address and subnet mask that an NE returns, keeping both in a single
 * OSPF IP record per NE. doAfterSendMessage routes each successful NSCMD_LAN_GET_ETHSNDIP or
 * NSCMD_LAN_GET_ETHSNDSUBMASK reply to its handler. Each handler converts the numeric value to
 * dotted text, then either creates the record or updates the one it has just read. Both handlers
 * read and write the same record, so the reply handled first creates it with one field set and the
 * later one fills in the other. Handler errors are merged into the returned result with code 2.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEOspfipMOPO;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public class TEQueryOspfipBeanPlugin extends TEBeanPlugin 
{
	private static final Logger logger = TELogFactory.getNormalLogger();

	@Override
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) 
	{
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // 处理操作回复
        String operName = null;
        for (Operation oper : operationList) {

            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }

            // 获取操作名称
            operName = oper.getName();

            if ("NSCMD_LAN_GET_ETHSNDIP".equals(operName)) 
            {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                this.handleNSCMD_LAN_GET_ETHSNDIP(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
            // This is not an else-if, but an operation has only one name, so at most one of the
            // two handlers runs for each operation.
            if ("NSCMD_LAN_GET_ETHSNDSUBMASK".equals(operName)) 
            {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                this.handleNSCMD_LAN_GET_ETHSNDSUBMASK(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
	}
	
	private void handleNSCMD_LAN_GET_ETHSNDIP(int neID, Operation oper, TEErrInfoReturn errRet) 
	{
		// The ip part defaults to an empty string when absent, and Long.parseLong then throws
		// NumberFormatException, so a reply without ip stops here.
		long ip = Long.parseLong(TEBeanPluginUtil.getOutputPartValueStr(oper, "ip", ""));
		String sndip = IPAddressUtil.convertIPLongToStr(ip);
		// A null or empty conversion result returns early, before fillErrorToOperation, leaving
		// both the database and the operation's error info untouched.
		if(null==sndip || sndip.isEmpty())
		{
			return;
		}
		TEOspfipMOPO ospfipMO = TEOspfipDbMgr.getOspfIpMOFromDB(neID, errRet);
		if (0 == errRet.getResult()) 
		{
			// No record exists yet for this NE, so one is created holding only the send IP; the
			// mask is set when its own reply is handled.
			if(null==ospfipMO)
			{
				logger.info("ospfipMO is null! will create!");
				ospfipMO = new TEOspfipMOPO();
				ospfipMO.setSndip(sndip);
				TEOspfipDbMgr.createOspfIpMOToDB(neID, ospfipMO, errRet);
			}
			else
			{
				// Updating the record that was read keeps whatever mask it already holds.
				ospfipMO.setSndip(sndip);
				TEOspfipDbMgr.updateOspfIpMOToDB(neID, ospfipMO, errRet);
			}
		}
		TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
	}
	
	private void handleNSCMD_LAN_GET_ETHSNDSUBMASK(int neID, Operation oper, TEErrInfoReturn errRet) 
	{
		// Same parsing rule as the IP handler: an absent mask part becomes an empty string and
		// fails in Long.parseLong.
		long mask = Long.parseLong(TEBeanPluginUtil.getOutputPartValueStr(oper, "mask", ""));
		String sndsubmask = IPAddressUtil.convertIPLongToStr(mask);
		if(null==sndsubmask || sndsubmask.isEmpty())
		{
			return;
		}
		TEOspfipMOPO ospfipMO = TEOspfipDbMgr.getOspfIpMOFromDB(neID, errRet);
		// A failed read skips both create and update, but the error is still copied onto the
		// operation below.
		if (0 == errRet.getResult()) 
		{
			if(null==ospfipMO)
			{
				TELogFactory.getNormalLogger().info("ospfipMO is null! will create!");
				ospfipMO = new TEOspfipMOPO();
				ospfipMO.setSndsubmask(sndsubmask);
				TEOspfipDbMgr.createOspfIpMOToDB(neID, ospfipMO, errRet);
			}
			else
			{
				ospfipMO.setSndsubmask(sndsubmask);
				TEOspfipDbMgr.updateOspfIpMOToDB(neID, ospfipMO, errRet);
			}
		}
		TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
	}
}
