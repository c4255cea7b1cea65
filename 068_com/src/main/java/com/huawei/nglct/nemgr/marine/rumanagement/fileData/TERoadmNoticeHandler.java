/*
 * Receives protocol notices for one network element, looks up the element, and turns each notice's
 * outputs into events for the client through TEASN1CommMgr.sendEventClient. The notice key is
 * reused as the event type. Exception notices become one reason string per output, in the form
 * name-line&&&field&&&field&&&code. The command-done notice also raises a line status change for
 * each output. The monitor-done notice starts one thread per output, named after its file, which
 * waits, fetches the result file, renames, stores and records it, then replies with the file
 * information. The three synchronous handlers read the ne field, so handleNotice must assign it
 * first.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturnList;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret.TEASNLineStatusChangeUtil;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * Handles notices for one NE; neID and ne are instance fields rewritten by every handleNotice call,
 * so one handler instance carries the state of the most recent notice. Worker threads are given
 * the NE ID of their own notice.
 */
public class TERoadmNoticeHandler implements NoticeHandler {
    
	/**
	 * Notice keys that handleNotice switches on; each handler also passes its key back as the
	 * event type of the event it sends.
	 */
	public static final int NSEVT_SLM_UNDERSEA_EQPT_RCV_RSP_EXCEPTION = 18751;

    public static final int NSEVT_SLM_SENDCMD_DONE = 18752;
    
    public static final int NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE = 18753;
    
    public static final int NSEVT_SLM_COTDR_EXCEPTION = 18747;
    
    private static final Logger log = TELogFactory
            .getNormalLogger();
    
    public static final int RDM_FILE_TRANS_UNFINISHED = 0;
    
    public static final int RDM_FILE_TRANS_FINISHED = 1;
    
    /**
     * Milliseconds the result-fetch thread sleeps before pulling the file, so a value of 1000
     * gives the element one second to finish its upload.
     */
    public static final int TIMEOUT = 1000;
    
    private TENE ne = null;
    
    private int neID;
    
    /**
     * Counter for the non-2 exception-code filter in processRoadmAbortNotice; it starts at 1, is
     * shared by every notice this instance handles, and stops rising once it reaches 3.
     */
    private int time = 1;
    
