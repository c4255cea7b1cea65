/*
 * Lazily created singleton that picks the TETrunckMbr subclass for a member, either from a level
 * string or from a TEQxTrunckMbr device record. getInstance is synchronized, so concurrent first
 * calls create only one factory.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

public class TETrunckMbrFactory {
    
    private static TETrunckMbrFactory instance = null;

    private TETrunckMbrFactory() {
        
    }
    public synchronized static TETrunckMbrFactory getInstance() {
        if (instance == null) {
            instance = new TETrunckMbrFactory();
        }
        return instance;
    }
    
    public TETrunckMbr createTrunckMbr(int neid, int slotid, int trunckid,
            String level, String direction) {
        // Case-insensitive match; any level other than E1 or Fractional E1, including unknown
        // text, yields a VC12 member. A null level throws.
        if (level.equalsIgnoreCase("E1")) {
            return new TEE1TrunckMbr(neid, slotid, trunckid, level, direction);
        } else if (level.equalsIgnoreCase("Fractional E1")) {
            return new TEFranE1TrunckMbr(neid, slotid, trunckid, level, direction);
        } else {
            return new TEVC12TrunckMbr(neid, slotid, trunckid, level, direction);
        }
    }
    
    public TETrunckMbr createTrunckMbr(TEQxTrunckMbr qxmbr, int neid) {
        String level = null;
        // A boundportid of 0xffff selects the E1 family, and the first link entry then gives
        // Fractional E1 when it lies strictly between 6144 and 8191. Example: [7000] gives
        // Fractional E1, while [6144] or an empty table stays E1.
        if (qxmbr.boundportid == 0xffff) {
            level = "E1";
            if (qxmbr.linktable.size()>0
                    && qxmbr.linktable.get(0)> 6144
                    && qxmbr.linktable.get(0)< 8191) {
                level = "Fractional E1";
            }
        } else {
            level = "VC12-xv";
        }
        
        if ("E1".equals(level)) {
            return new TEE1TrunckMbr(neid, qxmbr.slotid, qxmbr.trunckid,
                    level, TEImamgrUtils.parserDirection(qxmbr.direction),
                    qxmbr.boundslotid, qxmbr.linktable);
        } else if ("Fractional E1".equals(level)) {
            return new TEFranE1TrunckMbr(neid, qxmbr.slotid, qxmbr.trunckid,
                    level, TEImamgrUtils.parserDirection(qxmbr.direction),
                    qxmbr.boundslotid, qxmbr.linktable);
        } else {
            // Only the VC12 variant also receives boundportid and bounduppath; in every branch the
            // numeric direction is first turned into the direction string by TEImamgrUtils.
            return new TEVC12TrunckMbr(neid, qxmbr.slotid, qxmbr.trunckid,
                    level, TEImamgrUtils.parserDirection(qxmbr.direction),
                    qxmbr.boundslotid, qxmbr.boundportid,
                    qxmbr.bounduppath, qxmbr.linktable);
        }
    }
    
    
}
