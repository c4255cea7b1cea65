/*
 * Keeps a process-wide cache of alarm explanation entries (TEAlarmExpInfo) in one shared vector
 * that callers search by group ID and alarm ID. On a lookup miss, getAlarmData asks the ISmService
 * for that alarm's static data as JSON. Jackson maps the JSON to TEAlarmSaticData objects, and one
 * cache entry is added per reason before the search runs again. Two inner receivers add entries to
 * the same vector from ASN.1-decoded multi-frame responses and track whether more frames follow.
 * No method here removes entries, so the cache only grows.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.network.intf.plat.AsnNBQryAlmExpOptionalRespStrc;
import com.huawei.network.intf.plat.AsnNBQryAlmExpOptionalRsp;
import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEMultiPkgMsgSyncReceiver;
import com.huawei.trans.util.fservice.security.service.ISmService;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAlarmStaticDataMgr {
    private static Logger LOG = LoggerFactory.getLogger(TEAlarmStaticDataMgr.class);

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * object.
     */
    private static TEAlarmStaticDataMgr instance = null;
    
    
    /**
     * Used as the substring start that strips the first three characters of a setter name, for
     * example "setAlarmID" becomes "AlarmID".
     */
    private static final int METHOD_NAME_INDEX = 3;
    
    /**
     * A cross-thread variable needs to be synchronized
     */
    private Vector<TEAlarmExpInfo> alarmData = new Vector<TEAlarmExpInfo>();
    
    /**
     * Guards only the frame counter of AlarmMultiPkgV8Receiver.
     */
    private Object lock = new Object();
    
    /**
     * private construct method
     */
    private TEAlarmStaticDataMgr() {
        
    }
    
    /**
     * singleton
     * @return TEAlarmStaticDataMgr
     */
    public static synchronized TEAlarmStaticDataMgr getInstance() {
        if (null == instance) {
            instance = new TEAlarmStaticDataMgr();
        }
        return instance;
    }
    /**
     * AlarmStaticData
     * @return Vector
     */
    public Vector<TEAlarmExpInfo> getAlarmData(int groupID, int alarmID){
        // Returns a new vector with every matching entry; on a miss it loads from the service and
        // then returns the matching entries found after the load.
        Vector<TEAlarmExpInfo> alarmDataRst = findAlarmData(groupID, alarmID);
        if (!alarmDataRst.isEmpty()) {
            return alarmDataRst;
        }
        // A failed load adds nothing, so the caller gets an empty vector and the next call for
        // the same IDs queries again.
        loadStaticAlarmData(groupID, alarmID);
        return findAlarmData(groupID, alarmID);
    }

    /**
     * Scans the whole cache linearly and copies matches into a new vector. Callers can change that
     * vector without touching the cache, but its elements are the cached objects themselves.
     */
    private Vector<TEAlarmExpInfo> findAlarmData(int groupID, int alarmID) {
        Vector<TEAlarmExpInfo> alarmDataRst = new Vector<TEAlarmExpInfo>();
        for (TEAlarmExpInfo almExp : alarmData) {
            if (almExp.getGroupID() == groupID && almExp.getAlarmID() == alarmID) {
                alarmDataRst.add(almExp);
            }
        }
        return alarmDataRst;
    }

    /**
     * Returns the live shared vector, so anything a caller adds or removes changes the cache for
     * every other user.
     */
    @Deprecated
    public Vector<TEAlarmExpInfo> getAlarmData(){
        return this.alarmData;
    }

    /**
     * Loads only through the service query in getStaticAlarmData, which fills alarmData before it
     * returns. The multi-package receivers are not involved on this path.
     */
    private void loadStaticAlarmData(int groupID, int alarmID) {
        getStaticAlarmData(groupID, alarmID);
    }

    /**
     * The Class AlarmMultiPkgReceiver.
     * 
     */
    public class AlarmMultiPkgReceiver extends TEMultiPkgMsgSyncReceiver {

        /**
         * Decodes a static alarm data frame and records whether more frames follow.
         */
        @Override
        public synchronized boolean receiveMessage(final MSGPacketExt msg) {
            // Each frame is decoded into a fresh response object, so no state carries between
            // frames except alarmData and the has-next flag.
            AsnNBQryAlmExpOptionalRsp rsp = new AsnNBQryAlmExpOptionalRsp();
            boolean result = AsnCoder.deserialize(msg.getData(), rsp);
            // On a decode failure it logs and returns true without updating the has-next flag.
            if (!result) {
                TELogFactory.getAlarmLogger().error("Query static alarm data Decode Error!!");
                return true;
            }
            // A nonzero result code adds no entries and leaves the has-next flag as it was.
            if (rsp.ucResult.intValue() == 0) {
                int size = rsp.qryResult.size();
                for (int i = 0; i < size; i++) {
                    AsnNBQryAlmExpOptionalRespStrc almExp = (AsnNBQryAlmExpOptionalRespStrc) rsp.qryResult.get(i);
                    alarmData.add(new TEAlarmExpInfo(almExp.lstColumnValue));
                }
                // Compares frame numbers, so frame 2 of 3 sets has-next to true and frame 3 of 3
                // sets it to false.
                if(rsp.ucCurFrame.intValue() != rsp.ucTotolFrame.intValue()){
                    sethasNextRsp(true);
                }
                else{
                    sethasNextRsp(false);
                }
            }
            return true;
        }
    }
    
    /**
     * Receiver that counts static alarm data frames until all have arrived.
     */
    public class AlarmMultiPkgV8Receiver extends AbstractMultiPkgReceiver {
        /**
         * Counts frames across calls to checkDataIntegrity on this receiver instance.
         */
        Integer frameCount = 0;

        
        @Override
        protected boolean checkDataIntegrity() {
            AsnNBQryAlmExpOptionalRsp rsp = new AsnNBQryAlmExpOptionalRsp();
            int result = commHandle.getCurrRsp(rsp);
            // A nonzero return from getCurrRsp is logged, then true is returned, the same value as
            // when every frame has arrived.
            if (result != 0) {
                LOG.error("Query static alarm data Decode Error!!");
                return true;
            }
            TELogFactory.getAlarmLogger().debug(rsp.toString());
            // Entries are added before the frame is counted, so each frame's data reaches the
            // cache even when more frames are still due.
            processAlarmStaticData(rsp);
            synchronized (lock) {
                frameCount = frameCount + 1;
                // With three total frames, the first two calls return false and the third returns
                // true.
                if (frameCount != rsp.ucTotolFrame.intValue()) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Left empty because frames are already processed in checkDataIntegrity.
         */
        @Override
        protected void messageReceived() {

        }

        private void processAlarmStaticData(final AsnNBQryAlmExpOptionalRsp rsp) {
            AsnNBQryAlmExpOptionalRespStrc almExp = null;
            if (rsp.ucResult.intValue() == 0) {
                int size = rsp.qryResult.size();
                for (int i = 0; i < size; i++) {
                    almExp = (AsnNBQryAlmExpOptionalRespStrc) rsp.qryResult.get(i);
                    alarmData.add(new TEAlarmExpInfo(almExp.lstColumnValue));
                }
            }
        }
    }
    
    /**
     * get static alarm data from cloudsop.
     * request the static alarm data from cloudsop 
     * by groupID and alarmID via ism component
     */
    public void getStaticAlarmData(int groupID, int alarmID) {
        // Stays null when no ISmService is registered.
        String result = null;
        ISmService iSmService = TEServiceCenter.getISmService();
        if (iSmService != null) {
            result = iSmService.getFault(groupID, alarmID);
        }
        try {
            if (result == null && LOG.isInfoEnabled()) {
                LOG.info("get static alarm data from cloudsop failed.");
                return;
            }
            
            // A new mapper is built on each call, so the custom naming strategy affects only this
            // parse.
            ObjectMapper mapper = new ObjectMapper();
            JavaType jt = mapper.getTypeFactory().constructParametricType(ArrayList.class, TEAlarmSaticData.class);
            // Maps setter names to JSON keys. Any setter whose name contains "Reasons" reads the
            // key "reasons". Any other setter reads its name minus the first three characters, so
            // setGroupID reads "GroupID" and the JSON keys must match that capitalization.
            mapper.setPropertyNamingStrategy(new PropertyNamingStrategy() {
                private static final long serialVersionUID = 1L;

                public String nameForSetterMethod(final MapperConfig<?> config, final 
                        AnnotatedMethod method, String defaultName) {
                    if (method.getName().contains("Reasons")) {
                        return "reasons";
                    } else {
                        return method.getName().substring(METHOD_NAME_INDEX);
                    }
                };
            });
            
            // Parses the whole response as an ArrayList of TEAlarmSaticData in one step. A parse
            // failure goes to the catch block before anything is added.
            List<?> array = (List<?>) mapper.readValue(result, jt);
            if (array != null) {
                List<TEAlarmSaticData> moList = new ArrayList<TEAlarmSaticData>(array.size());
                if (LOG.isInfoEnabled()) {
                    LOG.info("getStaticAlarmData :" + array.size());
                }
                // Each element is written back to JSON and read again as TEAlarmSaticData with the
                // same mapper and naming strategy.
                for (Object mo : array) {
                    moList.add(mapper.readValue(mapper.writeValueAsString(mo), TEAlarmSaticData.class));
                }
                // The cache changes only here, after every element has been converted.
                convertStaticData(moList);
            } else {
                if (LOG.isErrorEnabled()) {
                    LOG.error("get static alarm array is null. result = " + result + ", jt = " + jt);
                }
            }
        } catch (Exception e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("get static alarm data from cloudsop error.");
            }
        }
    }

    private void convertStaticData(final List<TEAlarmSaticData> moList) {
        for (TEAlarmSaticData alarmInfo : moList) {
            convertToAlarmExp(alarmInfo);
        }
    }

    /**
     * Adds one cache entry per reason, each copying the alarm's ID, name and group. An alarm with
     * null or empty reasons adds nothing, so each getAlarmData call for it queries the service
     * again.
     */
    private void convertToAlarmExp(final TEAlarmSaticData alarmInfo) {
        if (null != alarmInfo.getReasons() && !alarmInfo.getReasons().isEmpty()) {
            for (TEAlarmReasonObj alarmReason : alarmInfo.getReasons()) {
                // Built with zeros and then overwritten with the alarm's own IDs by the setters
                // below.
                TEAlarmExpInfo alarmexp = new TEAlarmExpInfo(0, 0);
                alarmexp.setAlarmID(alarmInfo.getAlarmID());
                alarmexp.setAlarmName(alarmInfo.getName());
                alarmexp.setGroupID(alarmInfo.getGroupID());

                alarmexp.setAdvice(alarmReason.getAdvice());

                alarmexp.setMeaning(alarmReason.getMeaning());
                // The reason text comes from the reason object's exp field.
                alarmexp.setReason(alarmReason.getExp());

                alarmexp.setReasonID(alarmReason.getReasonId());

                alarmData.add(alarmexp);
            }
        }
    }
}
