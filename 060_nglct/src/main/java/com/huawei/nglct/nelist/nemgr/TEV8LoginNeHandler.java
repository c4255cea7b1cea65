/*
 * Connects every network element known to the NE list service once, after the services it depends
 * on have registered. register builds a NemgrRegisterServiceHelper over INEListService and
 * ITECommuNEService with a new handler and requests asynchronous registration.
 * doServiceRegisteredHandle then starts a background thread for connectNe, guarded by the static
 * isFirstLogin flag. For each NE, connectNe records its physical-to-logical id mapping, builds a
 * TENE, adds a Netconf communication argument, picks a gateway address, port and type, opens the
 * connection and reports the resulting status to TENECommuStatusChangeHandler.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.service.INemgerServiceStateHandler;
import com.huawei.core.util.service.NemgrRegisterServiceHelper;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.service.impl.TENECommuStatusChangeHandler;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.slf4j.Logger;

public class TEV8LoginNeHandler implements INemgerServiceStateHandler {
    /**
     * Shared by all instances. The first doServiceRegisteredHandle call clears it, so later calls
     * start no further connection thread while the class stays loaded.
     */
    public static boolean isFirstLogin = true;
    private static Logger logger = TELogFactory.getNormalLogger();
    /**
     * Set by register and used by unregister, so register must have built it first. If the
     * constructor throws, the field keeps its prior value.
     */
    static NemgrRegisterServiceHelper serviceHelper;

    public static void register(BundleContext context) {
        try {
            // On NemgrException the error is logged and no asynchronous registration is requested.
            serviceHelper = new NemgrRegisterServiceHelper(context, getDepentServiceList(), new TEV8LoginNeHandler());
        } catch (NemgrException e) {
        	logger.error("", e);
            return;
        }
        serviceHelper.addAsynRegister();
    }

    public static void unregister(BundleContext context) {
        serviceHelper.removeRegister();
    }

    public void doServiceRegisteredHandle() {
        if (isFirstLogin) {
            isFirstLogin = false;
            // login ne list
            new Thread(TEV8LoginNeHandler.class.getName() + "doServiceRegisteredHandle.Thread") {
                @Override
                public void run() {
                    connectNe();
                }
            }.start();
        }
    }

    private void connectNe() {

        // add CommuArg For Netconf
        Map<Integer, TETransNE> allNeMap = TEServiceFactory.getTENEListIF().getAllNE();
        Iterator<Integer> it = allNeMap.keySet().iterator();
        while (it.hasNext()) {
            int neid = it.next();
            TETransNE ne = allNeMap.get(neid);
            // simulation
            TENECommMgr.getInstance().putLogicNEID(ne.getPhyId(), neid);
            TENE tempne = TENEFactory.getInstance().buildTENE(neid,
                ne.getName(),
                ne.getNeType(),ne.getPhyId(),
                ne.getVersion(),
                ne.getProductTypeName());
            tempne.setNEGWAddress(ne.getNeGWAddress());
            tempne.setRealNEID(ne.getPhyId());
            tempne.setHostVersion(ne.getVersion());
            // 补充TETransNE的通信参数信息
            TEServiceFactory.getTECommuParaService().filledTranseNEForCommuPara(ne);

            // Netconf add CommuArg
            try {
                CommunicateArg commuArg = new CommunicateArg(ne.getNeGWAddress(), null, null, neid);
                commuArg.setIp(ne.getNeGWAddress());
                commuArg.setPort(neid);
                CommunicationArgumentMgr.addCommunicateArg(commuArg);
            }
            catch (NetconfException e) {
                // A Netconf failure is only logged; the NE is still connected below.
                logger.error("TEV8LoginNeHandler.doServiceRegisteredHandle()", e);
            }

            // Defaults are an empty gateway address and the NE's own port and gateway type; each
            // branch below may replace them.
            String gneIpAddr = "";
            int port = ne.getPort();   //直连下入网GNE端口
            int commuType = ne.getNeGWType();

            Map<String, ITECommuNEService.CommuInfo> mapGne = new HashMap<String, ITECommuNEService.CommuInfo>();

            // When the Ethernet gateway id names a different, nonzero NE, the address, port and
            // type come from that gateway's entries. Otherwise SBI mode or the NE's own gateway
            // address is used.
            int igneid = TEServiceFactory.getTECommuParaService().getEthGneID(ne.getNEID());
            if ((igneid != ne.getNEID()) && (igneid != 0)) {
                TEServiceFactory.getTECommuParaService().getEthGneIpAddrInAllNemgr(igneid,
                    mapGne);

                /*
                 * 找到一个GNEIP就退出
                 */
                Iterator iterator = mapGne.entrySet().iterator();

                // Only the first entry is taken, and HashMap gives no fixed order, so with several
                // entries the chosen one is not fixed. With no entries the address stays empty and
                // the NE's own port and type are kept.
                if (iterator.hasNext()) {
                    Map.Entry<String, ITECommuNEService.CommuInfo> entry =
                        (Map.Entry<String, ITECommuNEService.CommuInfo>) iterator.next();
                    gneIpAddr = entry.getKey();
                    port = entry.getValue().getPortNo();
                    commuType = entry.getValue().getGneType();
                }
            }
            else if (TEServiceFactory.getTECommuParaService().isSBIMode()) {
                try {
                    // If the SBI port can't be parsed, the error is logged and the NE's own port
                    // is kept, while the address and type still switch to the SBI values.
                    port = TEServiceFactory.getTECommuParaService().getSBIPort();
                }
                catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get SBI port failed.", e);
                }
                gneIpAddr = TEServiceFactory.getTECommuParaService().getSBIIPAddress();
                commuType = 4;
            }
            else {
                gneIpAddr = ne.getNeGWAddress();
                commuType = ne.getNeGWType();
            }

            // A result of 0 means connected and sets com status 1; any other code sets 0.
            int errorcode = TENECommMgr.getInstance().createConect(neid, port, gneIpAddr, commuType);
            if (errorcode == 0) {
                logger.info("NE:" + tempne.toString() + "connect successed.");
                tempne.setComStatus(1);
            } else {
                logger.info("NE:" + tempne.toString() + "connect failed.");
                tempne.setComStatus(0);
            }
            // The listener is registered whatever the outcome, and the handler is told the initial
            // status right away.
            TENECommMgr.getInstance().registerNEStateListener(neid, TENECommuStatusChangeHandler.getInstance());
            TENECommuStatusChangeHandler.getInstance().handleNoticeNeStateChange(tempne.getNEID(), tempne.getComStarus());

        }
    }

    /**
     * 获取网管服务注册器所在的插件依赖列表
     * 
     * @return 依赖列表
     */
    public static List<String> getDepentServiceList() {

        // The helper waits for both of these service names before calling back.
        List<String> serviceList = new ArrayList<String>();
        serviceList.add(INEListService.class.getName());
        serviceList.add(ITECommuNEService.class.getName());
        return serviceList;
    }

}
