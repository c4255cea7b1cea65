/*
 * Converts path protection group (PG) and protection unit (PU) data between three forms: request
 * rows of named string parameters, the TEOTNPathMNPG and TEOTNPathMNPU models, and ASN groups read
 * from a device. fillDataToPGMO and fillDataToPUMO parse rows into models, and getParamShowFromPG
 * and getParamShowFromPU do the reverse with matching keys. The two build methods turn a PG model
 * into device operations. createMNPGInputByAsnPG wraps an ASN group as a one-row input, encoding
 * times with parseHMSTime and unit locations with fillPath. Apart from the logger, the only shared
 * static state is the lazily created singleton.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEMNPathMgrUtil {
	/**
	 * Created on the first getInstance call. The instance methods keep no fields of their own, so
	 * one instance serves all callers.
	 */
	private static TEMNPathMgrUtil instance=null;
	/*
	 * 定义ASNSDK工作单元标签
	 */
	public static final int ASN_UNIT_WORK = 0;
	public static final int ASN_UNIT_PCT = 1;//保护通道标识值
    /* log日志对象*/
    private static final Logger logger = LoggerFactory.getLogger(TEMNPathMgrUtil.class);
	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized TEMNPathMgrUtil getInstance(){
		if(null==instance){
			instance=new TEMNPathMgrUtil();
		}
		return instance;
	}
	/**
	 * buildRVTPARAOperation说明:下发消息接口
	 * 设置保护组RVT参数Operation
	 * @param pg 保护组信息
	 * @return Operation Operation
	 */
	public Operation buildRVTPARAOperation(TEOTNPathMNPG pg){
		// The device ID picks the target of the operation. checkcode and pgid identify the group,
		// and the remaining parts carry the switching and restore settings, each passed through
		// String.valueOf.
		int neid=pg.getDevID();
		//构造LCT发送到网元的操作
		Operation operRVTPara = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_MPN_RVTPARA");
		//设置操作参数
		operRVTPara.getInput().setPartValue("checkcode", String.valueOf(pg.getCheckCode()));
		operRVTPara.getInput().setPartValue("pgid", String.valueOf(pg.getIndexPGID()));
		operRVTPara.getInput().setPartValue("switchMode", String.valueOf(pg.getSwitchMode()));
		operRVTPara.getInput().setPartValue("recoverMode", String.valueOf(pg.getRestoreMode()));
		operRVTPara.getInput().setPartValue("avoidshaketime", String.valueOf(pg.getAvoidShakeTime()));
		operRVTPara.getInput().setPartValue("wtrtime", String.valueOf(pg.getRestoreWTTime()));
		return operRVTPara;

	}
	/**
	 * buildSDFLAGOperation说明:下发消息接口
	 * 设置保护组故障触发标志位Operation
	 * @param pg 保护组信息
	 * @return Operation Operation
	 */
	public Operation buildSDFLAGOperation(TEOTNPathMNPG pg){
		// Follows the same pattern as buildRVTPARAOperation but carries only the SD trigger flag
		// next to checkcode and pgid.
		int neid=pg.getDevID();
		//构造LCT发送到网元的操作
		Operation operSdflagPara = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_MPN_SDFLAG");
		//设置操作参数
		operSdflagPara.getInput().setPartValue("checkcode", String.valueOf(pg.getCheckCode()));
		operSdflagPara.getInput().setPartValue("pgid", String.valueOf(pg.getIndexPGID()));
		operSdflagPara.getInput().setPartValue("sdtriggerflag", String.valueOf(pg.getSdFlag()));

		return operSdflagPara;

	}
	/**
	 * fillDataToPGMO说明:
	 * 填充保护组数据到MO
	 * @param rp 参数
	 * @return TEOTNPathMNPG MO
	 */
	public TEOTNPathMNPG fillDataToPGMO(RowParams rp)  {
		// A row that already carries validation errors yields null, so callers must check for null
		// before using the model.
		if((null != rp.getRowErrors() && rp.getRowErrorsCount() > 0)){
			return null;
		}
        // Each field below is set only when its parameter exists and is non-empty, so absent
        // values leave the model untouched. A non-numeric value throws NumberFormatException.
        TEOTNPathMNPG pg = new TEOTNPathMNPG();
        // Both spellings of the device key are accepted: createMNPGInputByAsnPG writes "neid",
        // while getParamShowFromPG and the query builders write "neId". "neid" wins when both are
        // present.
        Param param = rp.getParam("neid");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String neid = param.getValue();
            pg.setDevID(Integer.valueOf(neid));
        }else{
        	//离开删除后，界面已经改变了，为此做以下保护
            param = rp.getParam("neId");
            if ((param != null) && (!"".equals(param.getValue()))) {
                String neid = param.getValue();
                pg.setDevID(Integer.valueOf(neid));
            }
        }
        param = rp.getParam("pgid");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String pgid = param.getValue();
            pg.setIndexPGID(Integer.parseInt(pgid));
        }
        param = rp.getParam("checkcode");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String checkcode = param.getValue();
            pg.setCheckCode(Integer.valueOf(checkcode));
        }
        param = rp.getParam("protectiontype");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String protectiontype = param.getValue();
            pg.setProtectType(Integer.valueOf(protectiontype));
        }
        param = rp.getParam("servicelevel");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String servicelevel = param.getValue();
            pg.setServiceLevel(Integer.valueOf(servicelevel));
        }
        param = rp.getParam("managedNode");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String managedNode = param.getValue();
            pg.setManagedNode(Integer.valueOf(managedNode));
        }
        param = rp.getParam("tcmlevel");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String tcmLevel = param.getValue();
            pg.setTcmLevel(Integer.valueOf(tcmLevel));
        }
        param = rp.getParam("sdtriggerflag");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String sdtriggerflag = param.getValue();
            pg.setSdFlag(Integer.valueOf(sdtriggerflag));
        }
        param = rp.getParam("switchMode");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String switchMode = param.getValue();
            pg.setSwitchMode(Integer.valueOf(switchMode));
        }
        param = rp.getParam("recoverMode");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String recoverMode = param.getValue();
            pg.setRestoreMode(Integer.valueOf(recoverMode));
        }
        param = rp.getParam("avoidshaketime");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String avoidshaketime = param.getValue();
            pg.setAvoidShakeTime(Integer.valueOf(avoidshaketime));
        }
        param = rp.getParam("wtrtime");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String wtrtime = param.getValue();
            // A value with hour 0-23 and two-digit minute and second, for example "1-30-05", is
            // packed into three chars whose codes are 1, 30 and 5. That packed text is written
            // back into the row parameter.
            String regexPattern = "^([0-1]?[0-9]|2[0-3])-([0-5][0-9])-([0-5][0-9])$";
            Pattern pattern = Pattern.compile(regexPattern);
            boolean isSatisfy = pattern.matcher(wtrtime).matches();
            if (isSatisfy)
            {

            	// The regex guarantees exactly three numeric parts, so the split yields three
            	// elements and each value fits in a byte.
            	String[] hms = wtrtime.split("-");
            	int hour =  Integer.valueOf(hms[0]);
            	int min =  Integer.valueOf(hms[1]);
            	int sec =  Integer.valueOf(hms[2]);
            	byte[] time = new byte[3];
            	time[0] = (byte) hour;
            	time[1] = (byte) min;
            	time[2] = (byte) sec;
            	String temp = new String(time);
            	param.setValue(temp);

            }
            else
            {
            	// Any other value is treated as the packed form and unpacked using the default
            	// charset. One char with code 5 becomes "05-00-00", two chars with codes 1 and 30
            	// become "01-30-00", and any third char is ignored. "0" stays "0".
            	if(!"0".equals(wtrtime)&&!"".equals(wtrtime)){
                	byte[] bytes = wtrtime.getBytes();
                	if(bytes.length==1){
                		String hour = String.valueOf(bytes[0]);
                		if(hour.length()==1){
                			hour = "0"+hour;
                		}
                		wtrtime = hour+"-00-00";
                	}else if(bytes.length>1){
                		String hour = String.valueOf(bytes[0]);
                		String min = String.valueOf(bytes[1]);
                		if(hour.length()==1){
                			hour = "0"+hour;
                		}
                		if(min.length()==1){
                			min = "0"+min;
                		}
                		wtrtime = hour+"-"+min+"-00";
                	}
            	}else{
            		wtrtime = "0";
            	}
                param.setValue(wtrtime);
            }
            // In the pattern branch the model gets the readable text while the row holds the
            // packed form. In the other branch both get the same formatted text.
            pg.setRestoreWTTime(wtrtime);

        }
        // Read under the same key that getParamShowFromPG writes.
        param = rp.getParam("portocol");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String portocol = param.getValue();
            pg.setPortocol(Integer.valueOf(portocol));
        }
		return pg;
	}
	/**
	 * 从PG实体中获取展示数据
	 * @param pg 保护组信息
	 * @return RowParams 展示数据
	 */
    public static RowParams getParamShowFromPG(TEOTNPathMNPG pg) {

    	// The device ID goes under "neId", which fillDataToPGMO reads as its fallback key.
    	RowParams row = new RowParams();

        row.addParam("neId",String.valueOf(pg.getDevID()));
        row.addParam("pgid", String.valueOf(pg.getIndexPGID()));
        row.addParam("checkcode", String.valueOf(pg.getCheckCode()));
        row.addParam("protectiontype", String.valueOf(pg.getProtectType()));
        row.addParam("servicelevel", String.valueOf(pg.getServiceLevel()));
        row.addParam("managedNode", String.valueOf(pg.getManagedNode()));
        row.addParam("tcmlevel", String.valueOf(pg.getTcmLevel()));
        row.addParam("sdtriggerflag", String.valueOf(pg.getSdFlag()));
        row.addParam("switchMode", String.valueOf(pg.getSwitchMode()));
        row.addParam("recoverMode", String.valueOf(pg.getRestoreMode()));
        row.addParam("avoidshaketime", String.valueOf(pg.getAvoidShakeTime()));
        /** 添加显示portocol字段 */
        row.addParam("portocol", String.valueOf(pg.getPortocol()));
        // wtrtime is left out when the model has none, so parsing this row back keeps the value
        // unset.
        if (pg.getRestoreWTTime() != null) {
        	row.addParam("wtrtime", String.valueOf(pg.getRestoreWTTime()));
        }

        return row;
    }
    /**
     * getParamShowFromPU说明:
     * 从PU实体中获取展示数据
     * @param pu 待转换的PU
     * @return RowParams 展示数据
     */
    public RowParams getParamShowFromPU(TEOTNPathMNPU pu){
        // Besides the raw PU fields, which use exactly the keys fillDataToPUMO reads back, the row
        // gets display names. The board type is looked up from device and slot, and that type then
        // resolves the board, port and path names.
        RowParams row = new RowParams();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int neid = pu.getDevID();
        // 由PU对象获得槽号
        int slotId = pu.getSlotID();
        // 由槽号获取板卡类型
        int boardType =mgr.getBoardType(neid, slotId);
        // 由槽号获得机框名称
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        row.addParam("subrackname", subrackName);
        String bdName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        row.addParam("boardname", bdName);
        // 由PU对象获得端口号
        int portId = pu.getPortID();
        String portName = mgr.getPortName(neid, slotId, boardType, portId);
        row.addParam("portname", portName);
        int pathId = pu.getPathID();
    	// For boards that are not simple-model boards, this returns an empty string when the
    	// converted path is not positive.
    	String pathName = this.getPathName(boardType, portId, pathId);
        row.addParam("pathname", pathName);
        row.addParam("neId",String.valueOf(pu.getDevID()));
        row.addParam("pgid", String.valueOf(pu.getIndexPGID()));
        row.addParam("puid", String.valueOf(pu.getPuID()));
        row.addParam("putype", String.valueOf(pu.getPuType()));
        row.addParam("delaytime", String.valueOf(pu.getDelayTime()));
        row.addParam("servicelevel", String.valueOf(pu.getServiceLevel()));
        row.addParam("priority", String.valueOf(pu.getPriority()));
        row.addParam("slotid", String.valueOf(pu.getSlotID()));
        row.addParam("subslotid", String.valueOf(pu.getSubSlotID()));
        row.addParam("port", String.valueOf(pu.getPortID()));
        row.addParam("path", String.valueOf(pu.getPathID()));
        row.addParam("activestate", String.valueOf(pu.getWorkState()));
        row.addParam("switchstate", String.valueOf(pu.getSwitchRequest()));
        row.addParam("protectpu", String.valueOf(pu.getProtectpuID()));
        row.addParam("pustate", String.valueOf(pu.getProtectolStatus()));
        row.addParam("faulttype", String.valueOf(pu.getFaultType()));
      
        return row;
    }
	/**
	 * createMNPGInputByAsnPG说明:
	 * 由ASN保护组构造输入数据
	 * @param pg ASN保护组
	 * @return Datainterface 构造后的数据，存在未知角色的单元时返回null
	 */
	public static Datainterface createMNPGInputByAsnPG(QAsnOTNPG pg){
		// Builds a single row. The ASN group's neID goes under lower-case "neid", which
		// fillDataToPGMO reads first.
		Datainterface inputData = new Datainterface();
		BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        Param para = new Param();
        para.setName("neid");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        para = new Param();
        //同步时获取初始pgid
        para.setName("pgid");
        int pgid = pg.pgID;

        //pgid为0时按已有保护组数量重新分配
        if(pgid == 0)
        {
        	// When the lookup succeeds, the new ID is the device's group count plus one, so 3
        	// existing groups give 4. The new ID is also written back into pg.pgID. If the lookup
        	// fails, the ID stays 0.
        	Result<List<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance().getPGByID(pg.neID);
        	if(result.isSucess()&&result.getResultObj()!=null){
        		List<TEOTNPathMNPG> pglist=result.getResultObj();
        		pgid = pglist.size()+1;
        		pg.pgID= pgid;//PGID重新定义
        	}
        }
        para.setValue(String.valueOf(pgid));        
        rp.addParam(para);
    	para = new Param();
    	para.setName("protectiontype");
        // The protection type is always sent as 1, whatever the ASN group holds.
        para.setValue("1");

    	rp.addParam(para);
    	para = new Param();
    	para.setName("servicelevel");
    	para.setValue(String.valueOf(pg.pgLevel));
    	rp.addParam(para);
    	para = new Param();
    		para.setName("managedNode");
        	// The master-node boolean becomes 1 or 0.
        	para.setValue(String.valueOf(pg.isMasterNode?1:0));
        	rp.addParam(para);
    		QAsnOTNPGPara asnPara = pg.pgPara;
        	// TCM, SD and all timing values are added only when the group carries a parameter
        	// block. Without one, the row has no switchMode, recoverMode, wtrtime or
        	// avoidshaketime.
        	if(asnPara != null){
        		if(asnPara.tcmLevel != null){
        			para = new Param();
        			para.setName("tcmlevel");
        			//ASN中的tcm级别加1后存储
        			para.setValue(String.valueOf(asnPara.tcmLevel.intValue()+1));
        			rp.addParam(para);
        		}
        		if(asnPara.sdFlag != null){
        			para = new Param();
        			para.setName("sdtriggerflag");
        			para.setValue(String.valueOf(asnPara.sdFlag));
        			rp.addParam(para);
        		}
        		para = new Param();
        		para.setName("switchMode");
        		//switchMode始终为1
        		para.setValue(String.valueOf(1));
        		rp.addParam(para);
        		para = new Param();
        		para.setName("recoverMode");
        		// recoverMode is written as the raw text of restoreWay. The integer copy below
        		// defaults to 1 when restoreWay is absent or not numeric, and it only decides
        		// which time values follow.
        		para.setValue(String.valueOf(asnPara.restoreWay));
        		rp.addParam(para);
        		int recoverMode =1;
        		if(asnPara.restoreWay != null){
        			try{
        				recoverMode = Integer.parseInt(String.valueOf(asnPara.restoreWay));
        			}catch(NumberFormatException e){
        				//异常分析：进入该异常时，对recoverMode赋值原始值即可；
        				logger.error("QAsnOTNPG param resotreWay is error, asnPara.restoreWay= "+asnPara.restoreWay+", the exception is "+e);
            		}
       			}
                // The wait-to-restore time is taken only when recoverMode is 2. Otherwise wtfTime
                // stays 0 and parseHMSTime turns it into "0".
                int wtfTime = 0;
                if(asnPara.restoreWTTime != null && recoverMode==2){
                wtfTime = asnPara.restoreWTTime;
                }
    			para = new Param();
    			para.setName("wtrtime");
    			para.setValue(parseHMSTime(wtfTime));
    			rp.addParam(para);
        		// The anti-jitter time is sent only when recoverMode is 1 and a value exists.
        		// Every other case sends "0", so the key is always present inside this block.
        		if(asnPara.preJitterTime != null&&recoverMode==1){
    			para = new Param();
    			para.setName("avoidshaketime");
    			para.setValue(String.valueOf(asnPara.preJitterTime));
    			rp.addParam(para);
    		}
    		else{
    			para = new Param();
    			para.setName("avoidshaketime");
    			para.setValue("0");
    			rp.addParam(para);
    			}
    		}
    	//		PU填充
    	String workUnit = "";
    	// Each unit contributes ";" plus its path, so a single work unit gives a string such as
    	// ";3-2-1-5" with a leading separator.
    	StringBuffer protectUnit =new StringBuffer();
    	Iterator it = pg.unitList.iterator();
    	while (it.hasNext()) {
			QAsnOTNPGUnit ou =(QAsnOTNPGUnit) it.next();
			switch(ou.roleType){
				case ASN_UNIT_WORK:
					String path = fillPath(ou);
					workUnit = workUnit +";" + path;
					break;
				case ASN_UNIT_PCT:
					path = fillPath(ou);
					protectUnit.append( ";" + path);
					break;
				// A unit with any role other than 0 or 1 abandons the whole conversion, so nothing
				// from this call reaches the caller.
				default: return null;
			}
		}
    	// workUnit and protectUnit are added only when at least one unit of that role was seen.
    	if(!workUnit.equals("")){
    		para = new Param();
    		para.setName("workUnit");
    		para.setValue(workUnit);
    		rp.addParam(para);
    	}
    	if(protectUnit.length() > 0){
    		para = new Param();
    		para.setName("protectUnit");
    		para.setValue(protectUnit.toString());
    		rp.addParam(para);
    	}
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
	}
	/**
	 * 转换时分秒功能
	 * @param restoreWTTime 转换的值
	 * @return wtf String
	 */
	private static String parseHMSTime(Integer restoreWTTime){
		// Splits seconds into hours, minutes and seconds, each padded to two digits. 90 gives
		// "00-01-30". 3725 gives minute 62, then hour 1, minute 2 and second 5, so "01-02-05".
		int time = restoreWTTime;
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Zero and negative values return "0", which fillDataToPGMO also keeps as "0".
		if(time <= 0){
			return "0";
		}
		minute = time/60;
		if(minute<60){
			second = time%60;
			timeStr = unitFormat(hour) + "-" +
					unitFormat(minute) + "-" + unitFormat(second);
		}else{
			hour = minute/60;
			// More than 99 hours, that is 360000 seconds or more, is capped at "99-59-59".
			if(hour>99){
				return "99-59-59";
			}
			minute = minute%60;
			second = time - (hour*3600) - (minute*60);
			timeStr = unitFormat(hour) + "-" + unitFormat(minute) + "-" + unitFormat(second);
		}
		return timeStr;
	}
	/**
	 * 转换时间功能
	 * @param i 转换值
	 * @return 转换后String
	 */
    private static String unitFormat(int i){
        String retStr = null;
        // Only 0 to 9 get a leading zero. Larger values and negatives are printed as they are.
        if (i >= 0 && i < 10){
            retStr = "0" + Integer.toString(i);
        } else{
            retStr = "" + i;
        }
        return retStr;
    }

	private static String fillPath(QAsnOTNPGUnit ou)
	{
		// Builds "slot-port-path-unit" with the path part always 1. A port ID of 196609 or more
		// has 196608 subtracted, so port 196610 with slot 3 and unit 5 gives "3-2-1-5".
		String path = "";
		int slotid = ou.slotID;
		int portid =ou.portID;
		int unitid =ou.unitID;
		if(portid >= 196609){
			portid -=196608;
		}
		String pathid =String.valueOf(1);
		path = String.valueOf(slotid)+"-"+String.valueOf(portid)+"-"+pathid+"-"+String.valueOf(unitid);

		return path;
	}
	/**
	 * 通过板类型，端口号，pathId取得path名称
	 * @param boardtype 板类型
	 * @param portid 端口
	 * @param nepath pathId
	 * @return String path名称
	 */
	public String getPathName(int boardtype, int portid, int nepath){
		TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardtype);


    	// The device path number is converted first, and the converted value drives both branches
    	// below.
    	int nmpath = TESimpleModelUtil.convertToNMOCHPath(nepath);

        // Simple-model boards take their text from the show-path lookup. Other boards show the
        // converted number, or an empty string when it is 0 or less.
        String pathName = "1";
    	//如果是简单模型
    	if(TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardtype))
    	{

    		pathName = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(nmpath);

    	}else
    	{
    		if(nmpath <= 0)
    		{
    			pathName = "";
    		}else
    		{
    			pathName = String.valueOf(nmpath);
    		}

    	}
		return pathName;
	}
	/**
	 * fillDataToPUMO说明:填充PU到MO
	 * 填充PU到MO
	 * @param rp 参数
	 * @return TEOTNPathMNPU MO
	 */
	public TEOTNPathMNPU fillDataToPUMO(RowParams rp)  {
		// Same contract as fillDataToPGMO: a row with errors gives null, absent or empty
		// parameters leave fields unset, and non-numeric text throws NumberFormatException.
		if((null != rp.getRowErrors() && rp.getRowErrorsCount() > 0)){
			return null;
		}
        TEOTNPathMNPU pu = new TEOTNPathMNPU();
        // Only "neId" is read here, which is the key getParamShowFromPU writes.
        Param param = rp.getParam("neId");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String neid = param.getValue();
            pu.setDevID(Integer.valueOf(neid));
        }
        param = rp.getParam("pgid");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String pgid = param.getValue();
            pu.setIndexPGID(Integer.parseInt(pgid));
        }
        param = rp.getParam("puid");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String puid = param.getValue();
            pu.setPuID(Integer.valueOf(puid));
        }
        param = rp.getParam("putype");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String putype = param.getValue();
            pu.setPuType(Integer.valueOf(putype));
        }
        param = rp.getParam("delaytime");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String delaytime = param.getValue();
            pu.setDelayTime(Integer.valueOf(delaytime));
        }
        param = rp.getParam("servicelevel");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String servicelevel = param.getValue();
            pu.setServiceLevel(Integer.valueOf(servicelevel));
        }
        param = rp.getParam("priority");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String priority = param.getValue();
            pu.setPriority(Integer.valueOf(priority));
        }
        param = rp.getParam("slotid");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String slotid = param.getValue();
            pu.setSlotID(Integer.valueOf(slotid));
        }
        param = rp.getParam("subslotid");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String subslotid = param.getValue();
            pu.setSubSlotID(Integer.valueOf(subslotid));
        }
        param = rp.getParam("port");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String port = param.getValue();
            pu.setPortID(Integer.valueOf(port));
        }
        param = rp.getParam("path");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String path = param.getValue();
            pu.setPathID(Integer.valueOf(path));
        }
        param = rp.getParam("activestate");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String activestate = param.getValue();
            pu.setWorkState(Integer.valueOf(activestate));
        }
        param = rp.getParam("switchstate");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String switchstate = param.getValue();
            pu.setSwitchRequest(Integer.valueOf(switchstate));
        }
        param = rp.getParam("protectpu");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String protectpuid = param.getValue();
            pu.setProtectpuID(Integer.valueOf(protectpuid));
        }
        param = rp.getParam("pustate");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String pustate = param.getValue();
            pu.setProtectolStatus(Integer.valueOf(pustate));
        }
        param = rp.getParam("faulttype");
        if ((param != null) && (!"".equals(param.getValue()))) {
            String faulttype = param.getValue();
            pu.setFaultType(Integer.valueOf(faulttype));
        }
		return pu;
	}

	/**
	 * createQueryMNPGInputByAsnPG说明:
	 * 构造查询保护组的输入
	 * @param pg ASN保护组
	 * @return Datainterface 构造后的数据
	 */
	public static Datainterface createQueryMNPGInputByAsnPG(QAsnOTNPG pg){
		// Only the device and group IDs are copied, under "neId" and "pgid", so the row selects
		// one group without carrying its settings.
		Datainterface inputData = new Datainterface();
		BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        Param para = new Param();
        para.setName("neId");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        para = new Param();
        para.setName("pgid");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
	}
	/**
	 * createQueryMNPUInputByAsnPG说明:
	 * 构造查询保护组PU的输入
	 * @param pg ASN保护组
	 * @return Datainterface 构造后的数据
	 */
	public static Datainterface createQueryMNPUInputByAsnPG(QAsnOTNPG pg){
		// Gives the same row as createQueryMNPGInputByAsnPG for the same group. Called after
		// createMNPGInputByAsnPG, it uses the pgID that method may have reassigned from 0.
		Datainterface inputData = new Datainterface();
		BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        Param para = new Param();
        para.setName("neId");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        para = new Param();
        para.setName("pgid");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
	}
}
