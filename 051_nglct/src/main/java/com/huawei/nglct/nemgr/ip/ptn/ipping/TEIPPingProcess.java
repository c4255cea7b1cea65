/*
 * Manages the IP ping runs of one NE. It keeps the list of active TEIPPingBean runs and registers
 * one notice handler with TENECommMgr for three reported event operations. The handler rebuilds a
 * key bean from each output row and looks up the stored bean by equals. Response and timeout rows
 * append a text line to that bean, while statistics rows append a summary, mark the run stopped
 * and lower the running count. Registration, unregistration and notice dispatch all run under the
 * lock object, and list operations synchronize on this instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEIPPingProcess{

    public final static int START_IPPING      = 1;
    public final static int STOP_IPPING       = 2;
    /**
     * The runs being tracked. Lookup, add and remove go through methods synchronized on this
     * instance.
     */
    private ArrayList<TEIPPingBean> ipPingList = new ArrayList<TEIPPingBean>();
    
    /**
     * Returns the live list itself. Callers see later additions and removals.
     */
    public ArrayList<TEIPPingBean> getIpPingList() {
        return ipPingList;
    }

    public void setIpPingList(ArrayList<TEIPPingBean> ipPingList) {
        this.ipPingList = ipPingList;
    }

    private TEIPPingTestNoticeHandler ipPingTestNotice = null;
    
    private int        neid;
    /**
     * Count of running pings. It is raised by START_IPPING_NUM after a successful start and
     * lowered by STOP_IPPING_NUM when statistics arrive.
     */
    private int ippingnum = 0;
    
    public  final static int START_IPPING_NUM      = 1;
    public  final static int STOP_IPPING_NUM       = -1;
    
    /**
     * Guards isRegister and serializes the handling of each notice with register and unregister.
     */
    private Object        lock                     = new Object();
    private boolean       isRegister              = false;
    
    /**
     * The three operation names must match the names reported by the NE exactly after trimming,
     * because handleNotice dispatches on string equality.
     */
    private final static String NSEVT_PTN_IPPING_RESPONSE_BYIP     = "NSEVT_PTN_IPPING_RESPONSE_BYIP";
    private final static String NSEVT_PTN_IPPING_OVERTIME_BYIP     = "NSEVT_PTN_IPPING_OVERTIME_BYIP";
    private final static String NSEVT_PTN_ROUTE_IPPING_STATISTIC_BYIP      = "NSEVT_PTN_ROUTE_IPPING_STATISTIC_BYIP";
    
    
    
    public void setNeid(int neid) {
        this.neid = neid;
    }

    /**
     * 更新ip ping数量
     * @param ippingnum
     */
    public synchronized void refreshIPPingNum(int ippingnum){
        // Adds a signed delta. For example, two successful starts (+1, +1) and one statistics
        // report (-1) leave 1.
        this.ippingnum = this.ippingnum + ippingnum;
    }
    
    public synchronized int getIPPingNum(){
        return ippingnum;
    }
    
    /**
     * Starts unregistered with an empty list. Listeners are added separately through
     * registerListener.
     */
    public TEIPPingProcess(int neid ){
        this.neid  = neid;
        ipPingList = new ArrayList<TEIPPingBean>();
    }
    
    /**
     * 注册IP Ping测试的监听
     */
    public void registerListener(){
        // Under the lock, a second call returns at once, so the three operations are registered
        // only once per process.
        synchronized (lock) {
            if(isRegister){
                return ;
            }
            // A single handler object serves all three operations, and unregister must pass this
            // same object to remove them.
            ipPingTestNotice = new TEIPPingTestNoticeHandler();
            try {
                TELogFactory.getNormalLogger().error("IP Ping Test register NE ID:" + neid);
                TENECommMgr.getInstance().registerListener(
                        TECreateObjectFactory.getOperation(neid, NSEVT_PTN_IPPING_RESPONSE_BYIP), ipPingTestNotice);
                TENECommMgr.getInstance().registerListener(
                        TECreateObjectFactory.getOperation(neid, NSEVT_PTN_IPPING_OVERTIME_BYIP), ipPingTestNotice);
                TENECommMgr.getInstance().registerListener(
                        TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_IPPING_STATISTIC_BYIP), ipPingTestNotice);
                // Set only after all three registrations return. If one throws, the exception is
                // logged and isRegister stays false, so a later call tries again.
                isRegister = true;
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEIPPingTestProcess registerListener error!",e);
            }
        }
    }
    
    /**
     * 取消注册监听
     * @param neid
     */
    public void unregister(int neid){
        // Uses the NE id parameter, not the field, so the caller must pass the id the listeners
        // were registered with. isRegister is cleared so registerListener can register again
        // later.
        synchronized (lock) {
            //取消注册
            TELogFactory.getNormalLogger().error("IP Ping Test unregister NE ID:" + neid);
            TENECommMgr.getInstance().unregisterListener(
                    TECreateObjectFactory.getOperation(neid, NSEVT_PTN_IPPING_RESPONSE_BYIP), ipPingTestNotice);
            TENECommMgr.getInstance().unregisterListener(
                    TECreateObjectFactory.getOperation(neid, NSEVT_PTN_IPPING_OVERTIME_BYIP), ipPingTestNotice);
            TENECommMgr.getInstance().unregisterListener(
                    TECreateObjectFactory.getOperation(neid, NSEVT_PTN_ROUTE_IPPING_STATISTIC_BYIP), ipPingTestNotice);
            isRegister = false;
        }
    }
    
    public boolean isRegisterd(){
        return isRegister;
    }
    
    /**
     * 初始化当前ip ping的数据，不存在时加入列表
     * @param ippingkey
     */
    public synchronized void initStartCurrPing(TEIPPingBean ippingkey ){
        // If an equal bean is already listed, that bean is reset and reused, and the caller's key
        // object is not stored. Otherwise the caller's object itself is reset and becomes the
        // stored bean.
        TEIPPingBean ippingbean = findCurIpPingBean(ippingkey);
        if( null!=ippingbean ){
            ippingbean.intStartData();
        } else{
            ippingbean = ippingkey; 
            ippingbean.intStartData();
            ipPingList.add(ippingbean);
        }
    }
    
    /**
     * 清空数据
     */
    public synchronized void clearAlldata(){
        ipPingList.clear();
    }
    
    /**
     * 清空当前数据
     * @param ippingkey
     */
    public synchronized void clearCurdata(TEIPPingBean ippingkey ){
        // Removal uses equals, so any key bean with the same six identity fields removes the
        // stored run.
        ipPingList.remove(ippingkey);
        ippingkey = null;
    }
    
    /**
     * 根据key查找当前ip ping数据
     * @param ippingkey
     * @return 找到的数据，找不到时为null
     */
    public synchronized TEIPPingBean findCurIpPingBean(TEIPPingBean ippingkey){
        // Linear search returning the stored instance, so callers update the listed bean rather
        // than their key. Returns null when nothing matches.
        int len = ipPingList.size();
        for(int i = 0 ; i < len; i++ ){
            TEIPPingBean ippingbean = ipPingList.get(i) ;
            if( ippingbean.equals(ippingkey)){
                return ippingbean;
            }
        }
        return null;
    }
    
    /**
     * Inner class, so it uses the outer lock, list and running count directly.
     */
    class TEIPPingTestNoticeHandler implements NoticeHandler{
        
        /**
         * IP Ping Test上报消息处理方法
         */
        public void handleNotice(int cmdkey, int neID, Operation operation) {
            // The name is trimmed before comparison. Unknown names are only logged.
            String operName = operation.getName().trim();
            TELogFactory.getNormalLogger().info("IP Ping Test operName : " + operName + ", NE ID:" + neID);
            // Holding the lock keeps one notice from being handled while listeners are registered
            // or removed. The list lookups inside also synchronize on the outer instance.
            synchronized (lock) {
                if (NSEVT_PTN_IPPING_RESPONSE_BYIP.equals(operName)) {
                    processIPPingRsp(neID, operation);
                } else if (NSEVT_PTN_IPPING_OVERTIME_BYIP.equals(operName)) {
                    processIPPingOutTime(neID, operation);
                } else if (NSEVT_PTN_ROUTE_IPPING_STATISTIC_BYIP.equals(operName)) {
                    processIPPingStat(neID, operation);
                }else {
                    TELogFactory.getNormalLogger().error("IP Ping Test operName : " + operName + ", NE ID:" + neID);
                }
            }
        }
        
        private void processIPPingRsp(int neid , Operation oper ){
            // Each output row is one reply. Rows whose key matches no listed run, such as runs
            // already cleared, are dropped.
            Output[] outputArr = oper.getOutput();  
            int len =  outputArr.length;
            for(int i =0 ; i < len ; i++ ){
                String destipAddress  = outputArr[i].getPart("destipAddress").getValue();
                String packageSeq     = outputArr[i].getPart("packageSeq").getValue();;
                String delayTime      = outputArr[i].getPart("delayTime").getValue();
                TEIPPingBean ippingkey = new TEIPPingBean();
                ippingkey.setNeid(neid);
                // The reported destipAddress must be a decimal number string, because
                // setDestipAddress parses it as a long.
                ippingkey.setDestipAddress(destipAddress);
                ippingkey.setDirection(outputArr[i].getPart("direction").getValue());
                ippingkey.setSlotid(outputArr[i].getPart("slotid").getValue());
                ippingkey.setSubslotid(outputArr[i].getPart("subslotid").getValue());
                ippingkey.setPort(outputArr[i].getPart("port").getValue());
                TEIPPingBean ippingbean = findCurIpPingBean(ippingkey);
                if( null!=ippingbean ){  
                    ippingbean.setStrData(addRespDataStr(packageSeq, delayTime));
                }
                
            }
        }
        
        /**
         * Handles lost packets the same way as replies, but the appended line carries only the
         * sequence number.
         */
        private void processIPPingOutTime(int neid , Operation oper ){
            Output[] outputArr = oper.getOutput();  
            int len =  outputArr.length;
            for(int i =0 ; i < len ; i++ ){
                String destipAddress = outputArr[i].getPart("destipAddress").getValue();
                String packageSeq    = outputArr[i].getPart("packageSeq").getValue();
                TEIPPingBean ippingkey = new TEIPPingBean();
                ippingkey.setNeid(neid);
                ippingkey.setDestipAddress(destipAddress);
                ippingkey.setDirection(outputArr[i].getPart("direction").getValue());
                ippingkey.setSlotid(outputArr[i].getPart("slotid").getValue());
                ippingkey.setSubslotid(outputArr[i].getPart("subslotid").getValue());
                ippingkey.setPort(outputArr[i].getPart("port").getValue());
                TEIPPingBean ippingbean = findCurIpPingBean(ippingkey);
                if( null!=ippingbean ){
                    ippingbean.setStrData(addTimeOutDataStr(packageSeq)); 
                }
            }
        }
        
        /**
         * Statistics end a run: the summary becomes the last buffered line.
         */
        private void processIPPingStat(int neid , Operation oper ){
            Output[] outputArr = oper.getOutput(); 
            
            int len =  outputArr.length;
            for(int i =0 ; i < len ; i++ ){
                
                String destipAddress = outputArr[i].getPart("destipAddress").getValue();
                String txNum         = outputArr[i].getPart("txnum").getValue();
                String rxNum         = outputArr[i].getPart("rxnum").getValue();
                String lossRate      = outputArr[i].getPart("lossrate").getValue();
                
                TEIPPingBean ippingkey = new TEIPPingBean();
                ippingkey.setNeid(neid);
                ippingkey.setDestipAddress(destipAddress);
                ippingkey.setDirection(outputArr[i].getPart("direction").getValue());
                ippingkey.setSlotid(outputArr[i].getPart("slotid").getValue());
                ippingkey.setSubslotid(outputArr[i].getPart("subslotid").getValue());
                ippingkey.setPort(outputArr[i].getPart("port").getValue());
                
                TEIPPingBean ippingbean = findCurIpPingBean(ippingkey);
                if( null!=ippingbean ){
                    ippingbean.setStrData(addStatDataStr(txNum, rxNum, lossRate)); 
                    // Marking the run stopped lets the next refresh send endFlg 1 and then drop
                    // the bean. The running count drops by one only for matched rows.
                    ippingbean.setPingStoped(true);
                    refreshIPPingNum(STOP_IPPING_NUM);
                }
                // Logged for every row, matched or not.
                TELogFactory.getNormalLogger().error("IP Ping Test getDestipAddress : " + ippingkey.getDestipAddress()
                + ", NE ID:" + neid);
            }
        }

        /**
         * Output is "[" followed by the localized timeout label, "] ", the localized PackageSeq
         * label, a space, the sequence and a newline. resourceUtil must already be loaded by a
         * request in TEIPPingTestBean.
         */
        public String addTimeOutDataStr(String packageseq) {

            StringBuilder res = new StringBuilder("");
            res.append("[").append(TEIPPingTestBean.resourceUtil.getString("pingtestouttime")).append("]");
            res.append(TEIPPingTestBean.resourceUtil.getString("PackageSeq")).append(" ").append(packageseq).append("\n");
               
            return res.toString();
        }

        /**
         * For sequence 3 and delay 12, this yields the bracketed response label, then "PackageSeq
         * 3 DelayTime 12(ms)" with localized labels and a newline.
         */
        public String addRespDataStr(String packageseq,String delayTime) {

            StringBuilder res = new StringBuilder("");
            res.append("[").append(TEIPPingTestBean.resourceUtil.getString("pingtestrsp")).append("]");
            res.append(TEIPPingTestBean.resourceUtil.getString("PackageSeq")).append(" ").append(packageseq).append(" ");
            res.append(TEIPPingTestBean.resourceUtil.getString("DelayTime")).append(" ").append(delayTime).append("(ms)").append("\n");
               
            return res.toString();
        }

        /**
         * Builds the summary line with localized labels for sent count, received count and loss
         * rate, each followed by its reported value.
         */
        public String addStatDataStr(String txNum, String rxNum, String lossRate) {

            StringBuilder res = new StringBuilder("");
            res.append("[").append(TEIPPingTestBean.resourceUtil.getString("pingteststatistic")).append("]");
            res.append(TEIPPingTestBean.resourceUtil.getString("txnum")).append(" ").append(txNum).append(" ");
            res.append(TEIPPingTestBean.resourceUtil.getString("rxnum")).append(" ").append(rxNum).append(" ");
            res.append(TEIPPingTestBean.resourceUtil.getString("lossrate")).append(" ").append(lossRate).append("\n");
               
            return res.toString();
        }

    }
}
