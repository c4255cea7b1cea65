/*
 * Collects Ethernet ping test results that NEs report over TL1. register parses the event
 * description file and attaches one shared TEStateReportHandler to the REPT_EVT_PING operation,
 * and unregister detaches it using the NE's own definitions. For each incoming report the handler
 * builds an EthTestReport per output message and appends it to one static list. getTthTestReport
 * hands out a cached TEEtherTestReport per NE, slot, port and channel, and each such object's
 * reportedData map points at that same static list.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <dl>
 * <dt>文件名称: TEEtherTestReport.java</dt>
 * <dt>内容摘要:以太网测试信息</dt>
 * <dt>其他说明: </dt>
 * </dl>
 */
public class TEEtherTestReport {
	/**
	 * register and unregister both pass this single shared handler instance.
	 */
	private static TEStateReportHandler handlereventrespond = new TEStateReportHandler();

	private final int neID;

	private final int slotid;

	/**
	 * Keyed by the IDs joined by "-", so each NE, slot, port and channel has its own report object.
	 */
	private static Map reportMap = new HashMap(); 
	
	/**
	 * Shared by the handler and every TEEtherTestReport; reports from all NEs and ports accumulate
	 * here, and nothing in this class removes them.
	 */
	private static ArrayList ethTestReportList = new ArrayList();
	
	/**
	 * Holds a single entry, the shared report list, under the key built in the constructor.
	 */
	private final HashMap reportedData = new HashMap();

