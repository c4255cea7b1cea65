/*
 * Holds inventory details of one module as a VmfMO. These are the entity class, asset ID, bom,
 * manufacturing and archive strings, two serial fields, a physical index and a position. Identity
 * is phyIndex: equals needs VmfMO equality, the exact same class and an equal phyIndex, and
 * hashCode folds phyIndex into the VmfMO hash. setSerialNo turns a numeric zero serial into null.
 * toString prints devID plus only the fields that are set.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.ObjectUtils;

public class RuModuleInfo extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7798848932960735346L;
    /**
     * Key strings; EX_INFO holds "hwEntExInfo", the name of the hwEntExInfo field, while PHY_INDEX
     * and POSITION match their fields directly.
     */
    public static final String PHY_INDEX = "phyIndex";
    public static final String POSITION = "position";
    public static final String EX_INFO = "hwEntExInfo";

    private String entityClass;
    private String assetID;
    private String hwBomID;
    private String hwBomEnDesc;
    private String hwBomLocalDesc;
    private String hwManuDate;
    private String hwManuCode;
    /**
     * serialNo and serialNum are separate fields; only serialNo passes through the zero check in
     * its setter, while serialNum is stored as given.
     */
    private String serialNo;
    private String serialNum;
    private String hwCLEICode;
    private String hwUpdateLog;
    private String hwArchivesInfoVersion;
    private String hwBoardType;
    private String hwMfgName;
    private String hwIssueNum;
    private String hwOpenBomId;
    private String hwEntModel;
    private String hwEntExInfo;
    /**
     * The single field used by equals and hashCode besides the VmfMO state.
     */
    private Integer phyIndex;
    private String position;

    public RuModuleInfo()
    {
        super();
    }

    /**
     * Copies fourteen fields from mo: the bom, manufacturing, CLEI, update log, archive, open bom,
     * issue, board type, model and ex-info strings, plus phyIndex. It does not copy entityClass,
     * assetID, hwMfgName, serialNo, serialNum or position, and the superclass part comes from the
     * no-argument constructor. A null mo returns with every field null.
     */
    public RuModuleInfo(RuModuleInfo mo)
    {
        if (mo == null)
        {
            return;
        }
        this.hwBomID = mo.getHwBomID();
        this.hwBomEnDesc = mo.getHwBomEnDesc();
        this.hwBomLocalDesc = mo.getHwBomLocalDesc();
        this.hwManuDate = mo.getHwManuDate();
        this.hwManuCode = mo.getHwManuCode();
        this.hwCLEICode = mo.getHwCLEICode();
        this.hwUpdateLog = mo.getHwUpdateLog();
        this.hwArchivesInfoVersion = mo.getHwArchivesInfoVersion();
        this.hwOpenBomId = mo.getHwOpenBomId();
        this.hwIssueNum = mo.getHwIssueNum();
        this.hwBoardType = mo.getHwBoardType();
        this.phyIndex = mo.getPhyIndex();
        this.hwEntModel = mo.getHwEntModel();
        this.hwEntExInfo = mo.getHwEntExInfo();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        RuModuleInfo other = (RuModuleInfo) obj;
        // nullSafeEquals counts two null phyIndex values as equal and one null as unequal.
        return ObjectUtils.nullSafeEquals(phyIndex, other.phyIndex);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null phyIndex adds 0, in step with equals treating two nulls as equal.
        result = prime * result + ((phyIndex == null) ? 0 : phyIndex.hashCode());
        return result;
    }

    /**
     * serialNo 为数值 0 时视为未设置，置为 null
     * 
     * @param serialNo void
     */
    public void setSerialNo(String serialNo)
    {
        // isNumeric is false for null, for empty strings and for anything with a sign, point or
        // space, so such input skips the zero test and is stored unchanged.
        if (StringUtils.isNumeric(serialNo))
        {
            // BigInteger parses a digit string of any length without overflow, so
            // "0000000000000000000000" reaches signum 0 and becomes null, while "0012" has signum
            // 1 and is stored as "0012", not trimmed.
            if (new BigInteger(serialNo).signum() == 0)
            {
                this.serialNo = null;
                return;
            }
        }
        // Non-numeric or non-zero input, for example "AB00" or "7", is stored exactly as passed,
        // null included.
        this.serialNo = serialNo;
    }

    public void setSerialNum(String serialNum)
    {
        this.serialNum = serialNum;
    }

    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("RuModuleInfo [devID=").append(getDevID());
        // vrID is printed only when non-zero; getVrID must not return null here, since intValue on
        // null throws NullPointerException.
        if (getVrID().intValue() != 0)
        {
            builder.append(", vrID=").append(getVrID());
        }
        // Each remaining field is appended only when non-null. With devID 5, vrID 0, phyIndex 3,
        // position "1/0" and all else null, the result is "RuModuleInfo [devID=5, phyIndex=3,
        // position=1/0]". The VmfMO toString is not included.
        if (phyIndex != null)
        {
            builder.append(", phyIndex=").append(phyIndex);
        }
        if (position != null)
        {
            builder.append(", position=").append(position);
        }
        if (entityClass != null)
        {
            builder.append(", entityClass=").append(entityClass);
        }
        if (assetID != null)
        {
            builder.append(", assetID=").append(assetID);
        }
        if (hwArchivesInfoVersion != null)
        {
            builder.append(", hwArchivesInfoVersion=").append(hwArchivesInfoVersion);
        }
        if (hwBoardType != null)
        {
            builder.append(", hwBoardType=").append(hwBoardType);
        }
        if (hwBomEnDesc != null)
        {
            builder.append(", hwBomEnDesc=").append(hwBomEnDesc);
        }
        if (hwBomID != null)
        {
            builder.append(", hwBomID=").append(hwBomID);
        }
        if (hwBomLocalDesc != null)
        {
            builder.append(", hwBomLocalDesc=").append(hwBomLocalDesc);
        }
        if (hwCLEICode != null)
        {
            builder.append(", hwCLEICode=").append(hwCLEICode);
        }
        if (hwIssueNum != null)
        {
            builder.append(", hwIssueNum=").append(hwIssueNum);
        }
        if (hwManuCode != null)
        {
            builder.append(", hwManuCode=").append(hwManuCode);
        }
        if (hwManuDate != null)
        {
            builder.append(", hwManuDate=").append(hwManuDate);
        }
        if (hwMfgName != null)
        {
            builder.append(", hwMfgName=").append(hwMfgName);
        }
        if (hwOpenBomId != null)
        {
            builder.append(", hwOpenBomId=").append(hwOpenBomId);
        }
        if (hwUpdateLog != null)
        {
            builder.append(", hwUpdateLog=").append(hwUpdateLog);
        }
        if (serialNo != null)
        {
            builder.append(", serialNo=").append(serialNo);
        }
        if (serialNum != null)
        {
            builder.append(", serialNum=").append(serialNum);
        }
        
        if (hwEntModel != null)
        {
            builder.append(", hwEntModel=").append(hwEntModel);
        }
        if (hwEntExInfo != null){
			builder.append(", hwEntExInfo=").append(hwEntExInfo);
        	
        }
        builder.append("]");
        return builder.toString();
    }

    public String getAssetID()
    {
        return assetID;
    }

    public void setAssetID(String assetID)
    {
        this.assetID = assetID;
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    public String getHwArchivesInfoVersion()
    {
        return hwArchivesInfoVersion;
    }

    public void setHwArchivesInfoVersion(String hwArchivesInfoVersion)
    {
        this.hwArchivesInfoVersion = hwArchivesInfoVersion;
    }

    public String getHwBoardType()
    {
        return hwBoardType;
    }

    public void setHwBoardType(String hwBoardType)
    {
        this.hwBoardType = hwBoardType;
    }

    public String getHwBomEnDesc()
    {
        return hwBomEnDesc;
    }

    public void setHwBomEnDesc(String hwBomEnDesc)
    {
        this.hwBomEnDesc = hwBomEnDesc;
    }

    public String getHwBomID()
    {
        return hwBomID;
    }

    public void setHwBomID(String hwBomID)
    {
        this.hwBomID = hwBomID;
    }

    public String getHwBomLocalDesc()
    {
        return hwBomLocalDesc;
    }

    public void setHwBomLocalDesc(String hwBomLocalDesc)
    {
        this.hwBomLocalDesc = hwBomLocalDesc;
    }

    public String getHwCLEICode()
    {
        return hwCLEICode;
    }

    public void setHwCLEICode(String hwCLEICode)
    {
        this.hwCLEICode = hwCLEICode;
    }

    public String getHwIssueNum()
    {
        return hwIssueNum;
    }

    public void setHwIssueNum(String hwIssueNum)
    {
        this.hwIssueNum = hwIssueNum;
    }

    public String getHwManuCode()
    {
        return hwManuCode;
    }

    public void setHwManuCode(String hwManuCode)
    {
        this.hwManuCode = hwManuCode;
    }

    public String getHwManuDate()
    {
        return hwManuDate;
    }

    public void setHwManuDate(String hwManuDate)
    {
        this.hwManuDate = hwManuDate;
    }

    public String getHwMfgName()
    {
        return hwMfgName;
    }

    public void setHwMfgName(String hwMfgName)
    {
        this.hwMfgName = hwMfgName;
    }

    public String getHwOpenBomId()
    {
        return hwOpenBomId;
    }

    public void setHwOpenBomId(String hwOpenBomId)
    {
        this.hwOpenBomId = hwOpenBomId;
    }

    public String getHwUpdateLog()
    {
        return hwUpdateLog;
    }

    public void setHwUpdateLog(String hwUpdateLog)
    {
        this.hwUpdateLog = hwUpdateLog;
    }

    public Integer getPhyIndex()
    {
        return phyIndex;
    }

    public void setPhyIndex(Integer phyIndex)
    {
        this.phyIndex = phyIndex;
    }

    public String getPosition()
    {
        return position;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    /**
     * Returns null both when serialNo was never set and when it was set to an all-zero digit
     * string.
     */
    public String getSerialNo()
    {
        return serialNo;
    }
    

    public String getSerialNum()
    {
        return serialNum;
    }

	public String getHwEntModel() {
		return hwEntModel;
	}

	public void setHwEntModel(String hwEntModel) {
		this.hwEntModel = hwEntModel;
	}

	public String getHwEntExInfo() {
		return hwEntExInfo;
	}

	public void setHwEntExInfo(String hwEntExInfo) {
		this.hwEntExInfo = hwEntExInfo;
	}
    
    
}
