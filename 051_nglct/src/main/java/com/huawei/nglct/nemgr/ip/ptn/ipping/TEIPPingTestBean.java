/*
 * Serves client IP ping requests for an NE. For each request row it builds a key bean and reads
 * configKey from the first row. On start it registers the NE's listeners once and adds the first
 * key to the NE's process before passing the request to the parent class. Afterwards it raises the
 * running count on success or drops the key on failure. On refresh it skips the parent class:
 * handleMessage returns one row per tracked run that matches a requested key, draining that run's
 * buffered text and removing runs that have ended.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class TEIPPingTestBean extends TECommonWriteLogBean{
    
    /**
     * One TEIPPingProcess per NE id, shared by all requests and kept for the life of the class.
     * Creation goes through the synchronized getIPPingProcess.
     */
    private static  Map<Integer, TEIPPingProcess> reportMap = new Hashtable<Integer, TEIPPingProcess>(); 
    public  final static int START_IPPING      = 1;
    public  final static int STOP_IPPING       = 2;
    /**
     * configKey values. STOP_IPPING has no branch of its own here and goes through the parent
     * class.
     */
    public  final static int REFRESH_IPPING    = 3;
    
    private int configKey ;

    /**
     * Never changed here. It only appears in the refresh log line.
     */
    private boolean finish = false;
    
    /**选择语言*/
    public static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative resource path with the UI language as a suffix, for example "ippingres_" plus the
     * language plus ".ini".
     */
    private static final String RESFILE = "ip"+File.separator+"ptn"+File.separator+"res"+File.separator+
            "ipping"+File.separator+"ippingres_" + LANGUAGE + ".ini";
    
    /**
     * Static and shared. Each request reloads it for its own NE, and the notice handler formats
     * text with whichever resource was loaded last.
     */
    public static TEResourceUtil resourceUtil = null;
    
    /*
     *   PM IP Ping Test请求
     *   CONFIG_KEY值: 1:开始ip ping测试/3:刷新
     */
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData, String user, String ipAddress ){

        this.neid  = neid;
        resourceUtil = TEGetFilePath.getResource(neid, RESFILE);
        // Every row becomes a key bean, but only the first row is used for start, clear and
        // configKey. An empty request fails at rParams[0].
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        ArrayList<TEIPPingBean> ipPingList = new ArrayList<TEIPPingBean>(rowCount);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rowCount; i++){
            TEIPPingBean ippingkey = new TEIPPingBean();
            ippingkey.setNeid(neid);
            ippingkey.setDestipAddress(rParams[i].getParam("TargetIP").getValue());
            ippingkey.setDirection(rParams[i].getParam("direction").getValue());
            ippingkey.setSlotid(rParams[i].getParam("slotid").getValue());
            ippingkey.setSubslotid(rParams[i].getParam("subslotid").getValue());
            ippingkey.setPort(rParams[i].getParam("port").getValue());
            ipPingList.add(ippingkey);
        }
        TEIPPingProcess process = getIPPingProcess(neid);
        configKey = Integer.valueOf(rParams[0].getParam("configKey").getValue());
        // The run is listed and reset before the command is sent, so replies that arrive early
        // already find their bean.
        if( configKey == START_IPPING){
            if( !process.isRegisterd()){
                process.registerListener();
            }
            process.initStartCurrPing(ipPingList.get(0));
        }
        
        /** 刷新*/
        if(REFRESH_IPPING  == configKey ){
            handleMessage(neid, ipPingList,operationList, subfunc);
            return outputData;
        }

        // The parent class handles the request and fills outputData. For a start, error code "0"
        // means success.
        outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        if( configKey == START_IPPING ){
            if( outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))){ //成功加
                process.refreshIPPingNum(TEIPPingProcess.START_IPPING_NUM); 
            } else{
                // On failure the key is removed so no run is left waiting for replies that will
                // not come.
                process.clearCurdata(ipPingList.get(0));
            }
        }
        return outputData;
    }
    
    public void handleMessage(int neid,ArrayList ipPingList,ArrayList operationList,SubFunc subfunc) {

        // START_IPPING replaces the output with error message 43043, REFRESH_IPPING builds result
        // rows, and any other key goes to the parent class.
        switch (configKey) {

            case START_IPPING:
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 43043));
            break ;
            
            case REFRESH_IPPING:
                outputData = new Datainterface();
                TEIPPingProcess process = getIPPingProcess(neid);
                BussinessParams bussiness = new BussinessParams();
                // Walks backwards so that clearCurdata removing index i does not shift the beans
                // still to be visited.
                for(int i = process.getIpPingList().size()-1 ;i >=0 ; i--){
                    TEIPPingBean ippingBean = process.getIpPingList().get(i) ;
                    int j =0 ;
                    int count = ipPingList.size();
                    // Scans the requested keys until one equals this bean, so each tracked bean
                    // adds at most one row.
                    while( j< count  ){
                        if( !ippingBean.equals(ipPingList.get(j))){
                            j++ ;
                            continue;
                        }
                        addIppingData(neid, ippingBean, bussiness);
                        // Removed only after its row is built, so the final row with endFlg 1 is
                        // sent exactly once.
                        if( ippingBean.isPingStoped()){
                            process.clearCurdata(ippingBean);
                        }
                        break;
                    }
                }
                outputData.setBussinessParams(bussiness);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            break ;
            
            default:
                super.handleMessage(neid, operationList,subfunc);
            break ;
        }
    }

    /**
     * 添加一条ip ping结果行
     * @param neid
     * @param ipPingBean
     * @param bussiness
     */
    private void addIppingData(int neid, TEIPPingBean ipPingBean, BussinessParams bussiness) {
        // Adds one row with the fields ippingkey, totalDataNum, curDataNum, content and endFlg.
        RowParams rowdata = new RowParams();
        //ipping key
        Param param = new Param();
        param.setName("ippingkey");
        param.setValue(ipPingBean.getIpPingKeyStr());
        rowdata.addParam(param );
        //总数据条数
        Integer totalNum = ipPingBean.getStrDataCount();
        param = new Param();
        param.setName("totalDataNum");
        param.setValue(totalNum.toString());
        rowdata.addParam(param );
        //当前数据条数
        Integer curNum = ipPingBean.getStrCurDataNum();
        param = new Param();
        param.setName("curDataNum");
        param.setValue(curNum.toString());
        rowdata.addParam(param );
        //添加数据内容
        String  content = ipPingBean.getStrData();
        param = new Param();
        param.setName("content");
        param.setValue(content);
        rowdata.addParam(param );
        
        //添加发送完成标志
        param = new Param();
        param.setName("endFlg");
        // "1" tells the client the run is finished and no more data will come for this key.
        param.setValue("0");
        if(ipPingBean.isPingStoped()){
            param.setValue("1");
            TELogFactory.getNormalLogger().error("IP Ping Test refresh successful, NE ID:" +  ipPingBean.getDestipAddress() + ", finish:" + finish);
        }
        rowdata.addParam(param );
        bussiness.addRowParams(rowdata);
    }
    
    /**
     * Creates and stores the process on first use for an NE. Later calls return the same instance.
     */
    public static synchronized TEIPPingProcess getIPPingProcess(int neid) {
        TEIPPingProcess ptr = null;
        if( !reportMap.containsKey(neid) ){
            ptr = new TEIPPingProcess(neid);
            reportMap.put(neid, ptr);
        } else {
            ptr = reportMap.get(neid);
        }
        return ptr;
    }

  
}
