/*
 * Collects the LB test notices that NEs report and keeps them until the next start clears them.
 * getInstance creates the single collector and registers one TELBTestNoticeHandler for four notice
 * names. The handler turns each output row into a TELBResponse, TELBOutTime or TELBStat and
 * appends it to the matching list. TELBTestComm reads the three lists on refresh, and TELBTestBean
 * calls clear when a new test starts. The getters return the list objects themselves, so the
 * handler and the request path share them.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * LB测试上报消息的收集逻辑
 */
public class TELBTestProcess {

    /**
     * 单例对象
     */
    private static TELBTestProcess instance = null;

    /**
     * LB TEST RESPONSE notice data.
     */
    private List resList = new ArrayList();

    /**
     * LB TEST RESPONSE TIME OUT notice.
     */
    private List outTimeList = new ArrayList();

    /**
     * LB TEST RESPONSE STAT notice.
     */
    private List statList = new ArrayList();

    /**
     * getInstance calls this once, on creation. registerNotice uses the stored neid to build each
     * operation, on retries as well.
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }

    private int neid;

    /**
     * Set when a listener registration failed, so that getInstance tries the missing ones again.
     */
    private boolean registerFailed;

    /**
     * Operation names whose listener is already registered.
     */
    private final List registeredOpers = new ArrayList();

    /**
     * 私有的默认构造子
     */
    private TELBTestProcess() {
    }

    /**
     * 获得响应队列
     * 
     * @return list
     */
    public synchronized List getResData() {
        // Returns the live list rather than a copy, so callers add to it and read it outside this
        // method's lock.
        return resList;
    }

    /**
     * 获得超时队列
     * 
     * @return list
     */
    public synchronized List getOutTimeData() {
        return outTimeList;
    }

    /**
     * 获得统计队列
     * 
     * @return list
     */
    public synchronized List getStatData() {
        return statList;
    }

    /**
     * 获得TELBTestProcess实例
     * 
     * @return TELBTestProcess
     */
    public static synchronized TELBTestProcess getInstance(int neid) {
        // There is one collector for the whole process, and each of its listeners is registered
        // once, for the neid of the first caller. Data from all NEs ends up in the same lists.
        if (null == instance) {
            // Creation and registration both happen inside this synchronized method, so concurrent
            // first callers cannot create or register twice.
            instance = new TELBTestProcess();
            // 这样可以当唯一的全局变量
            instance.setNeid(neid);
            instance.registerListener();
        } else if (instance.registerFailed) {
            // Retries only the registrations that failed, because registerNotice skips names
            // already recorded in registeredOpers.
            instance.registerListener();
        }
        return instance;
    }

    /**
     * 
     * <注册监听>
     */
    private void registerListener() {
        // One handler is registered for all four notices and sorts them by operation name. If one
        // registration fails, the error is logged, the others still go ahead, and the failed one
        // is tried again on a later getInstance call.
        TELBTestNoticeHandler LBTestNotice = new TELBTestNoticeHandler();
        // Reset before the attempts, so the flag reflects only this round; any failing
        // registerNotice sets it again.
        registerFailed = false;

        // Both LBRSP versions end up in processLBRsp.
        registerNotice("NSEVT_ETHN_ETHSRVOAM_LBRSP", LBTestNotice);
        registerNotice("NSEVT_ETHN_ETHSRVOAM_LBRSP_V2", LBTestNotice);

        registerNotice("NSEVT_ETHN_ETHSRVOAM_LBSTATISTIC", LBTestNotice);
        registerNotice("NSEVT_ETHN_ETHSRVOAM_LBRSPOVERTIME", LBTestNotice);
    }

    private void registerNotice(String operName, NoticeHandler handler) {
        // Keeps a retry from registering an operation that is already registered.
        if (registeredOpers.contains(operName)) {
            return;
        }
        try {
            TENECommMgr.getInstance().registerListener(TECreateObjectFactory.getOperation(neid, operName), handler);
            // Recorded only after registration returns without an exception, so a name that failed
            // remains eligible for the next retry.
            registeredOpers.add(operName);
        } catch (Exception e) {
            registerFailed = true;
            TELogFactory.getNormalLogger().error(
                    "TELBTestProcess registerListener error!", e);
        }
    }

    /**
     * 清空已收集的数据
     */
    public void clear() {
        // Empties the lists in place, so references obtained earlier from the getters also see
        // empty lists.
        this.resList.clear();
        this.outTimeList.clear();
        this.statList.clear();
    }

    /**
     * 内部类
     * 
     */
    static class TELBTestNoticeHandler implements NoticeHandler {

