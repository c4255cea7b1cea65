/*
 * Holds the configuration record of one network element. It covers identity numbers, name and text
 * fields, equipment type and shelf settings, sync bookkeeping, 15-minute and 24-hour performance
 * monitoring settings, alarm handling settings, and the sets of boards, subracks and alarm
 * attributes tied to it. initialize copies identity from a template, fills in a default shelf
 * type, resets the performance and alarm settings, and then registers the element through init;
 * preDestroy removes that registration. The validate methods return 0 on success or else the first
 * failing error code. setAttrib can write the record back through CommonDaoService.
 */
package com.huawei.nglct.po;

import com.huawei.nglct.bscfg.TEIndexOfNEID;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.alarm.common.object.TEAlmAttributeObj;
import com.huawei.nglct.core.necoordinator.TENEIDCacheMgr;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.mo.TESubrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Cloneable is what lets clone call super.clone; without it that call would throw
 * CloneNotSupportedException.
 */
public class TENEPO implements Serializable,Cloneable{
 

    /**
     * Within this class only setCid writes this field; setData, initialize and clearData leave it
     * alone.
     */
    private int cid;
    private int neid;
    private int phyId;
    private String name = "";
    private long buildTime;
    /**
     * 2047 is the starting type until setData, a copy method or setType supplies another; the
     * constructor assigns it again.
     */
    private int type = 2047;
    /**
     * 255 acts as the marker for no chosen shelf type. initialize replaces it through
     * resetDefaultShelfType, which itself falls back to 255 when no default exists.
     */
    private int shelfType = 255;
    /**
     * validate(TENEPO) compares type and shelf type only while this is 2; initialize and clearData
     * put it back to 0.
     */
    private int configState;
    private boolean preConfig;
    private int enableIntelligence;
    private boolean autoSync;
    private int syncNumber;
    private int syncState;
    private String userLabel = "";
    private int version;
    private int lastDbchgseq;
    private long lastDBCHGTime;              //数据库最后一次更新时间
    private long lastSyncTime;               //最后一次同步的时间
    private String owner = "";
    private String memo = "";
    private int timeDivision;
    private long pfmMonEndTime15m;
    private long pfmMonEndTime24h;
    private boolean pfmMonNeverStop15m;
    private boolean pfmMonNeverStop24h;
    private long pfmMonStartTime15m;
    private long pfmMonStartTime24h;
    private boolean pfmMonitor15m;
    private boolean pfmMonitor24h;
    private int lock;
    private boolean asExtendedShelf= false;
    private String locationName = "";
    private String vendorName = "";

    /**
     * Both intervals start at 0, but initPerData sets them to 30.
     */
    private int ipIntervalOfMonPeriod =0;
    private int atmIntervalOfMonPeriod=0;

    private String subshelfNo = "";
    private String subshelfPosition = "";
    private String subshelfMemo = "";

    private boolean correlateSup = false;

    private int recordMode = 0;
    private int inverseMode = 0;
    private boolean delaySwitch = false;
    /**
     * initAlmData later sets the delay window to start 2 and end 10, with the delay switch on.
     */
    private int delayStartTime = 0;
    private int delayEndTime = 0;
    private boolean soundSwitch = false;
    private boolean ligthSwitch = false;
    private int slotMode = 0;

    private int pfmSonetTimeStart = 0;
    private int pfmUatAutoRep = 0;

    /**
     * Not touched by setData, initialize or clearData, and clone shares the same object with the
     * copy.
     */
    private TETMPPO tmp = null;
    /**
     * The getters return these live collections rather than copies, so adding to them changes this
     * element. The setters replace them wholesale and accept whatever reference is passed.
     */
    private Set<TECircuitPack> boardSet = new HashSet<TECircuitPack>();

    private Set<TESubrack> subracks = new HashSet<TESubrack>();

    /**
     * Also returned by getAlmAttributeVect, which hands out this same list.
     */
    private List<TEAlmAttributeObj> almAttributes = new ArrayList<TEAlmAttributeObj>();
    /**
     * Repeats most field initializers. cid, name, owner, lock and the monitoring fields keep their
     * declared or Java default values, so a new record has empty strings rather than null.
     */
    public TENEPO()
    {
        neid = 0;
        phyId = 0;
        version = 0;
        autoSync = false;
        syncNumber = 0;
        enableIntelligence = 0;
        type = 2047;
        shelfType = 255;
        slotMode = 0;
        asExtendedShelf = false;
        preConfig = false;
        configState = 0;
        lastDbchgseq = 0;
        syncState = 0;
        lastDBCHGTime = 0;
        lastSyncTime = 0;
        timeDivision = 0;
        buildTime = 0;
    }
    
