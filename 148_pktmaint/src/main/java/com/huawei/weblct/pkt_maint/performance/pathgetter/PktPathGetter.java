/*
 * Serves SDH path lookups for packet ports. For a given port it reads every VC4 and VC12 record of
 * the port's NE, keeps those whose position text names the same subrack, slot, subslot and port,
 * and turns each into a TEPathObj. getPathObjList builds the port from plain IDs and goes through
 * the same lookup. Function-block grouping is delegated to TEOTNPathIF, while the path-number
 * conversions pass values through or return fixed results.
 */
package com.huawei.weblct.pkt_maint.performance.pathgetter;

import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PktPathGetter implements IPathGetter {
    private final static Logger logger = LoggerFactory.getLogger(PktPathGetter.class);
    /**
     * Used with find and no prefix, so the first four slash-separated numbers in a position are
     * taken: "1/2/3/4/5" gives subrack 1, slot 2, subslot 3 and port 4.
     */
    private final static Pattern p = Pattern.compile("(\\d+)/(\\d+)/(\\d+)/(\\d+)"); 
    String[] supportObjArray = {"sdhport-vc4-path", "sdhport-vc12-path"};
    /**
     * Matched case-sensitively by isSupportObject, so "SDHPORT-VC4-PATH" is not supported.
     */
    ArrayList<String> supportObject = new ArrayList<String>(Arrays.asList(supportObjArray)); 
    
    @Override
    public Set<Integer> getAllSomeFbs(int fb) {
        return TEOTNPathIF.getAllSomeFbs(fb);
    }

    @Override
    public String getDomain() {
        return "SDH";
    }
    /**
     * Queries the VC4 objects of an NE.
     * @param neid
     * @return the VC4 objects, or an empty list if none are found or the query fails
     */
    public static Collection<Vc4> doQueryVc4sByNeid(int neid){
        Collection<Vc4> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(Vc4.class, neIDs, false);
        } catch (VMFException e) {
            String errInfo = "query Vc4 mo info error.";
            logger.error(errInfo, e);
        }
        // mos is still null when the VMFException was caught, so this one check covers both the
        // failed query and the empty one.
        if (mos == null || mos.isEmpty()){
          return new ArrayList<Vc4>();
        }
       return mos;
    }
    
    /**
     * Queries the VC12 objects of an NE.
     * @param neid
     * @return the VC12 objects, or an empty list if none are found or the query fails
     */
    public static Collection<Vc12> doQueryVc12sByNeid(int neid){
        Collection<Vc12> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(neid);
        try {
            mos = dao.queryByNeID(Vc12.class, neIDs, false);
        } catch (VMFException e){
                String errInfo = "query Vc12 mo info error.";
                logger.error(errInfo,e);
        }
        if(mos == null || mos.isEmpty()){
           return new ArrayList<Vc12>();
        }
        return mos;
    }
    @Override
    public List<TEPathObj> getPathByPort(TETransPort port) {
        List<TEPathObj> pathList = new ArrayList<TEPathObj>();
        // The DAO is queried by NE only, so filtering by position happens here in memory on each
        // call.
        Collection<Vc4> vc4s = doQueryVc4sByNeid(port.getDevID());
        for (Vc4 vc4 : vc4s) {
            String postion = vc4.getPosition();
            Matcher m = p.matcher(postion);
            // A position without four slash-separated numbers is skipped, and a number too large
            // for an int makes parseInt throw NumberFormatException out of this method.
            if (m.find()) {
               int subrackid = Integer.parseInt(m.group(1));
               int slotid = Integer.parseInt(m.group(2));
               int subslotid = Integer.parseInt(m.group(3));
               int portid = Integer.parseInt(m.group(4));
               if (port.getSubrackid() == subrackid && port.getSlotid() == slotid && port.getSubSlotid() == subslotid && port.getPortid() == portid) {
                   TEPathObj obj = new TEPathObj();
                   // For a VC4 path, both path IDs are the VC4 number, the fb type is 4 and the
                   // TTP ID is -1.
                   obj.setPathID(vc4.getVc4Number());
                   obj.setNePathID(vc4.getVc4Number());
                   obj.setPathObjType("PKT_VC4");
                   obj.setFbtype(4);
                   obj.setTtpId(-1);
                   pathList.add(obj);
            }
          }
        }
      // VC12 entries follow all VC4 entries in the result and use the same position match.
      Collection<Vc12> vc12s = doQueryVc12sByNeid(port.getDevID());
      for (Vc12 vc12 : vc12s) {
          String postion = vc12.getPosition();
          Matcher m = p.matcher(postion);
          if (m.find()) {
             int subrackid = Integer.parseInt(m.group(1));
             int slotid = Integer.parseInt(m.group(2));
             int subslotid = Integer.parseInt(m.group(3));
             int portid = Integer.parseInt(m.group(4));
             if (port.getSubrackid() == subrackid && port.getSlotid() == slotid && port.getSubSlotid() == subslotid && port.getPortid() == portid) {
                 TEPathObj obj = new TEPathObj();
                 // The VC12 is filed under its VC4 number with its own number as TTP ID, so VC12
                 // number 7 under VC4 2 gives path ID 2, TTP ID 7 and fb type 92.
                 obj.setPathID(vc12.getVc4Number());
                 obj.setNePathID(vc12.getVc4Number());
                 obj.setPathObjType("PKT_VC12");
                 obj.setFbtype(92);
                 obj.setTtpId(vc12.getVc12Number());
                 pathList.add(obj);
          }
        }
      } 
        return pathList;
    }

    @Override
    public List<Integer> getPathList(int neID, int slotID, int portID, String pathOBJ) {
        List<Integer> fbList = new ArrayList<Integer>();
        // Always empty, whatever the arguments.
        return fbList;
    }

    @Override
    public int neToNmPath(int neID, int subrackID, int slotID, String instanceType, int boardType, int portID,
            int nePath) {
        // Returns 0 for every input.
        return 0;
    }

    @Override
    public int neToNmPath(String instanceType, int boardType, int nePath) {
        // Identity: the NE path number is returned unchanged, so 12 gives 12.
        return nePath;
    }

    @Override
    public int nmToNePath(int neID, int slotID, int nmPath) {
        // Also an identity, so this mapping and the three-argument neToNmPath undo each other.
        return nmPath;
    }

    @Override
    public List<TEPathObj> getPathObjList(int neID, int subrackID, int slotID, int subcardID, int portID) {
        // The subcard ID argument is passed through to the port constructor as the subslot.
        TETransPort port = new TETransPort(neID, subrackID, slotID, subcardID, portID);
        return this.getPathByPort(port);
    }

    @Override
    public boolean isSameFb(int fb1, int fb2) {
        // Only fb1's set is consulted, so isSameFb(a, b) and isSameFb(b, a) can differ when the
        // sets returned for a and b differ.
        Set<Integer> rSet = TEOTNPathIF.getAllSomeFbs(fb1);
        if (rSet.contains(fb2)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSupportObject(String objectType) {
        if (supportObject.contains(objectType)) {
            return true;
        } else {
            return false;
        }
    }
}