	/**
	 * This key joins the IDs with no separator, so NE 1, slot 2, port 3, channel 4 give "1234".
	 * The value is the shared list itself, so reports the handler adds later show through
	 * getReportData.
	 */
	private TEEtherTestReport(int neid, int slotid, int portid, int channel){
	    this.neID = neid;
	    this.slotid = slotid;
	    
	    /** 将上报数据列表写入HashMap **/
	    this.reportedData.put(String.valueOf(neid) +
				String.valueOf(slotid) +
				String.valueOf(portid) +
				String.valueOf(channel), 
				ethTestReportList);
	}
	

	
	/**
	 * The description file path is conf, the separator and eventtl1describ.xml, passed to the
	 * factory with a package name; any exception is logged and the handler is then not registered.
	 */
	public static void register() {
	    try {
	    	final String TL1_DES_PATH_MAIN = "conf"
	            + File.separator
	            + "eventtl1describ.xml";
	    	
	        final TL1Definitions definitions = TECreateObjectFactory
	                .parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN);
	        
	        /** 注册Ping测试回应 **/
	        final TL1Operation ethTestOper = definitions
	        .getTL1Operation("REPT_EVT_PING");
	        TETL1NECommMgr.getInstance().registerListener(ethTestOper, handlereventrespond);
	        
	    } catch (final Exception e) {
	        TELogFactory.getNormalLogger().error("Ethernet Test registerListener error", e);
	    }
	}
	
	/**
	 * Looks up REPT_EVT_PING in the definitions parsed for this NE, not in the shared file that
	 * register uses; failures are only logged.
	 */
	public static void unregister(final int neid) {
	    try {
	        final TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
	        
	        /** 注销Ping测试回应 **/
	        final TL1Operation timeoutOper = definitions.getTL1Operation("REPT_EVT_PING");
	        TETL1NECommMgr.getInstance().unregisterListener(timeoutOper, handlereventrespond);
	    } catch (final Exception e) {
	        TELogFactory.getNormalLogger().error("Ethernet Test registerListener error", e);
	    }
	}
	
	
	static class TEStateReportHandler implements TL1NoticeHandler {
        Param param = null;

        public void handleNotice(final String cmdKey, final long neid, final TL1Operation oper) {
            // neid arrives as a long and is narrowed to int for the port-number lookup.
            final int neID = (int) neid;
            
            // One report is built per output message and added to the list.
            
            final int n = oper.getOutMsgCount();
            for (int i = 0; i < n; i++) {
            	final HashMap hm = TETL1CommonUtil.getOutMsgPart(oper.getOutMsg(i));
            	final EthTestReport report = new EthTestReport();
            	
            	// The AID is converted to the network-management port number using the NE's ID;
            	// the four fields below are optional and stay null when the message lacks them.
            	Part temp = (Part) hm.get("AID");
            	report.setAid(temp.getValue());
            	
            	int portid = TETL1CommonUtil.getNMPortNOFromAidStruct(temp.getValue(), neID);
            	report.setPortid(String.valueOf(portid));
            	
            	temp = (Part) hm.get("RESPONDRECV");
            	if(temp != null){
                	report.setRESPONDRECV(temp.getValue());
            	}

            	temp = (Part) hm.get("NORMALRECV");
            	if(temp != null){
                	report.setNORMALRECV(temp.getValue());
            	}

            	temp = (Part) hm.get("TOTALSEND");
            	if(temp != null){
                	report.setTOTALSEND(temp.getValue());
            	}
            	
            	
            	temp = (Part) hm.get("IPFLAG");
            	if(temp != null){
                	report.setIPFLAG(temp.getValue());
            	}

            	// Every report goes into the one static list regardless of port, so readers tell
            	// them apart by aid or portid.
            	ethTestReportList.add(report);
            	        
            }

        }

        /**
         * Adds a new Param with the part's value when the row has none by that name, otherwise
         * overwrites the existing value; a null part leaves the row unchanged. The param field is
         * reused for each new Param.
         */
        void addReport(final Part part, final String retrunParam, final RowParams row) {
            if (null == part) {
                return;
            }

            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, part.getValue());
                row.addParam(param);
            } else {
                row.getParam(retrunParam).setValue(part.getValue());
            }
        }

        /**
         * Same add-or-update rule as addReport, but with a plain string value.
         */
        void addParamStr(final String str, final String retrunParam, final RowParams row) {
            if (null == row.getParam(retrunParam)) {
                param = new Param(retrunParam, str);
                row.addParam(param);
            } else {
                row.getParam(retrunParam).setValue(str);
            }
        }
    }

	
	
    public HashMap getReportData(){
        return reportedData;
    }

	/**
	 * The first call for a key builds and stores the object; later calls return the stored one.
	 * For example, NE 1, slot 2, port 3, channel 4 map to "1-2-3-4".
	 */
	public static TEEtherTestReport getTthTestReport(final int neid, final int slotid, final int portid, final int channel){
		final String key = String.valueOf(neid) + "-" +
				 String.valueOf(slotid) + "-" +
				 String.valueOf(portid) + "-" +
				 String.valueOf(channel);
		
		TEEtherTestReport ptr = null;
		
		if(null == reportMap.get(key)){
			  ptr = new TEEtherTestReport(neid, slotid, portid, channel);
			  reportMap.put(key, ptr);
			  
			  return ptr;
		}else{
			return (TEEtherTestReport) reportMap.get(key);
		}
	}
	/**
	 * One ping result; every value is kept as the string taken from the message part.
	 */
	public static class EthTestReport{
		private String aid; // 端口的AID
		private String portid; // 网管端口号
		private String RESPONDRECV;// 回应接收包数
		private String NORMALRECV; // 正确接收包数
		private String TOTALSEND; // 发送包数

        private String IPFLAG; // Ip是否存在

		
		public String getAid() {
			return aid;
		}

		public void setAid(final String aid) {
			this.aid = aid;
		}

		public String getPortid() {
			return portid;
		}

		public void setPortid(final String portid) {
			this.portid = portid;
		}

		public String getRESPONDRECV() {
			return RESPONDRECV;
		}

		public void setRESPONDRECV(final String respondrecv) {
			RESPONDRECV = respondrecv;
		}

		public String getNORMALRECV() {
			return NORMALRECV;
		}

		public void setNORMALRECV(final String normalrecv) {
			NORMALRECV = normalrecv;
		}

		public String getTOTALSEND() {
			return TOTALSEND;
		}

		public void setTOTALSEND(final String totalsend) {
			TOTALSEND = totalsend;
		}

		
		public String getIPFLAG() {
			return IPFLAG;
		}

		public void setIPFLAG(final String ipflag) {
			IPFLAG = ipflag;
		}


		
	}
}