    public int getCid() {
        return cid;
    }
    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getNeid() {
        return neid;
    }
    /**
     * preDestroy removes entries under whatever neid holds at that moment, so change neid only
     * before init or after preDestroy.
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }
    public int getPhyId() {
        return phyId;
    }
    public void setPhyId(int phyId) {
        this.phyId = phyId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public long getBuildTime() {
        return buildTime;
    }
    public void setBuildTime(long buildTime) {
        this.buildTime = buildTime;
    }
    public int getType() {
        return type;
    }
    /**
     * init passes type to TEIndexOfNEID and resetDefaultShelfType looks up by it, so set type
     * before calling either.
     */
    public void setType(int type) {
        this.type = type;
    }
    public int getShelfType() {
        return shelfType;
    }
    public void setShelfType(int shelfType) {
        this.shelfType = shelfType;
    }
    public int getConfigState() {
        return configState;
    }
    public void setConfigState(int configState) {
        this.configState = configState;
    }
    public boolean isPreConfig() {
        return preConfig;
    }
    /**
     * copyNEAttrFrom takes the version from its source only while this flag is true on the
     * receiving record.
     */
    public void setPreConfig(boolean preConfig) {
        this.preConfig = preConfig;
    }
    public int getEnableIntelligence() {
        return enableIntelligence;
    }
    public void setEnableIntelligence(int enableIntelligence) {
        this.enableIntelligence = enableIntelligence;
    }
    public boolean isAutoSync() {
        return autoSync;
    }
    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }
    
    public int getSyncNumber() {
        return syncNumber;
    }
    public void setSyncNumber(int syncNumber) {
        this.syncNumber = syncNumber;
    }
    public int getSyncState() {
        return syncState;
    }
    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }
    public String getUserLabel() {
        return userLabel;
    }
    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
    public int getVersion() {
        return version;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    
    public int getLastDbchgseq() {
        return lastDbchgseq;
    }
    public void setLastDbchgseq(int lastDbchgseq) {
        this.lastDbchgseq = lastDbchgseq;
    }
    public long getLastDBCHGTime() {
        return lastDBCHGTime;
    }
    public void setLastDBCHGTime(long lastDBCHGTime) {
        this.lastDBCHGTime = lastDBCHGTime;
    }
    public long getLastSyncTime() {
        return lastSyncTime;
    }
    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
    public String getOwner() {
        return owner;
    }
    public void setOwner(String owner) {
        this.owner = owner;
    }
    public String getMemo() {
        return memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public int getTimeDivision() {
        return timeDivision;
    }
    public void setTimeDivision(int timeDivision) {
        this.timeDivision = timeDivision;
    }
    public long getPfmMonEndTime15m() {
        return pfmMonEndTime15m;
    }
    public void setPfmMonEndTime15m(long pfmMonEndTime15m) {
        this.pfmMonEndTime15m = pfmMonEndTime15m;
    }
    public long getPfmMonEndTime24h() {
        return pfmMonEndTime24h;
    }
    public void setPfmMonEndTime24h(long pfmMonEndTime24h) {
        this.pfmMonEndTime24h = pfmMonEndTime24h;
    }
    public boolean isPfmMonNeverStop15m() {
        return pfmMonNeverStop15m;
    }
    public void setPfmMonNeverStop15m(boolean pfmMonNeverStop15m) {
        this.pfmMonNeverStop15m = pfmMonNeverStop15m;
    }
    public boolean isPfmMonNeverStop24h() {
        return pfmMonNeverStop24h;
    }
    public void setPfmMonNeverStop24h(boolean pfmMonNeverStop24h) {
        this.pfmMonNeverStop24h = pfmMonNeverStop24h;
    }
    public long getPfmMonStartTime15m() {
        return pfmMonStartTime15m;
    }
    public void setPfmMonStartTime15m(long pfmMonStartTime15m) {
        this.pfmMonStartTime15m = pfmMonStartTime15m;
    }
    public long getPfmMonStartTime24h() {
        return pfmMonStartTime24h;
    }
    public void setPfmMonStartTime24h(long pfmMonStartTime24h) {
        this.pfmMonStartTime24h = pfmMonStartTime24h;
    }
    public boolean isPfmMonitor15m() {
        return pfmMonitor15m;
    }
    public void setPfmMonitor15m(boolean pfmMonitor15m) {
        this.pfmMonitor15m = pfmMonitor15m;
    }
    public boolean isPfmMonitor24h() {
        return pfmMonitor24h;
    }
    public void setPfmMonitor24h(boolean pfmMonitor24h) {
        this.pfmMonitor24h = pfmMonitor24h;
    }
    public int getLock() {
        return lock;
    }
    public void setLock(int lock) {
        this.lock = lock;
    }
    public boolean isAsExtendedShelf() {
        return asExtendedShelf;
    }
    public void setAsExtendedShelf(boolean asExtendedShelf) {
        this.asExtendedShelf = asExtendedShelf;
    }
    public String getLocationName() {
        return locationName;
    }
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getVendorName() {
        return vendorName;
    }
    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public int getIpIntervalOfMonPeriod() {
        return ipIntervalOfMonPeriod;
    }
    public void setIpIntervalOfMonPeriod(int ipIntervalOfMonPeriod) {
        this.ipIntervalOfMonPeriod = ipIntervalOfMonPeriod;
    }
    public int getAtmIntervalOfMonPeriod() {
        return atmIntervalOfMonPeriod;
    }
    public void setAtmIntervalOfMonPeriod(int atmIntervalOfMonPeriod) {
        this.atmIntervalOfMonPeriod = atmIntervalOfMonPeriod;
    }

    public String getSubshelfNo() {
        return subshelfNo;
    }
    public void setSubshelfNo(String subshelfNo) {
        this.subshelfNo = subshelfNo;
    }
    public String getSubshelfPosition() {
        return subshelfPosition;
    }
    public void setSubshelfPosition(String subshelfPosition) {
        this.subshelfPosition = subshelfPosition;
    }

    public String getSubshelfMemo() {
        return subshelfMemo;
    }
    public void setSubshelfMemo(String subshelfMemo) {
        this.subshelfMemo = subshelfMemo;
    }

    public boolean isCorrelateSup() {
        return correlateSup;
    }
    public void setCorrelateSup(boolean correlateSup) {
        this.correlateSup = correlateSup;
    }
    public int getRecordMode() {
        return recordMode;
    }
    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }
    public int getInverseMode() {
        return inverseMode;
    }
    public void setInverseMode(int inverseMode) {
        this.inverseMode = inverseMode;
    }
    public boolean isDelaySwitch() {
        return delaySwitch;
    }
    public void setDelaySwitch(boolean delaySwitch) {
        this.delaySwitch = delaySwitch;
    }
    public int getDelayStartTime() {
        return delayStartTime;
    }
    public void setDelayStartTime(int delayStartTime) {
        this.delayStartTime = delayStartTime;
    }
    public int getDelayEndTime() {
        return delayEndTime;
    }
    public void setDelayEndTime(int delayEndTime) {
        this.delayEndTime = delayEndTime;
    }

    public boolean isSoundSwitch() {
        return soundSwitch;
    }
    public void setSoundSwitch(boolean soundSwitch) {
        this.soundSwitch = soundSwitch;
    }

    public boolean isLigthSwitch() {
        return ligthSwitch;
    }
    public void setLigthSwitch(boolean ligthSwitch) {
        this.ligthSwitch = ligthSwitch;
    }
    public int getSlotMode() {
        return slotMode;
    }
    public void setSlotMode(int slotMode) {
        this.slotMode = slotMode;
    }

    public int getPfmSonetTimeStart() {
        return pfmSonetTimeStart;
    }
    public void setPfmSonetTimeStart(int pfmSonetTimeStart) {
        this.pfmSonetTimeStart = pfmSonetTimeStart;
    }
    public int getPfmUatAutoRep() {
        return pfmUatAutoRep;
    }
    public void setPfmUatAutoRep(int pfmUatAutoRep) {
        this.pfmUatAutoRep = pfmUatAutoRep;
    }
    public TETMPPO getTmp() {
        return tmp;
    }
    public void setTmp(TETMPPO tmp) {
        this.tmp = tmp;
    }
    public Set<TECircuitPack> getBoardSet() {
        return boardSet;
    }
    public void setBoardSet(Set<TECircuitPack> boardSet) {
        this.boardSet = boardSet;
    }

    /**
     * Copies the identity and equipment fields from neAttr: neid, phyId, name, memo, type,
     * location, vendor, version, preConfig, shelf type, extended-shelf flag, slot mode,
     * intelligence setting, time division and build time. Config state, sync fields, owner, user
     * label and the performance and alarm settings stay as they were. Nothing is registered, and
     * neAttr must be non-null.
     */
    public void setData(TENEPO neAttr)
    {
        setNeid( neAttr.getNeid( ) );
        setPhyId(neAttr.getPhyId());
        setName( neAttr.getName( ) );
        setMemo( neAttr.getMemo( ) );
        setType( neAttr. getType( ) );
        setLocationName( neAttr.getLocationName( )  );
        setVendorName( neAttr.getVendorName( )  );
        setVersion( neAttr.getVersion( ) );
        setPreConfig( neAttr.isPreConfig());
        setShelfType(neAttr.getShelfType());
        setAsExtendedShelf(neAttr.isAsExtendedShelf());
        setSlotMode(neAttr.getSlotMode());
        
        setEnableIntelligence(neAttr.getEnableIntelligence());
        
        // Read straight from the field, which has the same effect as getTimeDivision.
        this.timeDivision = neAttr.timeDivision;
        setBuildTime(neAttr.getBuildTime());
    }
    
	public Set<TESubrack> getSubracks() {
		return subracks;
	}
	public void setSubracks(Set<TESubrack> subracks) {
		this.subracks = subracks;
	}

    /**
     * Turns off both 15-minute and 24-hour monitoring, clears their never-stop flags and zeroes
     * their start and end times. It then sets the IP and ATM monitoring intervals to 30. Used by
     * initialize and clearData.
     */
    public void initPerData() {
        // The int 0 is widened to long for the start and end time setters.
        int tmTime = 0;
        setPfmMonitor15m(false);
        setPfmMonNeverStop15m(false);
        setPfmMonStartTime15m(tmTime);
        setPfmMonEndTime15m(tmTime);
        setPfmMonitor24h(false);
        setPfmMonNeverStop24h(false);
        setPfmMonStartTime24h(tmTime);
        setPfmMonEndTime24h(tmTime);
        setIpIntervalOfMonPeriod(30);
        setAtmIntervalOfMonPeriod(30);
    }

    /**
     * Sets the alarm defaults: correlation off, inverse and record modes 0, and the delay switch
     * on with start 2 and end 10. The sound and light switches are left unchanged.
     */
    public void initAlmData() {
        setCorrelateSup(false);
        setInverseMode(0);
        setDelayEndTime(10);
        setRecordMode(0);
        setDelayStartTime(2);
        setDelaySwitch(true);
    }

    /**
     * Order matters. setData must run first so that type is present for resetDefaultShelfType and
     * neid, phyId and type are present for init. Example: a template with type 5 and shelf type
     * 255 gets its shelf from the default lookup for type 5, while any other shelf type is kept as
     * copied.
     */
    public void initialize( TENEPO neAttr )
    {
        setData(neAttr);
        // The template's value decides here; setData has just copied it, so both objects hold the
        // same number.
        if( neAttr.getShelfType() == 255)
        {
            resetDefaultShelfType();
        }
        // A newly initialized element starts with config state 0 whatever the template held.
        configState = 0;
        enableIntelligence = neAttr.getEnableIntelligence();
        initPerData();
        initAlmData();
        // Registration comes last, once neid, phyId and type are final; its return value is
        // ignored.
        init();
    }

    /**
     * Records neid in TEIndexOfNEID and then stores type against it with a third argument of 0. It
     * then maps neid to phyId in TENEIDCacheMgr. TENERoot.validate and allocTL1NeID read that
     * cache, so an element counts as existing there only after this runs. Returns 0 in every case.
     */
    public int init()
    {
        TEIndexOfNEID.getInstance().insert(neid);
        TEIndexOfNEID.getInstance().modify(neid, getType(), 0);
        TENEIDCacheMgr.getInstance().insert(neid,phyId);
        return 0;
    }

    /**
     * Removes the entries init added from both registries, keyed by the current neid. Returns 0 in
     * every case.
     */
    public int preDestroy()
    {
        TEIndexOfNEID.getInstance().remove(neid);
        TENEIDCacheMgr.getInstance().remove(neid);
        
        return 0;
    }

    /**
     * Blanks memo, location and vendor and resets config state, the monitoring and alarm defaults,
     * intelligence and autoSync. It keeps neid, name, type, shelf, version and the sync counters,
     * and leaves the registrations made by init in place.
     */
    public void clearData()
    {
        memo = "";
        setLocationName( "" );
        setVendorName( "" );
        configState = 0;
        initPerData();
        initAlmData();
        enableIntelligence = 0;
        autoSync = false;
    }

    /**
     * Checks the candidate another on its own first and returns its error if there is one. If this
     * record's config state is 2, another must also keep the same type and shelf type, else
     * 1090593037 is returned. Example: this has state 2 and type 7, so another with type 8 fails
     * even when its own fields are valid. another must be non-null.
     */
    public int validate( TENEPO another )
    {
    	int errorCode = another.validate( );
        if( errorCode != 0 )
        {
            return errorCode;
        }
        
        if( getConfigState() == 2 )
        {
            if( getType() != another.getType() )
            {
                return 1090593037;
            }
            if( getShelfType( ) != another.getShelfType())
            {
                return 1090593037;
            }
        }
      
        return 0;
    }

    /**
     * Checks run in a fixed order and the first failure is returned; 0 means every check passed.
     */
    public int validate( )
    {
    	// A phyId with bit 0x04000000 set skips all phyId checks. Otherwise its top byte must be 0
    	// and its low 16 bits must lie in 1..0xBFFF.
    	if (0 ==(phyId & 0x04000000)){
    		 if( ( phyId & 0xFF000000 ) != 0 )
             {
                 return 1090593025;
             }
             // Example: 0x00010005 passes with low part 5. 0x0001C000 fails with 1090593028.
             // 0x01000005 fails with 1090593025 at the top-byte check.
             int usSmallNEID = phyId & 0x0000FFFF;
             if( usSmallNEID == 0 )
             {
                 return 1090593027;
             }
             else if( usSmallNEID >= 0xC000 )
             {
                 return 1090593028;
             }
    	}       
        // neid must lie in 3145728..3801087 inclusive whatever phyId holds. An out-of-range neid
        // gets the same code as a bad top byte.
        if( (neid < 3145728) || (neid > 3801087) )
        {
            return 1090593025;
        }

        // name, memo and location are measured with length(), so they must be non-null. An empty
        // name fails, 64 characters pass and 65 fail.
        if( name.length( ) <= 0 )
        {
            return 1090593032;
        }
        if( name.length( ) > 64 )
        {
            return 1090593033;
        }

        // memo and location each allow at most 32 characters.
        if( memo.length( ) > 32 )
        {
            return 1090593034;
        }
        if( getLocationName( ).length( ) > 32 )
        {
            return 1090593035;
        }

        return 0;
    }

    /**
     * Copies the editable equipment attributes from another, without name, neid, phyId, vendor or
     * preConfig and without saving. Version is taken only when this record's own preConfig flag is
     * true; the flag on another is not consulted.
     */
    public void copyNEAttrFrom(TENEPO another)
    {
        setMemo( another.getMemo() );
        setType(another.getType());
        setShelfType(another.getShelfType());
        setAsExtendedShelf(another.isAsExtendedShelf());
        setLocationName( another.getLocationName() );        
        setSlotMode(another.getSlotMode());
        setEnableIntelligence(another.getEnableIntelligence());
        
        if(preConfig)
        {
            setVersion( another.getVersion() );
        }
        // timeDivision is copied here but not by setAttrib.
        timeDivision = another.getTimeDivision();
    }

    /**
     * Like copyNEAttrFrom, but it also copies name and preConfig and skips version and
     * timeDivision. With bSave true it writes this record through CommonDaoService.update after
     * every field is set; with false only the in-memory object changes.
     */
    public void setAttrib(TENEPO another,boolean bSave)
    {
        setName( another.getName() );
        setMemo( another.getMemo() );
        setType( another.getType() );
        
        // preConfig is taken from another here, whereas copyNEAttrFrom leaves it alone.
        setPreConfig(another.isPreConfig());

        setShelfType(another.getShelfType());
        setAsExtendedShelf(another.isAsExtendedShelf());
        setLocationName(another.getLocationName());
        setSlotMode(another.getSlotMode());
        
        setEnableIntelligence(another.getEnableIntelligence());

        if(bSave)
        {
            CommonDaoService.update(this);
        }
    }
    
    /**
     * Looks up the default shelf for the current type, so type must be set before calling. A
     * result is read at index 1 only when it has at least two elements.
     */
    public void resetDefaultShelfType()
    {
        //默认主控类型
        int []result = TEEquipmentDescription.getInstance().getDefaultShelfSCCSlot(type);
        // Element 1 holds the shelf type; element 0 is not read here.
        if (result.length > 1) {
        	shelfType = result[1];
        } else {
        	// Falling back to 255 restores the same marker that makes initialize call this method.
        	shelfType = 255;
        }
    }

    /**
     * super.clone already copies every field, including cid, lock, lastDBCHGTime, tmp and the
     * three collections, and the explicit assignments write the same values again. The collections
     * and tmp end up shared between the original and the copy, so changes made through one show in
     * the other.
     */
    @Override
    public Object clone()
    {
        TENEPO result = null;
        try
        {
            result = (TENEPO)super.clone();
            result.autoSync = autoSync;
            result.buildTime = buildTime;
            result.configState = configState;
            result.enableIntelligence = enableIntelligence;
            result.lastDbchgseq = lastDbchgseq;
            result.lastSyncTime = lastSyncTime;
            result.memo = memo;
            result.name = name;
            result.timeDivision = timeDivision;
            result.neid = neid;
            result.owner = owner;
            result.pfmMonEndTime15m = pfmMonEndTime15m;
            result.pfmMonEndTime24h = pfmMonEndTime24h;
            result.pfmMonitor15m = pfmMonitor15m;
            result.pfmMonitor24h = pfmMonitor24h;
            result.pfmMonNeverStop15m = pfmMonNeverStop15m;
            result.pfmMonNeverStop24h = pfmMonNeverStop24h;
            result.pfmMonStartTime15m = pfmMonStartTime15m;
            result.pfmMonStartTime24h = pfmMonStartTime24h;
            result.phyId = phyId;
            result.preConfig = preConfig;
            result.shelfType = shelfType;
            result.syncNumber = syncNumber;
            result.syncState = syncState;
            result.type = type;
            result.userLabel = userLabel;
            result.version = version;

            result.asExtendedShelf = asExtendedShelf;
            result.atmIntervalOfMonPeriod = atmIntervalOfMonPeriod;
            result.correlateSup = correlateSup;
            result.delayEndTime = delayEndTime;
            result.delayStartTime = delayStartTime;
            result.delaySwitch = delaySwitch;
            result.inverseMode = inverseMode;
            result.ipIntervalOfMonPeriod = ipIntervalOfMonPeriod;
            result.ligthSwitch = ligthSwitch;
            result.locationName = locationName;
            result.pfmSonetTimeStart = pfmSonetTimeStart;
            result.pfmUatAutoRep = pfmUatAutoRep;
            result.recordMode = recordMode;
            result.slotMode = slotMode;
            result.soundSwitch = soundSwitch;
            result.subshelfMemo = subshelfMemo;
            result.subshelfNo = subshelfNo;
            result.subshelfPosition = subshelfPosition;
            result.vendorName = vendorName;
        }
        catch(CloneNotSupportedException ex)
        {
            // Cannot occur while the class implements Cloneable. It is turned into an unchecked
            // error so that callers need no catch.
            throw new InternalError();
        }
        return result;
    }

	public List<TEAlmAttributeObj> getAlmAttributes() {
		return almAttributes;
	}

	public void setAlmAttributes(List<TEAlmAttributeObj> almAttributes) {
		this.almAttributes = almAttributes;
	}
	/**
	 * Returns the same list object as getAlmAttributes.
	 */
	public List<TEAlmAttributeObj> getAlmAttributeVect() {
		return almAttributes;
	}
}