    /**
     * Separates fields in reason strings sent to the client, while the readable text in sb uses ",
     * " instead.
     */
    private static final String SEPARATOR = "&&&";
    
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        // Both fields are overwritten before the lookup, so a notice for an unknown NE still
        // replaces the previous neID.
        this.neID = neID;
        ne = TENEListMgr.getInstance().getNE(neID);
        // An NE missing from the list is only logged, and no event is sent whatever the key.
        if(ne == null){
            log.info("dispatchEvent error cmdid:"+cmdKey+",NE is null,neId:"+neID);
            return;
        }
        // A key with no matching case is dropped without logging.
        switch(cmdKey) {
        case NSEVT_SLM_COTDR_EXCEPTION:
            processAbortNotice(neID, oper);
            break;
            
        case NSEVT_SLM_UNDERSEA_EQPT_RCV_RSP_EXCEPTION:
        	processRoadmAbortNotice(neID, oper);
            break;
            
        case NSEVT_SLM_SENDCMD_DONE:
        	processRoadmDoneNotice(neID, oper);
        	break;
        	
        case NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE:
        	// Each output gets its own thread; the final locals pin this output's values, and neID
        	// here is the parameter, so later notices cannot change what the thread fetches.
        	Output[] outputs = oper.getOutput();
        	for (final Output output : outputs) {
        		// parseInt throws NumberFormatException on a missing or non-numeric part, which
        		// ends the loop and leaves later outputs without threads.
        		final int lineID = Integer.parseInt(output.getPartValue("indexID"));
        		final int addr = Integer.parseInt(output.getPartValue("addr"));
        		final String devType = output.getPart("devType").getValue();
        		final String fileName = output.getPartValue("fileName");
        		final Thread getFileThread = new Thread(new Runnable() {
        			@Override
        			public void run() {
        				processRoadmResultNotice(neID, lineID, addr, devType, fileName);
        			}
        		}, fileName);
        		// Threads are not joined, so handleNotice returns at once and results reach the
        		// client asynchronously, in any order.
        		getFileThread.start();
        	}
        	break;
        }
    }
    
    /**
     * 处理NSEVT_SLM_COTDR_EXCEPTION
     * 
     * @param neID
     * @param oper
     */
    private void processAbortNotice(int neID, Operation oper) {
        // 打印消息内容
        log.info("MARINE ------receive test abort notice------ neID->" + neID);
        // A null operation returns before any event is built, so the client receives nothing.
        if (null == oper) {
            log.info("MARINE ------receive test abort notice------ notice is null, resurn. neID->" + neID);
            return;
        }
        
        AsnASNReturnList resultList = new AsnASNReturnList();
        StringBuilder sb = new StringBuilder();
        Output[] outputArray = oper.getOutput();
        log.info("MARINE ------begin to process test stop notice. neID->" + neID + "  output size->"
                + outputArray.length);
        // One AsnASNReturn per output is added to the list before being filled; a parse failure
        // part-way through throws, and no event is sent.
        for (Output output : outputArray) {
            AsnASNReturn result = new AsnASNReturn();
            StringBuilder sbToC = new StringBuilder();
            resultList.add(result);
            int lineID = Integer.parseInt(output.getPart("indexID").getValue());
            String testMode = output.getPartValue("testMode");
            String testType = output.getPart("testType").getValue();
            int exceptionCode = Integer.parseInt(output.getPartValue("abnCmdID"));
                    
            // C要的参数组装在一起 <网元名称>-<线路ID>&&&<测量模式>&&&<测量类型>&&&<异常码>
            sbToC.append(ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(testMode).append(SEPARATOR)
                    .append(testType).append(SEPARATOR).append(exceptionCode);
            // 可读的描述，与sbToC分开拼装
            sb.append(ne.getNEName());
            sb.append("-");
            sb.append(lineID);
            sb.append(", ");
            sb.append("testMode:" + testMode);
            sb.append(", ");
            sb.append("testType:" + testType);
            sb.append(", ");
            sb.append("exceptionCode:" + exceptionCode);
            result.reason = sbToC.toString().getBytes();
        }
        log.info("ROADM ------end to process test stop notice. neID->" + neID);
        
        // One event carries every output's reason, and an empty output array sends an empty list.
        TEASN1CommMgr.sendEventClient(resultList, NSEVT_SLM_COTDR_EXCEPTION);
    }
    
    /**
     * 处理NSEVT_SLM_UNDERSEA_EQPT_RCV_RSP_EXCEPTION
     * 
     * @param neID
     * @param oper
     */
    private void processRoadmAbortNotice(int neID, Operation oper) {
        // 打印消息
        log.info("MARINE ------receive ROADM result notice ------ neID->" + neID);
        if (null == oper) {
            log.info("MARINE ------receive ROADM result notice------ notice is null, resurn. neID->" + neID);
            return;
        }

        AsnASNReturnList resultList = new AsnASNReturnList();
        StringBuilder sb = new StringBuilder();
        Output[] outputArray = oper.getOutput();
        log.info("MARINE ------begin to process test stop notice. neID->" + neID + "  output size->"
                + outputArray.length);
        for (Output output : outputArray) {
            AsnASNReturn result = new AsnASNReturn();
            StringBuilder sbToC = new StringBuilder();
            resultList.add(result);
            int lineID = Integer.parseInt(output.getPart("indexID").getValue()); //线路ID
            
            String vendor = output.getPartValue("vendor"); //厂家
            String devType = output.getPart("devType").getValue(); //器件类型
            Integer.parseInt(output.getPartValue("addr")); //器件地址，仅校验格式
            int exceptionCode = Integer.parseInt(output.getPartValue("exception")); 
            // 异常码不为2时，前几次通知直接忽略
            if (exceptionCode != 2 && time != 3) {
            	// Trace from time=1: the first non-2 notice raises time to 2 and returns, the
            	// second raises it to 3 and returns, and the third is processed. Because time is
            	// never reset, every later notice is processed too.
            	time++;
            	// This return leaves the whole method, so the remaining outputs are skipped and no
            	// event is sent, not even for outputs already built.
            	return;
            }
            
            // C要的参数组装在一起 <网元名称>-<线路ID>&&&<厂家>&&&<器件类型>&&&<异常码>
            sbToC.append(ne.getNEName()).append("-").append(lineID).append(SEPARATOR).append(vendor).append(SEPARATOR)
                    .append(devType).append(SEPARATOR).append(exceptionCode);
            
            // 可读的描述，与sbToC分开拼装
            sb.append(ne.getNEName());
            sb.append("-");
            sb.append(lineID);
            sb.append(", ");
            sb.append("vendor:" + vendor);
            sb.append(", ");
            sb.append("devType:" + devType);
            sb.append(", ");
            sb.append("exceptionCode:" + exceptionCode);
            result.reason = sbToC.toString().getBytes();
        }
        log.info("ROADM ------end to process test stop notice. neID->" + neID);
        
        // Reached only when no output took the early return above.
        TEASN1CommMgr.sendEventClient(resultList, NSEVT_SLM_UNDERSEA_EQPT_RCV_RSP_EXCEPTION);
    }
    
    private void processRoadmDoneNotice(int neID, Operation oper) {
    	/**监控命令下发完成，向C回复每个器件的完成事件*/
    	AsnASNReturnList resultList = new AsnASNReturnList();
    	Output[] outputs = oper.getOutput();
    	for (Output output : outputs) {
    		/**1.组装回复C的事件内容*/
    		final StringBuilder sbToC = new StringBuilder();
    		final AsnASNReturn result = new AsnASNReturn();
    		resultList.add(result);
    		
    		int lineID = Integer.parseInt(output.getPart("indexID").getValue());
    		String vendor = output.getPartValue("vendor");
    		String devType = output.getPart("devType").getValue();
    		int addr = Integer.parseInt(output.getPartValue("addr"));
    		
    		sbToC.append(ne.getNEName()).append("-").append(lineID).append(vendor)
    		.append(devType).append(addr);
    		result.reason = sbToC.toString().getBytes();
    		
    		/**2.通知当前线路的状态变化*/
    		TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(neID, lineID);
    	}
    	
    	// The line status change events go out one per output inside the loop, before this single
    	// done event covering all outputs.
    	TEASN1CommMgr.sendEventClient(resultList, NSEVT_SLM_SENDCMD_DONE);
    }
    
	/**
     * 处理NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE，获取网元上的结果文件
     * 
     * @param neID
     * @param lineID
     * @param addr
     * @param devType
     * @param fileName
     */
    private void processRoadmResultNotice(int neID, int lineID, int addr, String devType, String fileName) {
    	/** 等待文件上传完毕 **/ 
    	try {
            // An interruption is caught and logged, and fetching goes ahead without the full wait.
            Thread.sleep(TIMEOUT);
        } catch (Exception e) {
            log.error("MARINE ---- Stop test waiting error...");
            log.error("TESLMNoticeHandler.processTestStoppedNotice() fail!", e);
        }
    	/** 从网元获取文件 **/     	
        AsnASNReturnList resultList = new AsnASNReturnList();
        AsnASNReturn asnResult = new AsnASNReturn();
        resultList.add(asnResult);
        // The code from getFileFromNE is copied into retCode, and 0 means the file was fetched.
        int result =  TERoadmDataMgr.getFileFromNE(neID, lineID, addr, devType, fileName);
        asnResult.retCode = BigInteger.valueOf(result);

        // On failure the client gets the event with only retCode set, and no file handling
        // follows.
        if (result != 0) {
            log.error("processTestDoneNotice TESLMOTDRDataMgr.getFileFromNE result=" + result);
            TEASN1CommMgr.sendEventClient(resultList, NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE);
            return;
        }
        
        /** 5.上传文件名格式转换 ***/
        String nmFileTime = TERoadmDataMgr.convertNEFileTimeToNMFileTime(fileName.substring(0, fileName.indexOf('.')), neID);
        String nmFileName = "";
        String fileSuffixType = TERoadmDataMgr.getFileSuffixTypeStr(fileName);
        log.info("MARINE ---- fileSuffixType->" + fileSuffixType);
        // The stored name is built from NE, line, address, converted time and suffix, so files
        // that share all of these map to one name.
        nmFileName = TERoadmDataMgr.convertNEFileNameToNMFileName(neID, lineID, addr, nmFileTime, fileSuffixType);
        log.info("MARINE ---- convert ne file name to nm file name. nmFileName->" + nmFileName);

        /** 6. 存入结果 **/
        // 结果名重复
        if (TERoadmDataMgr.fileExists(neID, lineID, nmFileName)) {
            // A duplicate stored name deletes the fetched file from the real-NE directory and
            // returns without recording it or sending any event.
            log.info("MARINE ---- file exists. fileName->" + nmFileName);
            TESLMFileUtil.deleteFile(TERoadmDataMgr.getAbstractPath(TERoadmDataMgr.getRealNEID(neID)), fileName);
            return;
        }
        // 存入结果
        TERoadmDataMgr.copyNewFile(neID, fileName, nmFileName);
        // 删除获取到的原始文件
        TERoadmDataMgr.deleteFile(TERoadmDataMgr.getAbstractPath(TERoadmDataMgr.getRealNEID(neID)), fileName);

        /** 7.删除试验结束后生成的临时文件 **/
        TERoadmDataMgr.deleteFile(TERoadmDataMgr.getAbstractPath(neID), fileName);

        /** 8. 试验结果记录 **/
        TERoadmFile testFile = new TERoadmFile(neID, lineID, nmFileName);
        // The record is added before the file information is read, so it exists even when
        // doGetFileInfo returns null below.
        TERoadmDataMgr.addTestRecord(testFile);
            
        /** 9.文件信息缓存 **/
        byte[] fileInfo = TERoadmDataMgr.doGetFileInfo(neID, lineID, nmFileName);
        // With no file information the method returns without sending an event and without
        // deleting the converted file.
        if (fileInfo == null) {
            return;
        } else {
            // 文件信息作为回复C的内容
            asnResult.reason = fileInfo;
        }
            
        /** 10.删除转换后文件 **/
        TERoadmDataMgr.deleteFile(TERoadmDataMgr.getAbstractPath(TERoadmDataMgr.getRealNEID(neID)), nmFileName);
        
        // Sent with retCode 0 and the file information as the reason.
        TEASN1CommMgr.sendEventClient(resultList, NSEVT_SLM_UNDERSEA_EQPT_MONITOR_DONE);
    }
}