        @Override
        public void handleNotice(int cmdkey, int neID, Operation operation) {
            // Dispatches by operation name. Names other than the four registered ones are ignored.
            String operName = operation.getName();
            if ("NSEVT_ETHN_ETHSRVOAM_LBRSP".equals(operName)) {
                processLBRsp(neID, operation);
            }else if ("NSEVT_ETHN_ETHSRVOAM_LBRSP_V2".equals(operName)) {
                processLBRsp(neID, operation);   
            }else if ("NSEVT_ETHN_ETHSRVOAM_LBSTATISTIC".equals(operName)) {
                processLBStat(neID, operation);                
            }else if ("NSEVT_ETHN_ETHSRVOAM_LBRSPOVERTIME".equals(operName)) {
                processLBOutTime(neID, operation);   
            }
        }

        /**
         * <PING响应告警>
         * 
         * @param neid
         * @param oper
         */
        private void processLBRsp(int neid, Operation oper) {
        	// Looked up once per notice for the reporting NE. When false, the saltus parts are not
        	// read and both fields stay at -1.
        	boolean isSupportLBTestBIt = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_ETHOAM", "ATTR_TE_CS_FUNCID_ETHOAM_SUPPORT_PING_LB_BIT");

            Output[] outputArr = oper.getOutput();
            // The neid passed here only matters on first creation. On a retry after a failed
            // registration, the stored neid is used instead.
            TELBTestProcess instance = TELBTestProcess.getInstance(neid);
            TELBResponse data = null;
            int len = outputArr.length;
            // Each output row becomes one TELBResponse. Values are parsed with valueOf, so a
            // non-numeric part throws NumberFormatException, and the rows after it in this notice
            // are not added.
            for (int i = 0; i < len; i++) {

                data = new TELBResponse();

                data.setMdid(Long.valueOf(outputArr[i].getPart("mdid").getValue()));
                data.setMaid(Long.valueOf(outputArr[i].getPart("maid").getValue()));
                data.setMepid(Integer.valueOf(outputArr[i].getPart("mepid").getValue()));
                data.setSinkType(Integer.valueOf(outputArr[i].getPart("sinkmtype").getValue()));
                data.setSinkMac(outputArr[i].getPart("addrr").getValue());
                data.setDelay(Integer.valueOf(outputArr[i].getPart("delay").getValue()));
                
                data.setSupportLBTestBIt(isSupportLBTestBIt);
                if (isSupportLBTestBIt) {
                	// saltusnum and saltusbit are optional parts. An absent one leaves its field
                	// at -1, and toString then omits it.
                	if (outputArr[i].getPart("saltusnum") != null) {
                		data.setSaltusnum(Integer.valueOf(outputArr[i].getPart("saltusnum").getValue()));
					}
					if (outputArr[i].getPart("saltusbit") != null) {
						data.setSaltusbit(Integer.valueOf(outputArr[i].getPart("saltusbit").getValue()));
					}
                }

                // Appended to the shared list and printed on the next refresh.
                instance.getResData().add(data);
            }
        }

        /**
         * <PING超时告警>
         * 
         * @param neid
         * @param oper
         */
        private void processLBOutTime(int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            TELBTestProcess instance = TELBTestProcess.getInstance(neid);
            TELBOutTime data = null;
            int len = outputArr.length;
            // A timeout row carries only mdid, maid and mepid.
            for (int i = 0; i < len; i++) {
                data = new TELBOutTime();
                data.setMdid(Long.valueOf(outputArr[i].getPart("mdid").getValue()));
                data.setMaid(Long.valueOf(outputArr[i].getPart("maid").getValue()));
                data.setMepid(Integer.valueOf(outputArr[i].getPart("mepid").getValue()));
                instance.getOutTimeData().add(data);
            }
        }

        /**
         * <PING统计告警>
         * 
         * @param neid
         * @param oper
         */
        private void processLBStat(int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            TELBTestProcess instance = TELBTestProcess.getInstance(neid);
            TELBStat data = null;
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                data = new TELBStat();

                data.setMdid(Long.valueOf(outputArr[i].getPart("mdid").getValue()));
                data.setMaid(Long.valueOf(outputArr[i].getPart("maid").getValue()));
                data.setMepid(Integer.valueOf(outputArr[i].getPart("mepid").getValue()));
                data.setSinkType(Integer.valueOf(outputArr[i].getPart("sinkmtype").getValue()));
                data.setSinkMac(outputArr[i].getPart("addrr").getValue());
                data.setSendNum(Integer.valueOf(outputArr[i].getPart("tsframenum").getValue()));
                data.setRecieveNum(Integer.valueOf(outputArr[i].getPart("rsframenum").getValue()));
                data.setLosRate(Integer.valueOf(outputArr[i].getPart("loserate").getValue()));
                // Delays are parsed as int and widened to long. A value of 65535 reaches TELBStat
                // unchanged and is later shown as "No Connection".
                data.setMaxDelay(Integer.valueOf(outputArr[i].getPart("maxDelay").getValue()).intValue());
                data.setMinDelay(Integer.valueOf(outputArr[i].getPart("minDelay").getValue()).intValue());
                data.setCgDelay(Integer.valueOf(outputArr[i].getPart("curDelay").getValue()).intValue());

                // An entry in this list is what makes the next refresh report endFlg "1".
                instance.getStatData().add(data);
            }
        }
    }
}
